/*
 * Starts a pool of consumer threads that read five fixed Kafka topics through the high-level
 * consumer API and push each decoded message into the shared WorkQueue.messagequeue.
 * createConsumerConfig builds the connector settings from the config file, getTopicMap decides how
 * many streams each topic gets, and startReadThread opens those streams and hands each one to its
 * own pool task. Every task counts messages and logs throughput every 100 seconds. main is empty,
 * so reading begins only when startReadThread is called.
 */
package com.tortanix.crawler.utils.kafka.reader;

import com.tortanix.crawler.kafka7.KfkUtils;
import com.tortanix.crawler.loginutil.LoadConfig;
import com.tortanix.crawler.utils.MyDateUtil;
import com.tortanix.crawler.utils.kafka.Constants;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.ConsumerIterator;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;

import org.apache.log4j.Logger;

/**
 * 多线程从kafka 读取数据
 * 
 */
public class ConsumerExample {
	
	public static final Logger LOG = Logger.getLogger(ConsumerExample.class);

	/**
	 * Reads the zookeeper address and group id from the file at Constants.CONFIG_PATH, falling
	 * back to built-in defaults when a key is absent; the session, sync and auto-commit intervals
	 * are fixed at 50000 ms.
	 */
	private static ConsumerConfig createConsumerConfig(){
		Properties pro = LoadConfig.getInstance().getPro(Constants.CONFIG_PATH);
		Properties props = new Properties();
		props.put("zookeeper.connect", pro.getProperty("dsp_kafkazk_address", "192.168.50.11:2191,192.168.50.12:2191,"
				+ "192.168.50.13:2191,192.168.50.14:2191,192.168.50.15:2191/kafka07dmp"));
		props.put("group.id", LoadConfig.getInstance().getPro(Constants.CONFIG_PATH).getProperty("DSP.topicreader.groupid", "DSPkafkacrawl"));
		props.put("zookeeper.session.timeout.ms", "50000");
		props.put("zookeeper.sync.time.ms", "50000");
		props.put("auto.commit.interval.ms", "50000");
		// Kafka 0.7 started a group with no committed offset at the earliest message; 0.8 needs this.
		props.put("auto.offset.reset", "smallest");
		return new ConsumerConfig(props);
	}
	
	/**
	 * Maps each of the five comma-separated topics to 2 streams, so the connector opens 5 × 2 = 10
	 * streams, which matches the 10-thread pool in startReadThread.
	 */
	public static Map<String, Integer> getTopicMap(){
		String topics = "DS.CookieMapping.GDMP,DS.CookieMapping.GDMP2,DS.CookieMapping.GDMP3,DS.CookieMapping.GDMP4,DS.CookieMapping.GDMP5";
	    Map<String,Integer> topicMap = new HashMap<String,Integer>();
		String[]  topicArray = topics.split(",");
	    for(String str:topicArray){
	    	topicMap.put(str, 2);
	    }
	    return topicMap;
    }

	public static void main(String[] args) {
	}
	
	public static void startReadThread(){
      Map<String,Integer> topicCountMap = getTopicMap();
  	  ConsumerConnector consumer = Consumer.createJavaConsumerConnector(createConsumerConfig());
  	  Map<String, List<KafkaStream<byte[], byte[]>>> consumerMap = consumer.createMessageStreams(topicCountMap);
  	  Iterator<Map.Entry<String, List<KafkaStream<byte[], byte[]>>>> it = consumerMap.entrySet().iterator();
  	  // Each task loops on its stream's blocking iterator for as long as the stream lasts, so 10
  	  // streams on 10 threads give every stream a thread; a stream beyond the pool size would wait
  	  // in the executor queue until another task ended.
  	  ExecutorService executor = Executors.newFixedThreadPool(10);
	  while(it.hasNext()){
		  Map.Entry<String, List<KafkaStream<byte[], byte[]>>> entry = it.next();
		  final String key = entry.getKey();
		  List<KafkaStream<byte[], byte[]>> value = entry.getValue();
		  for(final KafkaStream<byte[], byte[]> ks : value){
				  executor.execute(new Runnable(){
					  public String getThreadName(){
						  return Thread.currentThread().getName();
					  }
					@Override
					public void run() {
						LOG.info("begin run method !thread name is " + Thread.currentThread().getName() + ".topic is " + key);
						ConsumerIterator<byte[], byte[]> it = ks.iterator();
						String temp = "";
						long getMessageNums = 0;
						long todayGetMessageNum = 0;
						// dateStr and todayGetMessageNum keep a per-day count: when the formatted
						// date differs from dateStr, the counter restarts at zero and dateStr
						// moves to the new day.
						String dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
						long beginTime = new Date().getTime();
						while(it.hasNext()){
							try{
							// KfkUtils.getMessage turns the raw payload into the string that is
							// queued; an exception from one message is printed and the loop goes
							// on to the next.
							temp = KfkUtils.getMessage(it.next().message());
							try {
								// put blocks while the 1000-slot queue is full, so a slow reader
								// of messagequeue slows consumption of this stream instead of
								// losing messages.
								WorkQueue.messagequeue.put(temp);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							todayGetMessageNum++;
							if(!MyDateUtil.getStr(new Date(), "yyyy-MM-dd").equals(dateStr)){
								todayGetMessageNum = 0;
								dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
							}
							getMessageNums++;
							// 1000*100 ms is 100 seconds: after each such window the window count
							// is logged together with the day total, and the window restarts.
							if(new Date().getTime() - beginTime > 1000*100){
								LOG.info(getThreadName() + ".topic is " + key + ".last 100 second get message nums is " + getMessageNums);
								LOG.info(getThreadName() + ".today get message total is " + todayGetMessageNum);
								getMessageNums = 0;
								beginTime = new Date().getTime();
							}
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				  });
			  }
		}
	}
}
