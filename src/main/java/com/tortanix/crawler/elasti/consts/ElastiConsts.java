/*
 * Shared constants: the registry of running consumer groups keyed by index name, the relative path
 * of the properties file, and the keys read from that file.
 */
package com.tortanix.crawler.elasti.consts;

import com.tortanix.crawler.elasti.consumer.ConsumerGroup;

import java.util.HashMap;
import java.util.Map;

public class ElastiConsts {
	/**
	 * Nothing here removes entries. ElastiConsumer adds one per index and skips any index that is
	 * already present.
	 */
	public final static Map<String,ConsumerGroup> consumerGroupMap = new HashMap<String,ConsumerGroup>();
	public final static String CONF_FILE = "../etc/elasticsearch.properties";
	public final static String BROKER_LIST = "crawl.elasticsearch.metadata.broker.list";
	public final static String SOCKET_TIMEOUT_MS = "crawl.elasticsearch.socket.timeout.interval.ms";
	public final static String CONNECT_TIMEOUT_MS = "crawl.elasticsearch.connect.timeout.ms";
	public final static String MAX_CONNECT_NUM = "crawl.elasticsearch.max.connect.num";
	public final static String MAX_CONNECT_PER_ROUTE = "crawl.elasticsearch.max.connect.per.route.num";
	public final static String MAX_RETRY_TIMEOUT = "crawl.elasticsearch.max.retry.timeout";
	public final static String MAX_CACHE_NUM ="crawl.elasticsearch.producer.max.cache.num";
	public final static String MAX_WRITE_TIME ="crawl.elasticsearch.producer.max.write.time";
	/**
	 * ConsumerThread reads this as the page size of each scroll request, and reads SCROLL_TIME
	 * below as the scroll keep-alive in minutes.
	 */
	public final static String QUARY_NUM ="crawl.elasticsearch.consumer.quary.num";
	public final static String SCROLL_TIME ="crawl.elasticsearch.consumer.scroll.time";
}
