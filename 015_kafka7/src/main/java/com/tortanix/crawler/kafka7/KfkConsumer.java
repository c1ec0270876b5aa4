/*
 * Starts reader threads that pull messages for one topic and hand each payload, decoded to a
 * String, to a caller-supplied queue. startReadThread builds a connector for a consumer group,
 * opens the requested number of streams, and runs one pool task per stream; each task blocks on
 * its stream and puts every message into the queue. Each connector and pool is recorded in static
 * lists, so stopKfkConsumerThreads can clear runFlag and shut all of them down. startReadThread
 * may be called more than once, and each call adds to those lists. Nothing sets runFlag back to
 * true, so readers started after a stop leave their loop as soon as hasNext returns.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.MyDateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.ConsumerIterator;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;
import kafka.message.Message;

import org.apache.log4j.Logger;

public class KfkConsumer {
	public static final Logger LOG = Logger.getLogger(KfkConsumer.class);
	/**
	 * This flag is shared by every reader thread. It is volatile so a stop request from another
	 * thread is seen. It is checked only after hasNext returns; stopKfkConsumerThreads also shuts
	 * the connectors down, which ends a reader waiting for the next message.
	 */
	public static volatile boolean runFlag = true;

	/**
	 * Copy-on-write lists let stopKfkConsumerThreads iterate while another thread is still calling
	 * startReadThread and adding entries.
	 */
	private static final List<ConsumerConnector> connectors = new CopyOnWriteArrayList<ConsumerConnector>();
	private static final List<ExecutorService> executors = new CopyOnWriteArrayList<ExecutorService>();

	/**
	 * loadPropties returns a new Properties object on each call, so adding the group id and the
	 * two 50000 ms intervals here does not change the settings of other connectors.
	 */
	private static ConsumerConfig createConsumerConfig(String groupId) {
		Properties props = KfkUtils.loadPropties();
		props.put("groupid", groupId);
		LOG.info("zk.connect is " + props.getProperty("zk.connect"));
		LOG.info("groupid is " + props.getProperty("groupid"));
		props.put("zk.synctime.ms", "50000");
		props.put("autocommit.interval.ms", "50000");
		return new ConsumerConfig(props);
	}

	public static Map<String, Integer> getTopicMap(String topic,
			int threadNumPerTopic) {
		Map<String, Integer> topicMap = new HashMap<String, Integer>();
		topicMap.put(topic, threadNumPerTopic);
		return topicMap;
	}

	/**
	 * Sums the stream counts over all topics, so a map of {topic: 3} gives a pool of 3.
	 */
	private static int getThreadPoolSize(Map<String, Integer> topicCountMap) {
		int threadPoolSize = 0;
		Iterator<Map.Entry<String, Integer>> it = topicCountMap.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<String, Integer> entry = it.next();
			threadPoolSize += entry.getValue();
		}
		return threadPoolSize;
	}
	
	/**
	 * threadNumPerTopic must be at least 1, because Executors.newFixedThreadPool rejects a pool
	 * size of 0. A bounded queue makes readers wait in put, which slows consumption to match the
	 * caller.
	 */
	public static void startReadThread(final BlockingQueue<String> queue, String topic,int threadNumPerTopic,String groupId) {

		Map<String, Integer> topicCountMap = getTopicMap(topic,threadNumPerTopic);
		int threadPoolSize = getThreadPoolSize(topicCountMap);
		LOG.info("threadPoolSize is " + threadPoolSize);

		ConsumerConnector consumer = Consumer
				.createJavaConsumerConnector(createConsumerConfig(groupId));
		connectors.add(consumer);
		
		Map<String, List<KafkaStream<Message>>> consumerMap = consumer
				.createMessageStreams(topicCountMap);

		Iterator<Map.Entry<String, List<KafkaStream<Message>>>> it = consumerMap
				.entrySet().iterator();
		// The pool is sized to the total stream count because each task loops until it is stopped;
		// a smaller pool would leave some streams with no reader.
		ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);
		executors.add(executor);
		while (it.hasNext()) {			
			Map.Entry<String, List<KafkaStream<Message>>> entry = it.next();
			final String key = entry.getKey();
			List<KafkaStream<Message>> value = entry.getValue();
			for (final KafkaStream<Message> ks : value) {
				executor.execute(new Runnable() {
					public String getThreadName() {
						return Thread.currentThread().getName();
					}

					@Override
					public void run() {						
						LOG.info("begin run method !thread name is " + Thread.currentThread().getName()+ ".topic is " + key);
						ConsumerIterator<Message> it = ks.iterator();
						String temp = "";
						long getMessageNums = 0L;
						long todayGetMessageNum = 0l;
						String dateStr = MyDateUtil.getStr(new Date(),"yyyy-MM-dd");
						long beginTime = new Date().getTime();
						// hasNext blocks until a message arrives or the connector is shut down, so
						// runFlag is only checked after one of those two things happens.
						while (it.hasNext() && runFlag) {
							// Exceptions raised while handling one message are caught inside the
							// loop, so a bad message does not end this stream's reader.
							try {
								temp = KfkUtils.getMessage(it.next().message());
								try {
									queue.put(temp);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
								// reset the daily counter when the date changes
								todayGetMessageNum++;
								// The increment happens before the date check, so the first
								// message after midnight resets the count to 0 and is not counted.
								// For example, a count of 57 becomes 58 and is then reset to 0.
								String nowDateStr = MyDateUtil.getStr(new Date(),"yyyy-MM-dd");
								if (!nowDateStr.equals(dateStr)) {
									todayGetMessageNum = 0l;
									dateStr = nowDateStr;
								}

								getMessageNums++;
								// The 100000 ms window is only checked when a message arrives, so
								// the logged count covers all the time since the last log, which
								// can be longer than 100 seconds.
								if ((new Date().getTime() - beginTime) > 100000) {
									LOG.info(getThreadName() +".topic is " +key+ 
											".last 100 second get message nums is "+ getMessageNums);
									LOG.info(getThreadName()+ ".today get message total is "
											+ todayGetMessageNum);
									getMessageNums = 0l;
									beginTime = new Date().getTime();
								}
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						LOG.info("threadName:" + Thread.currentThread().getName() + " will end!");
					}
				});
			}

		}		
	}
	
	/**
	 * The flag is cleared first, so readers woken by the connector shutdown leave their loop.
	 * Executor shutdown lets running tasks finish but accepts no new ones. Clearing the lists
	 * means a second call does not touch the old connectors again.
	 */
	public static void stopKfkConsumerThreads() {
		runFlag = false;
		for (ConsumerConnector c : connectors) {
			c.shutdown();
		}
		connectors.clear();
		for (ExecutorService e : executors) {
			e.shutdown();
		}
		executors.clear();
	}
	
	/**
	 * Demo that reads one stream of a test topic and logs every message forever.
	 */
	public static void main(String[] args) {
		
		 final BlockingQueue<String> queue= new LinkedBlockingDeque<String>(); 
		 startReadThread(queue, "testkafka7", 1, "groupName");              
		 while(true){
			 try {
				LOG.info(queue.take());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		 }
		
	}
}
