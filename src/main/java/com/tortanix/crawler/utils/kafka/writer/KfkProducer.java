/*
 * Wraps one shared Kafka producer from the old javaapi client, reached through a lazily created
 * singleton. The constructor loads a properties file into ConfigUtils, then builds the producer
 * configuration from keys prefixed with the instance name. Both send methods rebuild the producer
 * when the field is null. close() sets the field to null, so a failed send leaves the next call to
 * reconnect.
 */
package com.tortanix.crawler.utils.kafka.writer;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kafka.javaapi.producer.Producer;
import kafka.producer.KeyedMessage;
import kafka.producer.ProducerConfig;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KfkProducer {

	private static final Log LOG = LogFactory.getLog(KfkProducer.class);
	// kafka client
	private Producer<String, String> producter = null;

	/**
	 * Kept after construction so the send methods can build a new Producer from the same settings
	 * after close().
	 */
	private Properties props;
	private String name;

	private static KfkProducer kfkProducer;

	public static String topic = "poc_allnews";

	/**
	 * Synchronized on the class, so two threads making the first call at once still create only
	 * one instance.
	 */
	public synchronized static KfkProducer getInstance() {
		if (kfkProducer == null) {
			kfkProducer = new KfkProducer("P1");
		}
		return kfkProducer;
	}

	private KfkProducer(String name) {
		// Loaded before loadPropties, whose getProp lookups read from ConfigUtils.
		ConfigUtils.getInstance().readFile(
				new File("../etc/write2kfk-config.properties"));
		this.props = loadPropties(name);
		this.name = name;
		this.producter = new Producer<String, String>(new ProducerConfig(props));
		// Logs the unprefixed "zkConnect" key, which is not among the settings passed to the
		// producer.
		LOG.info("Connected zk successfully, zk="
				+ ConfigUtils.getInstance().getProp("zkConnect"));
	}

	/**
	 * 
	 * @param name
	 * @return
	 */
	private static Properties loadPropties(String name) {
		// Each key is read as name + "." + key, e.g. name "P1" reads "P1.metadata.broker.list".
		// Missing keys fall back to the defaults given, with timeouts of 50000 ms.
		Properties props = new Properties();
		String connect = ConfigUtils
				.getInstance()
				.getProp(name + ".metadata.broker.list",
						"192.168.50.11:2191,192.168.50.12:2191,192.168.50.13:2191,192.168.50.14:2191,192.168.50.15:2191");
		// An empty broker list only prints a message; the empty value is still put into the
		// configuration below.
		if (StringUtils.isEmpty(connect)) {
			System.out.println("error no zkpath");
		}
		LOG.info("metadata.broker.list:" + connect);
		props.put("metadata.broker.list", connect);
		props.put("serializer.class", ConfigUtils.getInstance().getProp(
				name + ".kafka.serializer", "kafka.serializer.StringEncoder"));
		props.put("zk.sessiontimeout.ms", ConfigUtils.getInstance().getProp(
				name + ".zk.sessiontimeout.ms", "50000"));
		props.put("connect.timeout.ms", ConfigUtils.getInstance().getProp(
				name + ".connectionTimeOut", "50000"));
		props.put("zk.connectiontimeout.ms", ConfigUtils.getInstance().getProp(
				name + ".zk.connectiontimeout.ms", "50000"));
		return props;
	}

	/**
	 * 发送消息
	 * 
	 * @param message
	 * @return boolean
	 */
	public boolean send(String message, String topic) {
		// 服务挂了，重联
		while (this.producter == null) {
			// The constructor either returns an instance or throws, so this loop body runs at most
			// once per call.
			this.producter = new Producer<String, String>(new ProducerConfig(this.props));
		}
		// This check comes after the rebuild, so even an empty topic or message brings a closed
		// producer back.
		if (StringUtils.isEmpty(topic) || StringUtils.isEmpty(message)) {
			LOG.warn("before send msg get topic or message -> null, ");
			return false;
		}
		KeyedMessage<String, String> producerData = new KeyedMessage<String, String>(
				topic, message);
		try {
			this.producter.send(producerData);
			LOG.debug("sended message to topic -> " + topic);
			return true;
		} catch (Exception e) {
			LOG.warn("send data exception, err=", e);
			// Nulls the producer so that the next send rebuilds it instead of reusing a failed
			// client.
			close();
			return false;
		}
	}

	/**
	 * 批量发消息
	 * 
	 * @param messages
	 * @return boolean
	 */
	public boolean send(String topic, List<String> messages) {
		// Unlike the single-message send, the topic is not checked here; an empty list returns
		// false before any producer work.
		if (messages == null || messages.size() == 0) {
			LOG.warn("before send msg get topic or message -> null, projName=");
			return false;
		}
		// All messages go to the same topic and are handed over in one send call.
		List<KeyedMessage<String, String>> producerData = new ArrayList<KeyedMessage<String, String>>();
		for (String message : messages) {
			producerData.add(new KeyedMessage<String, String>(topic, message));
		}
		if (this.producter == null) {
			this.producter = new Producer<String, String>(new ProducerConfig(this.props));
		}
		try {
			this.producter.send(producerData);
			return true;
		} catch (Exception e) {
			LOG.warn(Thread.currentThread().getName() + ":topic is " + topic
					+ ".message size is " + messages.size()
					+ ".send data exception, err=", e);
			// Rebuilds right away after closing, while the single-message send defers the rebuild
			// to its next call.
			close();
			// 这里close之后，要重启
			this.producter = new Producer<String, String>(new ProducerConfig(this.props));
			return false;
		}
	}

	public void close() {
		if (this.producter != null) {
			try {
				this.producter.close();
			} catch (Exception e) {
				LOG.warn("close producter exception, err=", e);
			} finally {
				// Runs even when close throws, so a failed close still leaves the field null for
				// the next rebuild.
				this.producter = null;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		// Uses the lowercase prefix "p1", not the singleton's "P1", so it reads differently named
		// configuration keys.
		new KfkProducer("p1");
	}
}
