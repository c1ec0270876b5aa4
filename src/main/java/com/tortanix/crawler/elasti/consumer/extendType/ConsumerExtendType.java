package com.tortanix.crawler.elasti.consumer.extendType;

import java.util.List;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;

/*
 *处理调用es的查询接口
 * 
 * */
public interface ConsumerExtendType {
	/*
	 * 解析json数据填充到es查询对象中
	 * */
	public List<QueryBuilder> exec(String extendCallInfo,BoolQueryBuilder mustQuery);
}
