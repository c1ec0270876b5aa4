/*
 * Runs an endless worker that takes openhub project tasks from the in-memory work queue, downloads
 * each page, and parses it with a parser chosen by this worker's cid and the task type. It then
 * publishes the parse result as JSON to a Kafka topic. All instances share the static queue and
 * the static count of published pages. After each published page the worker pauses for
 * Constants.requestTimes milliseconds.
 */
package com.tortanix.crawler.tmptask.crawlOpenhub;

import com.tortanix.crawler.kafka7.KfkProducer;
import com.tortanix.crawler.tmptask.Constants;
import com.tortanix.crawler.tmptask.ParserFactory;
import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.workqueue.IWorkQueue;
import com.tortanix.crawler.tmptask.workqueue.WorkQueueRAM;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.ThreadUtils;
import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public class CrawlOpenhub implements Runnable{

	private static AtomicInteger urlNum = new AtomicInteger(0);
	private static Logger log = Logger.getLogger(CrawlOpenhub.class);
	
	private static IWorkQueue queue = new WorkQueueRAM();
	
	String cid;
	
	public CrawlOpenhub(String cid){
		this.cid = cid;
	}

	@Override
	public void run() {
		String url = "";
		String html = "";
		long interval = Constants.requestTimes;
		while (true) {
			try {
				log.info("workqueue size is " + queue.getQueueSize());
				// Tasks come from the static queue field of WorkQueueRAM, not through the queue
				// instance whose size is logged above.
				Task task = WorkQueueRAM.queue.take();
				url = task.getUrl();
				log.info(ThreadUtils.getCurrentThreadName() + " start crawl url：" + url);
				html = Crawl4HttpClient.getHtmlByDefaultHeader(task.getUrl())[0];
				// A blank or missing page skips parsing, publishing and the pause, so the loop
				// goes straight to the next task.
				if (html != null && html.trim().length() != 0) {
					log.info("url:" + url + ","+html);
					Map<String, Object> parseRs = new HashMap<String, Object>();
					// The parser key joins cid and task type with a bar, so cid Copenhub and type
					// t give "Copenhub|t". parseHtml fills parseRs in place.
					ParserFactory.getParser(cid+"|"+task.getType()).parseHtml(html, task, parseRs);
					parseRs.put("projectName", task.getCid());
					parseRs.put("url", task.getUrl());
					log.info("url:"+url + " parse rs :" + JsonUtils.toJSONString(parseRs));
					KfkProducer.getInstance().send("openhub_project_supplement", JsonUtils.toJSONString(parseRs));
					urlNum.getAndIncrement();
					log.info(urlNum.get() + " task over");
					Thread.currentThread().sleep(interval);
				}
			} catch (Exception e) {
				// Any failure in fetch, parse or send is logged and the loop moves on without
				// pausing. The failed task is not queued again here.
				e.printStackTrace();
				log.error(ThreadUtils.getCurrentThreadName() + " err url is " + url, e);
			}
		}
	}
	

	public static void main(String[] args) {
		String url = "https://www.openhub.net/p/acetaociao";
		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		Map<String, Object> parseRs = new HashMap<String, Object>();
	}
}
