/*
 * Builds one range query per field from a map of field to bounds, e.g.
 * {"pubTime":{"from":100,"to":200}} gives a range on pubTime from 100 to 200. It returns the list
 * for a clause type to attach and leaves mustQuery untouched.
 */
package com.tortanix.crawler.elasti.consumer.extendType;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;

public class RangeConsumerExtendType implements ConsumerExtendType  {

	@Override
	public List<QueryBuilder> exec(String extendCallInfo, BoolQueryBuilder mustQuery) {
		try{
			Map<String,Object> dataMap = (Map<String, Object>) JsonUtils.parseObject(extendCallInfo);
			if(dataMap.size()>0){
				List<QueryBuilder> queryBuilders = new ArrayList<QueryBuilder>();
				for(Map.Entry<String, Object> entry:dataMap.entrySet()){
					Map<String,Object> value = (Map<String, Object>) entry.getValue();
					RangeQueryBuilder rangeQueryBuilder = QueryBuilders.rangeQuery(entry.getKey()); 
					// A missing or null bound leaves that side open, and an empty bounds map gives
					// a range with neither bound.
					if(value.size() > 0){
						if(value.containsKey("from") && value.get("from") != null){
							rangeQueryBuilder.from(value.get("from"));
						}
						if(value.containsKey("to") && value.get("to") != null){
							rangeQueryBuilder.to(value.get("to"));
						}
					}
					queryBuilders.add(rangeQueryBuilder);
				}
				return queryBuilders;
			}else{
				return null;
			}
		}catch(Exception e){
			// A value that is not a map, or bad JSON, is printed and returns null, which drops
			// every field of this call.
			e.printStackTrace();
			return null;
		}
	}
}
