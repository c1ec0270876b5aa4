/*
 * Entry point for the c114 crawl. It puts one start task for cid Cc114 on the shared
 * BaseNewsThread queue, then starts as many C114Worker threads as the first argument asks for.
 */
package com.tortanix.crawler.tmptask.newscrawl.c114;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

import org.apache.log4j.Logger;

public class StartC114 {
	private static Logger log=Logger.getLogger(StartC114.class);

	public static void addStartUrl(){
		Task task=new Task();
		task.setUrl("http://www.c114.net/news/");
		task.setCid("Cc114");
		BaseNewsThread.queue.putTask(task);
	}
	public static void main(String[] args){
		addStartUrl();
		// The seed task is already queued here, so a missing or non-numeric args[0] throws after
		// queueing and before any worker starts.
		int threadNum=Integer.parseInt(args[0]);
		for(int i=0;i<threadNum;i++){
			new Thread(new C114Worker("Cc114")).start();
			try {
				// Workers start one second apart.
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			// Holds main for 1800000 ms, which is 30 minutes, after the last worker starts.
			Thread.currentThread().sleep(1800000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
