/*
 * Puts one portal start page on the shared BaseNewsThread queue, then starts as many
 * ClupaworldWorker threads as the first argument asks for, one each second, and keeps main asleep
 * for thirty minutes.
 */
package com.tortanix.crawler.tmptask.newscrawl.Clupaworld;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

import org.apache.log4j.Logger;

public class StartClupaworld {

	private static Logger log = Logger.getLogger(StartClupaworld.class);

	public static void addStartUrl() {
		Task task1 = new Task();
		task1.setUrl("http://www.lupaworld.com/portal.php");
		BaseNewsThread.queue.putTask(task1);
	}

	public static void main(String[] args) {
		addStartUrl();
		// Reading args[0] throws if no argument is given or it is not an integer, after the seed
		// has already been queued.
		int threadNum = Integer.parseInt(args[0]);
		for (int i = 0; i < threadNum; i++) {
			new Thread(new ClupaworldWorker("Cc114")).start();
			try {
				Thread.currentThread();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.currentThread();
			// 30 * 60 * 1000 = 1,800,000 ms, or thirty minutes; main then returns, and the
			// non-daemon workers alone keep the JVM running.
			Thread.sleep(30 * 60 * 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
