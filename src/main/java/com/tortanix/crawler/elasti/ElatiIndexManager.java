/*
 * Counts the documents in an index by running a match-all search on the high-level client of one
 * configured server, with one manager cached per server number. The static existence check takes
 * no server and returns false for every name.
 */
package com.tortanix.crawler.elasti;

import com.tortanix.crawler.elasti.utils.ESClientFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;

public class ElatiIndexManager {
	private RestHighLevelClient restClient;
	public static Map<Integer,ElatiIndexManager> elatiIndexManagerMap = new HashMap<Integer,ElatiIndexManager>();
	public static boolean isExistsIndex(String indexName) { 
		return false;
	}
	private ElatiIndexManager(int esServerName){
		restClient =ESClientFactory.getInstance(esServerName).getHighLevelClient();
	}
	/**
	 * The first call for a server number builds the manager, fetches its client and stores it;
	 * later calls return that same manager.
	 */
	public static ElatiIndexManager getInstance(int esServerName){
		if(elatiIndexManagerMap.containsKey(esServerName)){
			return elatiIndexManagerMap.get(esServerName);
		}else{
			ElatiIndexManager elatiIndexManager = new ElatiIndexManager(esServerName);
			elatiIndexManagerMap.put(esServerName, elatiIndexManager);
			return elatiIndexManager;
		}
	}
	public long getindexNum(String indexName){
		SearchRequest searchRequest = new SearchRequest(new String[]{indexName});
		
		SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
		searchSourceBuilder.query(QueryBuilders.matchAllQuery());

		searchRequest.source(searchSourceBuilder);
		SearchResponse searchResponse = null;
		long totalNum = 0;
		try {
			searchResponse = restClient.search(searchRequest);
			// Uses the total hit count of the response, not the number of hits on this page. An
			// IOException leaves the result at 0.
			totalNum = searchResponse.getHits().getTotalHits();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return totalNum;
	}
}
