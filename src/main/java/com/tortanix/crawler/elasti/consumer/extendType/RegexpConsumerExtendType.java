/*
 * Turns each field and pattern pair into a regexp query, e.g. {"title":"ab.*"} gives regexp(title,
 * "ab.*"), and returns the list for a clause type to attach.
 */
package com.tortanix.crawler.elasti.consumer.extendType;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;

public class RegexpConsumerExtendType implements ConsumerExtendType {

	@Override
	public List<QueryBuilder> exec(String extendCallInfo, BoolQueryBuilder mustQuery) {
		try{
			Map<String,Object> dataMap = (Map<String, Object>) JsonUtils.parseObject(extendCallInfo);
			if(dataMap.size()>0){
				List<QueryBuilder> queryBuilders = new ArrayList<QueryBuilder>();
				for(Map.Entry<String, Object> entry:dataMap.entrySet()){
					// The value is converted with toString. A null value throws, and the catch
					// below then returns null for the whole call.
					queryBuilders.add(QueryBuilders.regexpQuery(entry.getKey(), entry.getValue().toString()));
				}
				return queryBuilders;
			}else{
				return null;
			}
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

}
