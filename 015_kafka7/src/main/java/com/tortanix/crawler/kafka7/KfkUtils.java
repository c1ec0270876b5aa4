/*
 * Builds the Kafka client properties and decodes message payloads. loadPropties re-reads
 * crawl-config.properties from the config directory on every call and returns a new Properties
 * object, using a built-in default for each key that is missing. Both the consumer and the
 * producer start from these properties.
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
	
	public static Properties loadPropties() {
		ConfigUtils.getInstance().readFile(new File(Constants.CONFIG_DIR_PATH+"/crawl-config.properties"));
		Properties props = new Properties();
		String connect = ConfigUtils.getInstance().getProp("crawl.kfk.zkConnect","172.19.1.56:2191,172.19.1.57:2191/kafka07");
		// An empty connect string only causes a line to be printed; it is still put into the
		// properties.
		if(StringUtils.isEmpty(connect)){
			System.out.println("error no zkpath");
		}
		LOG.info("zk path:"+connect);
		props.put("zk.connect",connect );
		props.put("serializer.class", ConfigUtils.getInstance().getProp("crawl.kfk.kafka.serializer","kafka.serializer.StringEncoder"));
		props.put("zk.sessiontimeout.ms",ConfigUtils.getInstance().getProp("crawl.kfk.zk.sessiontimeout.ms","50000"));
		props.put("connect.timeout.ms", ConfigUtils.getInstance().getProp("crawl.kfk.connectionTimeOut","50000"));
		props.put("zk.connectiontimeout.ms", ConfigUtils.getInstance().getProp("crawl.kfk.zk.connectiontimeout.ms","50000"));	
		return props;
	}
	
	
	/**
	 * Copies the payload bytes from the buffer's current position to its limit. new String(bytes)
	 * decodes them with the platform default charset.
	 */
	public static String getMessage(Message message) {
        ByteBuffer buffer = message.payload();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes);
      }
}
