/*
 * Three global bounded queues of 1000 strings shared between threads; put blocks when a queue is
 * full and take blocks when it is empty.
 */
package com.tortanix.crawler.utils.kafka.reader;

import java.util.concurrent.ArrayBlockingQueue;

public class WorkQueue {
	  public static ArrayBlockingQueue<String> messagequeue = new ArrayBlockingQueue<String>(1000);
	  public static ArrayBlockingQueue<String> downloadqueue = new ArrayBlockingQueue<String>(1000);
	  public static ArrayBlockingQueue<String> writeKfkqueue = new ArrayBlockingQueue<String>(1000);
}
