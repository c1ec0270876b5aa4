/*
 * Entry point for the cnblogs news crawl. It queues one start task that carries the host, a URL
 * regex and a time XPath, then starts the number of CnblogWorker threads given in args[0], one
 * second apart, and holds main for 30 minutes.
 */
package com.tortanix.crawler.tmptask.newscrawl.cnblogs;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

import org.apache.log4j.Logger;

public class StartCnblogs {
	private static Logger log=Logger.getLogger(StartCnblogs.class);

	public static void addStartUrl(){
		Task task=new Task();
		task.setUrl("http://news.cnblogs.com/");
		task.setCid("Ccnblogs");
		task.setHost("http://news.cnblogs.com");
		// The escaped dot makes the regex match a literal "news.cnblogs".
		task.setUrlRule("news\\.cnblogs");
		// XPath that selects span elements whose class is time.
		task.setTimeRule("//span[@class='time']");
		BaseNewsThread.queue.putTask(task);
	}
	public static void main(String[] args){
		
		// The argument is parsed before the seed task is queued, so a bad argument throws with
		// nothing queued.
		int threadNum=Integer.parseInt(args[0]);
		addStartUrl();
		for(int i=0;i<threadNum;i++){
			new Thread(new CnblogWorker("Ccnblogs")).start();
			try {
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.currentThread().sleep(1800000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
