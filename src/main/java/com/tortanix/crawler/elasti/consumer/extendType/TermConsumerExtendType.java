/*
 * Builds one exact-match term query per field and value, e.g. {"site":"a"} gives term(site, "a"),
 * and returns them for a clause type to attach. mustQuery is not used.
 */
package com.tortanix.crawler.elasti.consumer.extendType;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;

public class TermConsumerExtendType implements ConsumerExtendType {

	@Override
	public List<QueryBuilder> exec(String extendCallInfo, BoolQueryBuilder mustQuery) {
		try{
			Map<String,Object> dataMap = (Map<String, Object>) JsonUtils.parseObject(extendCallInfo);
			// An empty map or a parse failure returns null, so the caller adds nothing.
			if(dataMap.size()>0){
				List<QueryBuilder> queryBuilders = new ArrayList<QueryBuilder>();
				for(Map.Entry<String, Object> entry:dataMap.entrySet()){
					queryBuilders.add(QueryBuilders.termQuery(entry.getKey(), entry.getValue()));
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
