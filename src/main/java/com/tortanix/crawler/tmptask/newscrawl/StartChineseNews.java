/*
 * Seeds the shared BaseNewsThread queue with two Chinese news start pages, starts the requested
 * number of NewsThread workers one second apart, then waits and exits once the queue is found
 * empty.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

import org.apache.log4j.Logger;

public class StartChineseNews {
	private static Logger log = Logger.getLogger(StartChineseNews.class);
	
	public static void addChineseNewsStartUrl(){
		Task cnblogsTask = new Task();
		cnblogsTask.setUrl("http://news.cnblogs.com/");
		cnblogsTask.setCid("Ccnblogs");
		// Each site gets a host, a URL-matching regex and an XPath for the element that holds the
		// publish time.
		cnblogsTask.setHost("http://news.cnblogs.com");
		cnblogsTask.setUrlRule("news\\.cnblogs");
		cnblogsTask.setTimeRule("//span[@class='time']");
		BaseNewsThread.queue.putTask(cnblogsTask);
		
		Task infoqTask = new Task();
		infoqTask.setUrl("http://www.infoq.com/cn/news");
		infoqTask.setCid("infoq");
		infoqTask.setHost("http://www.infoq.com");
		infoqTask.setUrlRule("infoq\\.com/cn");
		infoqTask.setTimeRule("//span[@class='author_general']");
		BaseNewsThread.queue.putTask(infoqTask);
	}

	
	/**
	 * args[0] must be an integer thread count; otherwise an exception is thrown after the start
	 * tasks are already queued.
	 */
	public static void main(String[] args) {
		//添加新闻页
		addChineseNewsStartUrl();
		//创建线程
		int threadNum = Integer.parseInt(args[0]);
		for(int i = 0;i < threadNum;i++){
			new Thread(new NewsThread()).start();
			try {
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		try {
			// Gives the workers 30 minutes (1800000 ms) before the queue is checked at all.
			Thread.currentThread().sleep(1800000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Exits only when the queue is empty at two checks 30 minutes apart; if it refills in
		// between, or is non-empty, the loop checks again at once.
		while(true){
			if(BaseNewsThread.queue.getQueueSize() == 0){
				try {
					Thread.currentThread().sleep(1800000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(BaseNewsThread.queue.getQueueSize() == 0 ){
				System.exit(0);
			}
		}
	}
}
