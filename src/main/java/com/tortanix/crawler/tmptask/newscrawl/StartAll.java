/*
 * Starts as many NewsThread workers as the first argument says, one second apart, then waits
 * thirty minutes before watching the shared queue.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import org.apache.log4j.Logger;

public class StartAll {
	private static Logger log = Logger.getLogger(StartAll.class);
	
	public static void addAllStartUrl(){
	}
	public static void main(String[] args){
		int threadNum = Integer.parseInt(args[0]);
		for(int i =0; i<threadNum;i++){
			new Thread(new NewsThread()).start();
			try {
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.currentThread().sleep(30*60*1000l);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// A non-empty queue is polled with no pause. An empty one is checked again after thirty
		// minutes, and the process exits only if it is still empty.
		while(true){
			if(BaseNewsThread.queue.getQueueSize() == 0){
				try {
					Thread.currentThread().sleep(1000*60*30l);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(BaseNewsThread.queue.getQueueSize() ==0){
				System.exit(0);
			}
		}
	}
}
