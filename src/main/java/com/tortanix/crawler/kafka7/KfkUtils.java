/*
 * Helpers for the Kafka client: one builds producer properties from the crawl config file, and the
 * others turn a message payload into a String. Both getMessage variants decode with the platform
 * default charset.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Properties;

import kafka.message.Message;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class KfkUtils {

	private static Logger LOG = Logger.getLogger(KfkUtils.class);
	/**
	 * Re-reads the config file on each call and returns a new Properties, filling every key from
	 * the config with a fallback default.
	 */
	public static Properties loadPropties() {
		ConfigUtils.getInstance().readFile(new File("../etc/crawl-config.properties"));
		Properties props = new Properties();
		String connect = ConfigUtils.getInstance().getProp("crawl.kfk.zkConnect","172.18.1.115:21005,172.18.1.116:21005");

		if (StringUtils.isEmpty(connect)) {
			System.out.println("error no zkpath");
		}
		LOG.info("metadata.broker.list:" + connect);
		props.put("metadata.broker.list", connect);
		props.put("serializer.class", ConfigUtils.getInstance().getProp("crawl.kfk.kafka.serializer","kafka.serializer.StringEncoder"));
		// The three timeout settings each default to 50000 ms when the config has no value for
		// them.
		props.put("zk.sessiontimeout.ms", ConfigUtils.getInstance().getProp("crawl.kfk.zk.sessiontimeout.ms", "50000"));
		props.put("connect.timeout.ms", ConfigUtils.getInstance().getProp("crawl.kfk.connectionTimeOut", "50000"));
		props.put("zk.connectiontimeout.ms", ConfigUtils.getInstance().getProp("crawl.kfk.zk.connectiontimeout.ms", "50000"));
		return props;
	}
	
	/**
	 * kafka message 转字符串
	 * @param message
	 * @return
	 */
	public static String getMessage(Message message) {
		// Copies only the bytes between the payload buffer's position and limit, then decodes
		// them.
		ByteBuffer buffer = message.payload();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
		return new String(bytes);
	}

	/**
	 * kafka 0.8 message value (byte[]) 转字符串, decoded with the platform default charset.
	 */
	public static String getMessage(byte[] message) {
		return new String(message);
	}
}
