/*
 * Console client: reads the topic named by args[0] with a TopicReader thread into a 1000-slot
 * queue and prints every message forever; started without an argument, it fails on args[0].
 */
package com.tortanix.crawler.utils.kafka.reader;

import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;

public class KfkReaderClient {

	public static final Logger LOG = Logger.getLogger(KfkReaderClient.class);
	public static void main(String[] args) {
			LOG.info("execute main method!");
	        ArrayBlockingQueue<String> kfkqueue = new ArrayBlockingQueue<String>(1000);
	        LOG.info("args[0]:" + args[0]);
	        String topic = args[0];
	        TopicReader topicReader = new TopicReader(topic, kfkqueue);
    	    new Thread(topicReader, "TopicReader").start();
	        while (true) {
	        	try {
					System.out.println("get a message is " + kfkqueue.take());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	       }
	}

}
