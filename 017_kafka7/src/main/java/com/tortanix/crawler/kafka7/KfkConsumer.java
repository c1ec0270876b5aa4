/*
 * Starts, stops and counts consumer groups held in the shared KafkaConsts.consumerGroupMap, keyed
 * by server number, "#" and topic. The first start for a key creates and executes a group, and
 * later starts restart the stored one.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.kafka7.consts.KafkaConsts;
import com.tortanix.crawler.kafka7.consumer.ConsumerGroup;

import java.util.concurrent.BlockingQueue;

public class KfkConsumer {

	public static void startReadThread(BlockingQueue<String> queue, final String topic, int threadNumPerTopic, String groupId, int kafkaServerName){
		// Key example: server 2 and topic "news" give "2#news".
		if(!KafkaConsts.consumerGroupMap.containsKey(kafkaServerName + "#" + topic)){
			ConsumerGroup consumerGroup = new ConsumerGroup(threadNumPerTopic, topic, groupId, queue, kafkaServerName);
			KafkaConsts.consumerGroupMap.put(kafkaServerName + "#" + topic, consumerGroup);
			consumerGroup.execute();
		}else{
			ConsumerGroup consumerGroup = KafkaConsts.consumerGroupMap.get(kafkaServerName + "#" + topic);
			consumerGroup.start();
		}
	}
	
	public static void stopKfkConsumerThreads(){
		for(ConsumerGroup consumerGroup : KafkaConsts.consumerGroupMap.values()){
			consumerGroup.stop();
			// The global stop also shuts down each group's thread pool and flags its monitor to
			// stop, while the single-topic stop below only calls stop.
			consumerGroup.getConsumerThreadPool().shutdown();
			consumerGroup.getThreadPoolMonitor().setStopMonitor(true);
		}
	}
	
	public static void stopKfkConsumerThreads(int kafkaServerName, String topic){
		if(KafkaConsts.consumerGroupMap.containsKey(kafkaServerName + "#" + topic)){
			ConsumerGroup consumerGroup = KafkaConsts.consumerGroupMap.get(kafkaServerName + "#" + topic);
			consumerGroup.stop();
		}
	}
	
	public static int getkafkaConsumerNum(String topic){
		int totalMessageNum = 0;
		// A full "server#topic" key is counted directly; otherwise every key whose text after the
		// first '#' equals topic is summed, so "news" matches "1#news" and "2#news".
		if(KafkaConsts.consumerGroupMap.containsKey(topic)){
			ConsumerGroup consumerGroup = KafkaConsts.consumerGroupMap.get(topic);
			totalMessageNum += consumerGroup.getConsumerNum();
		}else{
			for(String key : KafkaConsts.consumerGroupMap.keySet()){
				if(key.substring(key.indexOf('#') + 1).equals(topic)){
					ConsumerGroup consumerGroup = KafkaConsts.consumerGroupMap.get(key);
					if(consumerGroup != null){
						totalMessageNum += consumerGroup.getConsumerNum();
					}
				}
			}
		}
		return totalMessageNum;
	}
	
}
