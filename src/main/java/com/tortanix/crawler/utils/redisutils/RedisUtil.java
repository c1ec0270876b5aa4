package com.tortanix.crawler.utils.redisutils;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * Redis lists used as queues: addElement appends at the tail, bGetElement takes from the head. The
 * server is crawl.redis.host/crawl.redis.port of ../etc/crawl-config.properties.
 */
public class RedisUtil {
	private static Logger log = Logger.getLogger(RedisUtil.class);
	private static JedisPool pool;
	static {
		ConfigUtils.getInstance().readFile(new File("../etc/crawl-config.properties"));
		String host = ConfigUtils.getInstance().getProp("crawl.redis.host", "127.0.0.1");
		int port = ConfigUtils.getInstance().getIntProp("crawl.redis.port", 6379);
		JedisPoolConfig config = new JedisPoolConfig();
		// every worker thread holds a connection while it waits in bGetElement, so the pool has no cap
		config.setMaxTotal(-1);
		pool = new JedisPool(config, host, port);
		log.info("redis " + host + ":" + port);
	}

	/**
	 * Appends value to the list key; x is not used. Returns the list's length after the push.
	 */
	public static long addElement(String key, String value, String x) {
		try (Jedis jedis = pool.getResource()) {
			return jedis.rpush(key, value);
		}
	}

	public static long getSize(String key) {
		try (Jedis jedis = pool.getResource()) {
			return jedis.llen(key);
		}
	}

	/**
	 * Takes the head of the list key, waiting up to timeout seconds for one; null when none came.
	 */
	public static String bGetElement(String key, int timeout) {
		try (Jedis jedis = pool.getResource()) {
			List<String> rs = jedis.blpop(timeout, key);
			if (rs == null || rs.size() < 2) {
				return null;
			}
			return rs.get(1);
		}
	}
}
