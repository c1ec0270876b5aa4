/*
 * Runs a multi-site English news crawl: the three front-page tasks go on the static BaseNewsThread
 * queue, then the number of NewsThread workers given by args[0] is started, all draining and
 * refilling that same queue. Main then waits thirty minutes and afterwards polls the queue size,
 * ending the process only once the queue stays empty across a thirty-minute wait.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

import org.apache.log4j.Logger;

public class StartEnglishNews {
	private static Logger log = Logger.getLogger(StartEnglishNews.class);

	/**
	 * Seeds three front pages. Each timeRule is an XPath to the element holding an article's date;
	 * host and urlRule keep the links on the seed's site.
	 */
	public static void addAllStartUrl() {
		Task lightReadingTask = new Task();
		lightReadingTask.setUrl("http://www.lightreading.com/");
		lightReadingTask.setCid("Clightreading");
		lightReadingTask.setHost("http://www.lightreading.com");
		lightReadingTask.setUrlRule("lightreading\\.com");
		lightReadingTask.setTimeRule("//span[@class='gray']");
		BaseNewsThread.queue.putTask(lightReadingTask);

		Task theregisterTask = new Task();
		theregisterTask.setUrl("http://www.theregister.co.uk/");
		theregisterTask.setCid("Ctheregister");
		theregisterTask.setHost("http://www.theregister.co.uk");
		theregisterTask.setUrlRule("theregister\\.co\\.uk");
		theregisterTask.setTimeRule("//span[@class='dateline']");
		BaseNewsThread.queue.putTask(theregisterTask);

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
		// No default here: an empty args array throws before any thread starts, though the seeds
		// are already queued.
		int threadNum = Integer.parseInt(args[0]);
		for (int i = 0; i < threadNum; i++) {
			// Each NewsThread is given no per-site settings; the cid, host and rules travel inside
			// each Task instead.
			new Thread(new NewsThread()).start();
			try {
				Thread.currentThread();
				// Starting workers one second apart means, for example, ten threads take about ten
				// seconds to all be running.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.currentThread();
			// Gives the workers thirty minutes to fetch the seeds and queue the links they find
			// before the exit check begins.
			Thread.sleep(30 * 60 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The process exits only when the queue is empty both before and after a thirty-minute
		// sleep; a non-empty queue sends the loop straight to its next check.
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
