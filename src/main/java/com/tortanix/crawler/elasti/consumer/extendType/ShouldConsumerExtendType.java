/*
 * Adds each nested leaf condition as a should clause of the shared bool query, e.g.
 * {"regexp":{"title":"ab.*"}} becomes should(regexp title). It returns null because it writes into
 * mustQuery directly. Parse and class lookup failures are rethrown wrapped together with the
 * input.
 */
package com.tortanix.crawler.elasti.consumer.extendType;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;

public class ShouldConsumerExtendType implements ConsumerExtendType {
	private static final String packName = "com.tortanix.crawler.elasti.consumer.extendType";
	@Override
	public List<QueryBuilder> exec(String extendCallInfo,BoolQueryBuilder mustQuery) {
		try{
			Map<String,Object> dataMap = (Map<String, Object>) JsonUtils.parseObject(extendCallInfo);
			for(Map.Entry<String, Object> entry:dataMap.entrySet()){
				String keyName = entry.getKey();
				// Key "regexp" resolves to RegexpConsumerExtendType; an unknown key throws to the caller.
				keyName = keyName.substring(0,1).toUpperCase().concat(keyName.substring(1));
				ConsumerExtendType cet = (ConsumerExtendType) Class.forName(packName+"."+keyName + "ConsumerExtendType").newInstance();
				List<QueryBuilder> queryBuilders = cet.exec(JsonUtils.toJSONString(entry.getValue()),mustQuery);
				// A leaf that hit an error or an empty map returns null, which adds no should
				// clause. Its errors are printed inside the leaf, not rethrown here.
				if(queryBuilders != null && queryBuilders.size()>0){
					for(QueryBuilder queryBuilder:queryBuilders){
						mustQuery.should(queryBuilder);
					}
				}
			}
		}catch(Exception e){
			throw new IllegalArgumentException("Invalid nested condition: " + extendCallInfo, e);
		}
		
		return null;
	}
}
