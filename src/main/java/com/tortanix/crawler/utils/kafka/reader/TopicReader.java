/*
 * Runnable that pulls messages from one topic through its own ConsumerInstance and puts each
 * payload on a bounded queue supplied by the caller. run logs its settings and enters readTopic,
 * which loops until stop clears running, then closes the consumer, which commits offsets. The
 * group id comes from the config key DSP.topicreader.groupid, with a built-in default.
 */
package com.tortanix.crawler.utils.kafka.reader;

import com.tortanix.crawler.loginutil.LoadConfig;
import com.tortanix.crawler.utils.MyDateUtil;
import com.tortanix.crawler.utils.kafka.Constants;

import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;

public class TopicReader implements Runnable {
	/**
	 * volatile so that a stop call from another thread is seen by the reading loop.
	 */
	private volatile boolean running = true;
	public static final Logger LOG = Logger.getLogger(TopicReader.class);
	private String topic = null;
	private String groupid = null;
	private ArrayBlockingQueue<String> kfkqueue;
	private ConsumerInstance consumer = new ConsumerInstance();

	/**
	 * Leaves topic, group and queue null; only the two-argument constructor sets up a reader with
	 * a topic and a queue.
	 */
	public TopicReader() {
	}
	
	public TopicReader(String kafkaTopic, ArrayBlockingQueue<String> kfkqueue) {
		this.topic = kafkaTopic;
		this.groupid = LoadConfig.getInstance().getPro(Constants.CONFIG_PATH).getProperty("DSP.topicreader.groupid", "DSPkafkacrawl");
		this.kfkqueue = kfkqueue;
	}

	@Override
	public void run() {
		LOG.info("groupId is " + this.groupid);
		LOG.info(Thread.currentThread().getName()+": work on topic "+ this.topic);
		readTopic();
	}
	
	private String getThreadName(){
		return Thread.currentThread().getName();
	}

	/**
	 * 读取kafka主题信息
	 */
	private void readTopic() {
		LOG.info(getThreadName()+"."+topic + " execute readTopic method!");
		ConsumerInstance.RetInfo retInfo = null;
		long getMessageNums = 0;
		long todayGetMessageNum = 0;
		String dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
		long beginTime = new Date().getTime();
		// stop takes effect at the next check. get returns within the consumer timeout, 30000 ms
		// by default, or after 60 s when Init fails, so the loop ends after that wait plus at most
		// the 1 s sleep.
		while (running) {
			try {
				// If get throws, the rest of this iteration is skipped.
				retInfo = consumer.get(topic, groupid);
			} catch (Exception e) {
				LOG.error("get topic:" + topic + " message error!" , e);
				e.printStackTrace();
				continue;
			}
			LOG.info(Thread.currentThread().getName()+"."+topic + " get one kfk message. " + retInfo.message);
			todayGetMessageNum++;
			if(!MyDateUtil.getStr(new Date(), "yyyy-MM-dd").equals(dateStr)){
				todayGetMessageNum = 0;
				dateStr = MyDateUtil.getStr(new Date(), "yyyy-MM-dd");
			}
			// ret 1 queues the payload, blocking while the queue is full; ret 0 (timeout) sleeps 1
			// s before the next try; ret -1 is only logged, and the next get rebuilds the
			// connector.
			if (retInfo.ret == 1) {
				String jsonStr = retInfo.message;
				try {
					this.kfkqueue.put(jsonStr);
				} catch (Exception e) {
					LOG.error(Thread.currentThread().getName() + "\tputqueue error,data="
							+ jsonStr, e);
				}
			} else if (retInfo.ret == 0 && running) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					LOG.error(Thread.currentThread().getName() + "\tsleep 1s error");
				}
			} else if (retInfo.ret == -1) {
				LOG.error(Thread.currentThread().getName() + "\terror occurs when reading from kafka");
			}
			// Both counters count loop passes, including timeouts and errors, not only delivered
			// messages.
			getMessageNums++;
			if(new Date().getTime() - beginTime > 1000*100){
				LOG.info(getThreadName() + ".topic is " + topic + ".last 100 second get message nums is " + getMessageNums);
				LOG.info(getThreadName() + ".today get message total is " + todayGetMessageNum);
				getMessageNums = 0;
				beginTime = new Date().getTime();
			}
		}
		consumer.close();
		LOG.warn(Thread.currentThread().getName() + " exit!");
	}

	public void stop() {
		this.running = false;
	}
}
