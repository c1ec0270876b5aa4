/*
 * Lazily reads three JSON configuration nodes from ZooKeeper through ZookeeperUtil.loadConfig,
 * parses each with JsonUtils.parseObject and caches the resulting map in a static field. Each
 * synchronized getter loads its map only while the field is null, so later calls return the same
 * map. A missing node or a parse failure leaves the field null, so the next getter call tries the
 * load again. The public load methods bypass the cache and read ZooKeeper on every call.
 */
package com.tortanix.crawler.utils.zookeeper;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZKCache {
	
	public static final Log LOG = LogFactory.getLog("schedule");
	
	private static Map<String, String> configMap = null;
	private static Map<String, String> weightConfigMap = null;
	private static Map<String, Object> dbconfigMap = null;
	
	/**
	 * Synchronized on the class, so concurrent first calls load the map only once and all callers
	 * then share that map.
	 */
	public synchronized static Map<String, String> getConfigMap() {
		if(configMap == null) {
			configMap = loadConfigMap();
			LOG.info("success to load config from zk...");
		}
		return configMap;
	}
	
	public synchronized static Map<String, String> getWeightConfigMap() {
		if(weightConfigMap == null) {
			weightConfigMap = loadWeightConfigMap();
			LOG.info("success to load weightconfig from zk...");
		}
		return weightConfigMap;
	}
	
	public synchronized static Map<String, Object> getDBConfigMap() {
		if(dbconfigMap == null) {
			dbconfigMap = loadDBConfigMap();
			LOG.info("success to load dbconfig.xml from zk...");
		}
		return dbconfigMap;
	}
	@SuppressWarnings("unchecked")
	private static Map<String, String> loadConfigMap() {
		String iceConfig = "/crawler/sys/etc/config";
		// Null here means the node is absent or the read failed inside loadConfig.
		String data = ZookeeperUtil.loadConfig(iceConfig);
		if(data == null) {
			return null;
		}
		
		Map<String, String> map = null;
		try {
			map = JsonUtils.parseObject(data);
		} catch (Exception e) {
			// The parse exception is printed and swallowed, leaving map null so the getter will
			// retry.
			e.printStackTrace();
		}

		return map;
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, String> loadWeightConfigMap() {
		String wcConfig = "/crawler/sys/etc/weightconfig";
		String data = ZookeeperUtil.loadConfig(wcConfig);
		if(data == null) {
			return null;
		}
		
		Map<String, String> map = null;
		try {
			map = JsonUtils.parseObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> loadDBConfigMap() {
		String dbConfig = "/crawler/sys/etc/dbconfig.xml";

		String data = ZookeeperUtil.loadConfig(dbConfig);
		if(data == null) {
			return null;
		}
		
		Map<String, Object> map = null;
		try {
			// The dbconfig node's content is parsed as JSON, like the other two nodes.
			map = JsonUtils.parseObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;
	}
	
}
