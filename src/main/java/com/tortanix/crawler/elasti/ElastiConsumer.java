/*
 * Starts at most one background reader per index name. It registers the reader in the shared map
 * in ElastiConsts, so a repeated call for an index already in the map does nothing.
 */
package com.tortanix.crawler.elasti;

import com.tortanix.crawler.elasti.consts.ElastiConsts;
import com.tortanix.crawler.elasti.consumer.ConsumerGroup;

import java.util.concurrent.BlockingQueue;

public class ElastiConsumer {
	
	public static void startReadThread(BlockingQueue<String> queue,String indexName,String conditions){
		if(!ElastiConsts.consumerGroupMap.containsKey(indexName)){
			ConsumerGroup consumerGroup = new ConsumerGroup(indexName, queue, conditions);
			ElastiConsts.consumerGroupMap.put(indexName, consumerGroup);
			consumerGroup.execute();
		}
	}
}
