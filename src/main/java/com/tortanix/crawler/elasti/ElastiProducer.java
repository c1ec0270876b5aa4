/*
 * Hands out one cached writer per server and index pair and makes sure the index exists, with a
 * mapping read from a local file, before writing. Messages go straight to a ProducerCache built
 * for that index, and the import count is also read from that cache.
 */
package com.tortanix.crawler.elasti;

import com.tortanix.crawler.elasti.producer.ProducerCache;
import com.tortanix.crawler.elasti.utils.ESClientFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElastiProducer {
	public static Map<String,ElastiProducer> elastiProducerMap = new HashMap<String,ElastiProducer>();
	private ProducerCache producerCache;
	private String indexName;
	private ElastiProducer(int bussinessType,int esServerName,String indexName,String indexType){
		
		this.indexName = indexName;
		ESClientFactory eSClientFactory = ESClientFactory.getInstance(esServerName);
		// Creation is tried only when the index is missing. A failure while reading the mapping
		// file or creating the index is printed, and construction still goes on.
		if(!eSClientFactory.isExistsIndex(esServerName,indexName)){
			try{
				if(bussinessType == 1){
					String properties = eSClientFactory.readFile("./foreground");
					eSClientFactory.createIndex(indexName, properties);
				}else{
					if(indexName.endsWith("_comment")){
						String propertiesComment = eSClientFactory.readFile("./comment");
						eSClientFactory.createIndex(indexName, propertiesComment);
					}else if(indexName.endsWith("_content")){
						String propertiesContent = eSClientFactory.readFile("./content");
						eSClientFactory.createIndex(indexName, propertiesContent);
					}else if(indexName.endsWith("_user")){
						String propertiesUser = eSClientFactory.readFile("./user");
						eSClientFactory.createIndex(indexName, propertiesUser);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				System.out.println("索引已经存在"+indexName);
			}
		}
		producerCache = new ProducerCache(esServerName,this.indexName,indexType,eSClientFactory);
	}
	public static synchronized ElastiProducer getInstance(int bussinessType,int esServerName,String indexName,String indexType){
		// The key joins server and index, e.g. server 2 and "news_user" give "2#news_user".
		// Because this method is synchronized, two concurrent calls through it cannot both build
		// an instance for the same key.
		if(!elastiProducerMap.containsKey(esServerName+"#"+indexName)){
			ElastiProducer elastiProducer = new ElastiProducer(bussinessType, esServerName, indexName, indexType);
			elastiProducerMap.put(esServerName+"#"+indexName,elastiProducer);
			return elastiProducer;
		}else{
			return elastiProducerMap.get(esServerName+"#"+indexName);
		}
	}
	public void sendMessageToEs(List<String> messages){
		// An empty list reaches no cache call.
		if(messages.size() > 0){
			for(String message:messages){
				producerCache.addCache(message);
			}
		}
	}
	public void sendMessageToEs(String message){
		producerCache.addCache(message);
	}
	
	public int getImportESNum(){
		return producerCache.getTotalNum();
	}
	
	public void send(String json){
		producerCache.addData(json);
	}
}
