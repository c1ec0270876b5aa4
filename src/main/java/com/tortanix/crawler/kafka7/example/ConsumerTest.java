/*
 * Takes the topic and the group id from args, starts three readers feeding a queue that holds 3
 * items, and prints one message every 5 seconds, up to 100 messages. A side thread stops the
 * consumers after 20 seconds.
 */
package com.tortanix.crawler.kafka7.example;

import com.tortanix.crawler.kafka7.KfkConsumer;

import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConsumerTest {
	public static void main(String[] args) {
		// Capacity 3 makes the readers block in put while main sleeps, so consumption keeps pace
		// with the printing.
		final BlockingQueue<String> queue = new LinkedBlockingQueue<String>(3);
		String topic = args[0];
		String groupId = args[1];		
		KfkConsumer.startReadThread(queue, topic, 3, groupId);

		int num = 0;
		
		new Thread(){
			public void run() {
				try {
					Thread.currentThread().sleep(20000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				KfkConsumer.stopKfkConsumerThreads();
			}
		}.start();
		
		while (num < 100) {
			try {				
				System.out.println(new Date().getTime() + ":" + queue.take());
				Thread.currentThread().sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			num++;
		}
	}
}
