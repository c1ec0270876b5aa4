/*
 * Reads openhub project tasks from a tab-separated file into a static in-memory queue, then starts
 * ten CrawlOpenhub threads. All tasks are queued before any thread starts, and each task is typed
 * "project".
 */
package com.tortanix.crawler.tmptask.crawlOpenhub;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.workqueue.IWorkQueue;
import com.tortanix.crawler.tmptask.workqueue.WorkQueueRAM;
import com.tortanix.crawler.utils.FileUtil;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.List;

import org.apache.log4j.Logger;

public class StartOpenhub {
	private static Logger log = Logger.getLogger(StartOpenhub.class);
	private static IWorkQueue queue = new WorkQueueRAM();
	
	public static void addAllTask(String fileName){
		List<String> urls = FileUtil.readFromFile2StrSplitByLine(fileName);
		log.info("urls:"+JsonUtils.toJSONString(urls));
		for(String url:urls){
			Task task = new Task();
			// Each line must be cid, a tab, then the URL; a line with no tab throws
			// ArrayIndexOutOfBoundsException at fields[1] and stops the loading.
			String[] fields = url.split("\t");
			log.info("tmps:"+JsonUtils.toJSONString(fields));
			task.setUrl(fields[1]);
			task.setCid(fields[0]);
			task.setType("project");
			queue.putTask(task);
		}
		log.info("");
	}
	
	public static void main(String[] args) {
		// The file path is the first argument; running with no arguments throws before anything is
		// queued.
		String fileName = args[0];
		log.info("separator:" + JsonUtils.toJSONString(System.getProperty("line.separator")) + "|");
		StartOpenhub.addAllTask(fileName);
		for(int i = 0;i < 10;i++){
			new Thread(new CrawlOpenhub("C"+"openhub")).start();
		}
	}
}
