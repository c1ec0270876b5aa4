/*
 * Reads every matching document of one index through the scroll API and puts each document's
 * source JSON on a blocking queue. run first parses the JSON conditions into a map. quaryFromEs
 * then loads a ConsumerExtendType by class name for each top-level key, and each one adds clauses
 * to one shared bool query. Page size and keep-alive come from the properties file, and the client
 * is always the one for server 1.
 */
package com.tortanix.crawler.elasti.consumer;

import com.tortanix.crawler.elasti.consts.ElastiConsts;
import com.tortanix.crawler.elasti.consumer.extendType.ConsumerExtendType;
import com.tortanix.crawler.elasti.utils.ESClientFactory;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.elasti.utils.PropertiesParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.ClearScrollRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchScrollRequest;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.Scroll;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;

public  class ConsumerThread implements Runnable {
	private BlockingQueue<String> queue;
	private String indexName;
	private RestHighLevelClient restClient;
	private String conditions;
	private String packName = "com.tortanix.crawler.elasti.consumer.extendType";
	/**
	 * Static, so the file is parsed once when the class loads; the two fields below read from it
	 * on each construction.
	 */
	private static PropertiesParser prop = new PropertiesParser(ElastiConsts.CONF_FILE);
	private int quaryNum = prop.getIntProperty(ElastiConsts.QUARY_NUM);
	private long scrollTime = prop.getIntProperty(ElastiConsts.SCROLL_TIME);
	private Map<String,Object> conditionsMap;
	
	public ConsumerThread(BlockingQueue<String> queue,String indexName,String conditions) {
		this.queue = queue;
		this.indexName = indexName;
		this.conditions = conditions;
		restClient = ESClientFactory.getInstance(1).getHighLevelClient();
	}

	public void run() {
		try {
			if(StringUtils.isNotBlank(conditions)){
				// Blank or null conditions leave the map empty, so the search matches all
				// documents. Malformed JSON throws, and the thread ends without reading anything.
				conditionsMap = (Map<String, Object>) JsonUtils.parseObject(conditions);
			}else{
				conditionsMap = new HashMap<String,Object>();
			}
			quaryFromEs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void quaryFromEs(){
		String scrollId = null;
		try {
			Scroll scroll = new Scroll(TimeValue.timeValueMinutes(scrollTime));
			SearchRequest searchRequest = new SearchRequest(new String[]{indexName});
			searchRequest.scroll(scroll);
			
			SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
			if(conditionsMap.size()>0){
				BoolQueryBuilder mustQuery=QueryBuilders.boolQuery(); 
				for(Map.Entry<String, Object> entry:conditionsMap.entrySet()){
					String mapKey = entry.getKey();
					// Upper-cases the first letter to build a class name, e.g. "mustNot" becomes
					// MustNotConsumerExtendType. An empty key throws here and aborts the whole
					// read.
					mapKey = mapKey.substring(0,1).toUpperCase().concat(mapKey.substring(1));
					ConsumerExtendType cet = (ConsumerExtendType) Class.forName(packName+"."+mapKey + "ConsumerExtendType").newInstance();
					// The returned list is ignored here. Only clause keys such as must, mustNot
					// and should change the query, and a top-level leaf key like term has no
					// effect.
					cet.exec(JsonUtils.toJSONString(entry.getValue()),mustQuery);
				}
				searchSourceBuilder.query(mustQuery);
			}else{
				searchSourceBuilder.query(QueryBuilders.matchAllQuery());
			}
			searchSourceBuilder.size(quaryNum);
			searchRequest.source(searchSourceBuilder);
			SearchResponse searchResponse = null;
			searchResponse = restClient.search(searchRequest);
			scrollId = searchResponse.getScrollId();
			SearchHit[] searchHits = searchResponse.getHits().getHits();
			if (searchHits != null && searchHits.length > 0) {
				for (SearchHit searchHit : searchHits) {
					// put blocks while the queue is full, so the reader waits for its consumers
					// instead of dropping documents.
					queue.put(searchHit.getSourceAsString());
				}
			}
			// Each response supplies the id for the next page, and the loop stops at the first
			// empty page.
			while (searchHits != null && searchHits.length > 0) {
				SearchScrollRequest scrollRequest = new SearchScrollRequest(scrollId);
				scrollRequest.scroll(scroll);
				searchResponse = restClient.searchScroll(scrollRequest);
				scrollId = searchResponse.getScrollId();
				searchHits = searchResponse.getHits().getHits();
				if (searchHits != null && searchHits.length > 0) {
					for (SearchHit searchHit : searchHits) {
						queue.put(searchHit.getSourceAsString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The scroll context is released whether the read finished or failed, as long as some
			// response supplied an id.
			if (scrollId != null) {
				try {
					ClearScrollRequest clearScrollRequest = new ClearScrollRequest();
					clearScrollRequest.addScrollId(scrollId);
					restClient.clearScroll(clearScrollRequest);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
