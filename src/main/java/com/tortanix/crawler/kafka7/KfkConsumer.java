/*
 * Connects a group consumer to one topic, reads each stream on its own pool thread and hands every
 * message, decoded as text with the platform default charset, to a shared BlockingQueue for the
 * caller to take. startReadThread opens a connector, starts a monitor thread, then submits one
 * worker per stream. Each worker counts down a shared latch when its loop ends, and the last one
 * shuts the connector down. When the latch reaches zero the monitor stops the pool and, while
 * runFlag is still true, calls startReadThread again with the same queue, topic and group.
 * stopKfkConsumerThreads clears runFlag and shuts down every open connector, so no new round
 * starts.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.ConfigUtils;
import com.tortanix.crawler.utils.MyDateUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.ConsumerIterator;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;

import org.apache.log4j.Logger;

public class KfkConsumer {
	
	public static final Logger LOG = Logger.getLogger(KfkConsumer.class);
	/**
	 * Read by every worker loop and by each monitor; volatile so a write from
	 * stopKfkConsumerThreads is seen by those threads without locking.
	 */
	public static volatile boolean runFlag = true;

	/**
	 * Each connector is added in startReadThread and removed by its last worker, while
	 * stopKfkConsumerThreads may be iterating the list; the copy-on-write list lets removal and
	 * iteration happen at the same time.
	 */
	private static final List<ConsumerConnector> connectors = new CopyOnWriteArrayList<ConsumerConnector>();

	 /**
	  * Re-reads the config file on every call, resolved against the working directory. With
	  * auto.offset.reset left at "smallest", a group that has no stored offset starts from the
	  * earliest message.
	  */
	 private static ConsumerConfig createConsumerConfig(String groupId){ 
		Properties props = new Properties(); 
		ConfigUtils.getInstance().readFile(new File("../etc/crawl-config.properties"));
		props.put("zookeeper.connect", ConfigUtils.getInstance().getProp("crawl.kfk.zkConnect","172.18.1.115:24002/kafka")); 
		LOG.info("zk.connect is " + props.getProperty("zookeeper.connect"));
		props.put("group.id",groupId);
		LOG.info("groupid is " + groupId);
		props.put("auto.offset.reset", ConfigUtils.getInstance().getProp("auto.offset.reset", "smallest"));
		
	    return new ConsumerConfig( props);
	}
	 
	 /**
	  * 
	  * @param topic 
	  * @param threadNumPerTopic consumer多线程读
	  * @return
	  */
	 public static Map<String, Integer> getTopicMap(String topic,int threadNumPerTopic ){
	 		Map<String, Integer> topicMap = new HashMap<String, Integer>();
	 		topicMap.put(topic, threadNumPerTopic);
			return topicMap;
		}
	 
	 /**
	  * Sums the per-topic thread counts; for a map {"t": 3} the result is 3. That number sizes
	  * both the pool and the latch, so each stream gets one thread and one latch count.
	  */
	 private static int getThreadPoolSize(Map<String, Integer> topicCountMap){
		 int threadPoolSize = 0;
			Iterator<Map.Entry<String, Integer>> it = topicCountMap.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, Integer> entry = it.next();
				threadPoolSize += entry.getValue();
			}
		return threadPoolSize;
	 }
	 
	 /**
	  * 1.接收一个countdownlatch,获取其他所有线程退出的信息. 2.调用shutdownnow()方法 3.根据runflag重新启动同一组kafka consumer
	  * 开始消费
	  * 
	  * @param cdLatch
	  */
	 public static void startMonitor(final CountDownLatch cdLatch, final BlockingQueue<String> queue, final String topic,
	   final int threadNumPerTopic, final String groupId, final ExecutorService executor) {
		 new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					System.out.println("monitor thread name:" + Thread.currentThread().getName());
					// Blocks until every worker of this round has counted down.
					cdLatch.await();
					System.out.println("all thread stop countdonwlatch is 0.runFlag is " + runFlag);
					// By now every task has returned, so shutdownNow only releases this round's
					// pool before any new round creates its own.
					executor.shutdownNow();
					// 根据runflag 判断是否需要开始下一轮消费
					if (runFlag) {
						// Builds a fresh connector, pool, latch and monitor for the same queue,
						// topic and group.
						startReadThread(queue, topic, threadNumPerTopic, groupId);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	 }
	 
	 
	 /**
	  * 
	  * @param queue
	  * @param topic
	  * @param threadNumPerTopic 每个topic启动的线程数,consumer多线程读某个topic
	  * @param groupId
	  */
	 public static void startReadThread(final BlockingQueue<String> queue,final String topic, int threadNumPerTopic, final String groupId){
			Map<String, Integer> topicCountMap = getTopicMap(topic, threadNumPerTopic);
			final int threadPoolSize = getThreadPoolSize(topicCountMap) ; 
			LOG.info("threadPoolSize is " + threadPoolSize);
			final ConsumerConnector  consumer = Consumer.createJavaConsumerConnector(createConsumerConfig(groupId));
			connectors.add(consumer);
			// Asks for threadNumPerTopic streams of the topic; each stream is read by exactly one
			// submitted task.
			Map<String, List<KafkaStream<byte[], byte[]>>> consumerMap = consumer.createMessageStreams(topicCountMap);
			Iterator<Map.Entry<String, List<KafkaStream<byte[], byte[]>>>> it = consumerMap.entrySet().iterator();
            final ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);
            final CountDownLatch cdLatch =  new CountDownLatch(threadPoolSize);
            // The monitor is started before any task is submitted. It cannot pass await until all
            // threadPoolSize workers have counted down.
            startMonitor(cdLatch, queue, topic, threadNumPerTopic, groupId, executor);
            
			while(it.hasNext()){
				Map.Entry<String, List<KafkaStream<byte[], byte[]>>> entry = it.next();
				final String key = entry.getKey();
				List<KafkaStream<byte[], byte[]>> value = entry.getValue();
				
				for (final KafkaStream<byte[], byte[]> ks : value) {
					executor.execute(new Runnable() {				
                        public String getThreadName(){
                        	return  Thread.currentThread().getName();
                        }
						@Override
						public void run() {
							LOG.info("begin run method !thread name is " + Thread.currentThread().getName() + ".topic is "+ key);
							ConsumerIterator<byte[], byte[]>  it = ks.iterator();
							String temp="";
							long getMessageNums =0 ;
							long todayGetMessageNum = 0;
							String dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
							long beginTime = new Date().getTime();
							// hasNext blocks until a message arrives or the stream ends, for
							// example after its connector is shut down. runFlag is only checked
							// between messages.
							while (it.hasNext()&&runFlag) {
								try {			// message 可接收消息内容
									  temp = new String(it.next().message());
										try {
											// put blocks while a bounded queue is full, which
											// holds back reading from the stream; main passes an
											// unbounded deque.
											queue.put(temp);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										
										todayGetMessageNum ++;
		                                // The daily counter restarts from zero as soon as the
		                                // formatted date differs from the date stored at the last
		                                // rollover.
		                                if(!MyDateUtil.getStr(new Date(), "yyyy-MM-dd").equals(dateStr)){
		                                	todayGetMessageNum = 0;
		                                	dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
		                                }
										getMessageNums++;
										// Rates are logged only when a message arrives more than
										// 100000 ms after the window began. If messages stop for 5
										// minutes, the next one closes a window about 300 s long.
										if (new Date().getTime() - beginTime > 100000L) {
											LOG.info(getThreadName() + ".topic is " + key + ".last 100 second get message nums is " + getMessageNums );
											LOG.info(getThreadName() + ".today get message total is " + todayGetMessageNum);
											getMessageNums =0 ;
											beginTime = new Date().getTime();
										}
									
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Locking on the latch makes "check count, then count down" one step
							// among workers. With 3 workers the counts seen are 3, 2, 1, so only
							// the last one shuts the connector down and removes it from the list.
							synchronized (cdLatch) {
								if (cdLatch.getCount() == 1) {
									consumer.shutdown();
									connectors.remove(consumer);
								}
								cdLatch.countDown();
							}
							LOG.info("threadname is " + Thread.currentThread().getName() +  " thread stop!");
						}
					});
				}
			}
		 }
	 
	 /**
	  * Clearing the flag first means the monitors, once woken by the workers' exit, see false and
	  * start no new round.
	  */
	 public static void stopKfkConsumerThreads(){
		 runFlag =false;
		 for (ConsumerConnector c : connectors) {
			 c.shutdown();
		 }
	 }
	 
	 
	 /**
	  * args[0] is the group id. One reader thread fills an unbounded queue, and the main thread
	  * logs each taken message forever.
	  */
	 public static void main(String[] args) {
			BlockingQueue<String>  queue = new LinkedBlockingDeque<String>();
			startReadThread(queue, "sampletopic2", 1, args[0]);
			while (true) {
				try {
					LOG.info(queue.take());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
	 }
	
}
