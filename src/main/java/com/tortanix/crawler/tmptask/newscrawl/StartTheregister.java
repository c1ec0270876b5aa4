/*
 * Queues front-page tasks for two sites, lightreading.com and theregister.co.uk, then starts
 * args[0] NewsThread workers one second apart over the shared queue. After thirty minutes, main
 * exits when the queue is empty both before and after a further thirty-minute sleep.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

import org.apache.log4j.Logger;

public class StartTheregister {
	private static Logger log = Logger.getLogger(StartTheregister.class);

	public static void addAllStartUrl() {
		Task lightReadingTask = new Task();
		lightReadingTask.setUrl("http://www.lightreading.com/");
		lightReadingTask.setCid("Clightreading");
		lightReadingTask.setHost("http://www.lightreading.com");
		lightReadingTask.setUrlRule("lightreading\\.com");
		// A positional XPath: it takes the first span in the fourth div of the first article under
		// the contentwrapper div, so it depends on that exact page layout.
		lightReadingTask.setTimeRule("//div[@class='contentwrapper']/article[1]/div[4]/span[1]");
		BaseNewsThread.queue.putTask(lightReadingTask);

		Task theregisterTask = new Task();
		theregisterTask.setUrl("http://www.theregister.co.uk/");
		theregisterTask.setCid("Ctheregister");
		theregisterTask.setHost("http://www.theregister.co.uk");
		theregisterTask.setUrlRule("theregister\\.co\\.uk");
		// Same dateline rule as in StartEnglishNews, so both launchers read theregister dates
		// alike.
		theregisterTask.setTimeRule("//span[@class='dateline']");
		BaseNewsThread.queue.putTask(theregisterTask);
	}

	public static void main(String[] args) {
		addAllStartUrl();
		// The seeds are queued before this parse, so a bad argument still leaves them queued but
		// starts no thread.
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
		// Exit needs two empty readings of the queue size around a thirty-minute wait; one empty
		// reading alone never exits.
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
