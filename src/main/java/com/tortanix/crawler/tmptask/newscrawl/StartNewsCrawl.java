/*
 * Starts the configurable news crawl: it loads the properties file to choose the Kafka topic, then
 * queues one Task per configured website and an optional extra site given on the command line.
 * After that it starts the NewsThread workers, waits thirty minutes, and exits once the shared
 * queue stays empty through a thirty-minute wait.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.entity.LoadConfig;
import com.tortanix.crawler.tmptask.newscrawl.entity.WebsiteConfig;
import com.tortanix.crawler.utils.ConfigUtils;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.io.File;

import org.apache.log4j.Logger;

public class StartNewsCrawl {
	private static Logger LOG = Logger.getLogger(StartNewsCrawl.class);

	/**
	 * Copies each WebsiteConfig's cid, host, start URL, URL rule and time rule into a Task, so two
	 * configured sites give two queued tasks.
	 */
	public static void addAllStartUrlFromConfigFile() {
		LOG.info("websiteConfig:" + JsonUtils.toJSONString(LoadConfig.websites));
		for (int i = 0; i < LoadConfig.websites.size(); i++) {
			WebsiteConfig website = LoadConfig.websites.get(i);
			Task tmpTask = new Task();
			tmpTask.setCid(website.getCid());
			tmpTask.setHost(website.getHost());
			tmpTask.setUrl(website.getStartUrl());
			tmpTask.setUrlRule(website.getUrlRule());
			tmpTask.setTimeRule(website.getTimeRule());
			LOG.info("add task:" + JsonUtils.toJSONString(tmpTask));
			BaseNewsThread.queue.putTask(tmpTask);
		}
	}

	/**
	 * Argument layout is args[0] thread count, args[1] cid, args[2] host, args[3] start URL,
	 * args[4] URL rule, and an optional args[5] time rule.
	 */
	public static void addStartRulFromArgs(String[] args) {
		Task tmpTask = new Task();
		tmpTask.setCid(args[1]);
		tmpTask.setHost(args[2]);
		tmpTask.setUrl(args[3]);
		tmpTask.setUrlRule(args[4]);
		if (args.length > 5) {
			tmpTask.setTimeRule(args[5]);
		}
		BaseNewsThread.queue.putTask(tmpTask);
	}

	public static void main(String[] args) {
		// The path is relative to the working directory, and it must be read before the topic is
		// looked up below.
		ConfigUtils.getInstance().readFile(new File("../etc/poc_config"));
		// Sets the static topic before any worker starts, with poc_news passed as the default
		// value.
		BaseNewsThread.topic = ConfigUtils.getInstance().getProp("news_kafka_topic", "poc_news");
		LOG.info("poc_news:" + BaseNewsThread.topic);
		addAllStartUrlFromConfigFile();
		LOG.info("args:" + JsonUtils.toJSONString(args));
		// Five arguments are enough to fill indexes 1 to 4; with exactly five, the added task has
		// no time rule.
		if (args.length >= 5) {
			addStartRulFromArgs(args);
		}
		int threadNum = 0;
		// With no arguments main falls back to 20 threads, so a plain run crawls only the
		// config-file sites.
		if (args.length >= 1) {
			threadNum = Integer.parseInt(args[0]);
		} else {
			threadNum = 20;
		}
		LOG.info("threadNum : " + threadNum);
		for (int i = 0; i < threadNum; i++) {
			new Thread(new NewsThread()).start();
			try {
				Thread.currentThread();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.currentThread();
			Thread.sleep(30 * 60 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Sleeps only while the queue is empty, then exits if it is still empty after thirty
		// minutes.
		while (true) {
			if (BaseNewsThread.queue.getQueueSize() == 0) {
				try {
					Thread.currentThread();
					Thread.sleep(30 * 60 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (BaseNewsThread.queue.getQueueSize() == 0) {
				System.exit(0);
			}
		}
	}

}
