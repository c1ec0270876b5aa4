/*
 * Queues fixed search-result pages on the shared BaseNewsThread queue, then starts the requested
 * number of NewsThread workers one second apart. After a 30-minute wait, main polls the queue size
 * and calls System.exit once the queue is found empty twice, which also ends the workers.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

import org.apache.log4j.Logger;

public class StartSearch {
	private static Logger log = Logger.getLogger(StartSearch.class);

	/**
	 * Queues 52 search-result pages: cnblogs pages 1 and 2, then infoq pages 1 through 50, each
	 * with the host, urlRule and timeRule of the site its results link to.
	 */
	private static void addAllSearchUrl() {
		//cnblog
		Task cnblogTask = new Task();
		cnblogTask.setUrl("http://zzk.cnblogs.com/s?t=n&w=kafka&p=1");
		cnblogTask.setCid("Ccnblogs");
		cnblogTask.setHost("http://news.cnblogs.com");
		cnblogTask.setUrlRule("news\\.cnblogs");
		cnblogTask.setTimeRule("//span[@class='time']");
		BaseNewsThread.queue.putTask(cnblogTask);

		Task cnblogTask2 = new Task();
		cnblogTask2.setUrl("http://zzk.cnblogs.com/s?t=n&w=kafka&p=2");
		cnblogTask2.setCid("Ccnblogs");
		cnblogTask2.setHost("http://news.cnblogs.com");
		cnblogTask2.setUrlRule("news\\.cnblogs");
		cnblogTask2.setTimeRule("//span[@class='time']");
		BaseNewsThread.queue.putTask(cnblogTask2);

		//infoq.cn
		for (int i = 1; i <= 50; i++) {
			Task infoqTask = new Task();
			// With i running from 1 to 50, only the page parameter changes, so page=1 through
			// page=50 are queued in order after the two cnblogs pages.
			infoqTask.setUrl(
					"http://www.infoq.com/cn/search.action?queryString=kafka&page=" + i + "&searchOrder=&sst=ulyV5igUyefSkPJK");
			infoqTask.setCid("infoq");
			infoqTask.setHost("http://www.infoq.com");
			infoqTask.setUrlRule("infoq\\.com/cn");
			infoqTask.setTimeRule("//span[@class='author_general']");
			BaseNewsThread.queue.putTask(infoqTask);
		}
	}

	public static void main(String[] args) {
		addAllSearchUrl();
		// args[0] is required and must parse as an int, or main throws before any worker starts.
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
			// 30 * 60 * 1000 = 1,800,000 ms pass after the last worker starts, before the first
			// empty-queue check.
			Thread.sleep(30 * 60 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		while (true) {
			if (BaseNewsThread.queue.getQueueSize() == 0) {
				try {
					Thread.currentThread();
					Thread.sleep(30 * 60 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Exits only when the queue is empty at two checks 30 minutes apart.
			if (BaseNewsThread.queue.getQueueSize() == 0) {
				System.exit(0);
			}
		}
	}

}
