/*
 * Holds one shared Kafka producer that sends String messages, either one at a time or as a list.
 * getInstance creates the instance lazily and replaces it when its producer has been closed. Any
 * send failure calls close(), which sets the producer to null, so the next getInstance call builds
 * a fresh one.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.ConfigUtils;

import java.util.List;
import java.util.Properties;

import kafka.javaapi.producer.Producer;
import kafka.javaapi.producer.ProducerData;
import kafka.producer.ProducerConfig;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class KfkProducer {

	private static Logger LOG = Logger.getLogger(KfkProducer.class);
	private Producer<String, String> producter = null;
	private Properties props = KfkUtils.loadPropties();
	private static KfkProducer kfkProducer;

	/**
	 * Synchronized so that concurrent first callers get a single instance; a closed producer
	 * counts the same as no instance.
	 */
	public synchronized static KfkProducer getInstance() {
		if (kfkProducer == null || kfkProducer.producter == null) {
			kfkProducer = new KfkProducer();
		}
		return kfkProducer;
	}

	private KfkProducer() {
		// These values are put after the config is loaded, so they override any queue settings
		// read from the file.
		props.put("queue.size", "100000");
		props.put("queue.enqueueTimeout.ms", "-1");
		ProducerConfig config = new ProducerConfig(props);
		this.producter = new Producer<String, String>(config);
		LOG.info("Connected zk successfully, zk="
				+ ConfigUtils.getInstance().getProp("crawl.kfk.zkConnect"));
	}

	public boolean send(String topic, String message) {

		// Rebuilds the producer from the same props after close() has cleared it.
		while (null == producter) {
			ProducerConfig config = new ProducerConfig(props);
			this.producter = new Producer<String, String>(config);
		}
		// StringUtils.isEmpty treats both null and "" as empty, so either one returns false and
		// nothing is sent.
		if (StringUtils.isEmpty(topic) || StringUtils.isEmpty(message)) {
			LOG.warn("before send msg get topic or message -> null, ");
			return false;
		}
		LOG.info(" sending message to topic -> " + topic + ", " + " message:"
				+ message);
		ProducerData<String, String> producerData = new ProducerData<String, String>(
				topic, message);
		try {
			producter.send(producerData);
			LOG.info("sended message to topic -> " + topic);
			return true;
		} catch (Exception e) {
			LOG.warn("send data exception, err=", e);
			close();
			return false;
		}
	}

	/**
	 * A null or empty list returns false; the whole list is sent as one ProducerData.
	 */
	public boolean send(String topic, List<String> messages) {
		if (null == messages || messages.size() == 0) {
			LOG.warn("before send msg get topic or message -> null, projName="
					+ "");
			return false;
		}
		ProducerData<String, String> producerData = new ProducerData<String, String>(
				topic, messages);
		try {
			producter.send(producerData);
			return true;
		} catch (Exception e) {
			LOG.warn(Thread.currentThread().getName() + ":topic is " + topic
					+ ".message size is " + messages.size()
					+ ".send data exception, err=", e);
			close();
			return false;
		}
	}

	/**
	 * The finally block sets the producer to null even if close throws, so callers always treat it
	 * as closed.
	 */
	public void close() {
		if (null != producter) {
			try {
				producter.close();
			} catch (Exception e) {
				LOG.warn("close producter exception, err=", e);
			} finally {
				producter = null;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		for (int i = 0; i < 100000; i++) {
			KfkProducer.getInstance().send("testkafka70", "testkafka7");
		}
	}
}
