/*
 * Crawls opensource.com alone: it queues one front-page task whose time rule points at the
 * created-date span, then starts args[0] NewsThread workers one second apart. Main waits thirty
 * minutes, then exits once the shared queue is empty before and after another thirty-minute sleep.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

import org.apache.log4j.Logger;

public class StartOpenSource {
	private static Logger log = Logger.getLogger(StartOpenSource.class);

	public static void addAllStartUrl() {
		Task opensourceTask = new Task();
		opensourceTask.setUrl("https://opensource.com/");
		opensourceTask.setCid("Copensource");
		opensourceTask.setHost("https://opensource.com");
		opensourceTask.setUrlRule("opensource\\.com");
		opensourceTask.setTimeRule("//span[@class='created-date']");
		BaseNewsThread.queue.putTask(opensourceTask);
	}

	public static void main(String[] args) {
		addAllStartUrl();
		// Requires args[0] as an integer; a missing or non-numeric argument throws.
		int threadNum = Integer.parseInt(args[0]);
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
		// When the queue is not empty, the loop rechecks the size at once without any pause
		// between checks.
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
