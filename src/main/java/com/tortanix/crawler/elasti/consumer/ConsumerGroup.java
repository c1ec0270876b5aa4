/*
 * Pairs a queue with one reader task for an index and runs that same task on a new thread each
 * time execute is called.
 */
package com.tortanix.crawler.elasti.consumer;

import java.util.concurrent.BlockingQueue;

public class ConsumerGroup {
	/**
	 * 事件队列
	 */
	private BlockingQueue<String> queue;
	
	/**
	 * 消费者线程
	 */
	private ConsumerThread consumerThread;
	
	public ConsumerGroup(String indexName,BlockingQueue<String> queue,String conditions) {
		this.queue = queue;
		this.consumerThread = new ConsumerThread(this.queue,indexName,conditions);
	}
	
	public void execute() {
		new Thread(consumerThread).start();
	}
}
