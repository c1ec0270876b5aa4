/*
 * Sends text messages to Kafka through one shared synchronous producer, retrying until each send
 * succeeds. getInstance hands out a singleton whose producer is rebuilt whenever it is missing. A
 * failed send closes the producer and sets it to null, so the next attempt in the retry loop of
 * send builds a new one from the same properties.
 */
package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import kafka.javaapi.producer.Producer;
import kafka.producer.KeyedMessage;
import kafka.producer.ProducerConfig;

import org.I0Itec.zkclient.exception.ZkTimeoutException;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * kfk生产者客户端
 *
 */
public class KfkProducer {

	private static Logger LOG = Logger.getLogger(KfkProducer.class);
	/**
	 * Becomes null after close(); getInstance and both executeSend methods treat null as "build a
	 * new producer".
	 */
	private Producer<String, String> producter = null;
	private Properties props ;
	private static KfkProducer kfkProducer;
	
	/**
	 * Synchronized so concurrent first callers build only one instance. An instance whose producer
	 * was closed after a failure is replaced by a new one, which re-reads the config.
	 */
	public static synchronized KfkProducer getInstance() {
		try {
			if (kfkProducer == null || kfkProducer.producter == null) {
				kfkProducer = new KfkProducer();
			}
		} catch (ZkTimeoutException e) {
			e.printStackTrace();
			// A ZooKeeper timeout during construction is retried by calling getInstance again
			// until one attempt succeeds.
			return getInstance();
		}
		return kfkProducer;
	}
	
	private KfkProducer() {
		ConfigUtils.getInstance().readFile(new File("../etc/crawl-config.properties"));
		props = new Properties();
		String connect = ConfigUtils
				.getInstance()
				.getProp(
						"crawl.kfk.metadata.broker.list",
						"172.18.1.115:21005,172.18.1.116:21005");
		if (StringUtils.isEmpty(connect)) {
			System.out.println("error no zkpath");
		}
		LOG.info("metadata.broker.list:" + connect);
		props.put("metadata.broker.list", connect);
		props.put(
				"serializer.class",
				ConfigUtils.getInstance().getProp(
						"crawl.kfk.kafka.serializer",
						"kafka.serializer.StringEncoder"));
		// In "sync" mode, send runs on the calling thread, so a delivery failure surfaces as an
		// exception inside executeSend.
		props.put("producer.type", "sync");
		ProducerConfig config = new ProducerConfig(props);
		producter = new Producer<String, String>(config);
		LOG.info("Connected zk successfully, metadata.broker.list="
				+ ConfigUtils.getInstance().getProp("metadata.broker.list"));
	}

	// 失败时重试，直到发送成功
	public boolean send(String topic, String message) {
		// Blocks until a send succeeds. An empty topic or message is refused at once, since
		// executeSend returns false for those every time.
		if (StringUtils.isEmpty(topic) || StringUtils.isEmpty(message)) {
			return false;
		}
		while (!executeSend(topic, message)) {
			LOG.warn("send message error!");
		}
		return true;
	}

	/**
	 * Same as the single-message send: empty input returns false, otherwise it loops until the
	 * whole list goes through.
	 */
	public boolean send(String topic, List<String> messages) {
		if (StringUtils.isEmpty(topic) || messages == null || messages.size() == 0) {
			return false;
		}
		while (!executeSend(topic, messages)) {
			LOG.warn("send message error!");
		}
		return true;
	}

	public boolean executeSend(String topic, String message) {
		// Rebuilds the producer from the properties kept by the constructor when an earlier
		// failure closed it.
		while (producter == null) {
			ProducerConfig config = new ProducerConfig(props);
			producter = new Producer<String, String>(config);
		}
		if (StringUtils.isEmpty(topic) || StringUtils.isEmpty(message)) {
			LOG.warn("before send msg get topic or message -> null, ");
			return false;
		} else {
			LOG.info(" sending message to topic -> "
					+ topic + ", " + " message:" + message + ",messagelength:"
					+ message.getBytes().length);
			try {
				// 单条发送消息
				producter.send(new KeyedMessage<String, String>(topic, message));
				return true;
			} catch (Exception e) {
				LOG.warn("send data exception, err=", e);
				// Dropping the producer here makes the retry loop in send start over with a fresh
				// connection.
				close();
				return false;
			}
		}
	}

	public boolean executeSend(String topic, List<String> messages) {
		if (messages == null || messages.size() == 0) {
			LOG.warn("before send msg get topic or message -> null, projName="
					+ "");
			return false;
		} else {
			while (producter == null) {
				ProducerConfig config = new ProducerConfig(props);
				producter = new Producer<String, String>(config);
			}
			try {
				// Messages go one by one. If one fails partway, send retries the whole list, so
				// messages already delivered are sent again.
				for (String message : messages) {
					producter.send(new KeyedMessage<String, String>(topic,
							message));
				}
				return true;
			} catch (Exception e) {
				LOG.warn(Thread.currentThread().getName() + ":topic is "
						+ topic + ".message size is " + messages.size()
						+ ".send data exception, err=", e);
				close();
				return false;
			}
		}
	}

	public void close() {
		if (producter != null) {
			try {
				producter.close();
			} catch (Exception e) {
				LOG.warn("close producter exception, err=", e);
			} finally {
				// The reference is cleared even when close throws, so the broken producer is never
				// reused.
				producter = null;
			}
		}
	}

	/**
	 * Sends a fixed message ten million times through the singleton and prints the start and end
	 * times in milliseconds.
	 */
	public static void main(String[] args) throws Exception{
		long begin = System.currentTimeMillis();
		for(int i=0;i<10000000;i++){
			
			KfkProducer.getInstance().send("sampletopic2", "在提高效率方面做了很大努力。Kafka的一个主要使用场景是处理网站活动日志，吞吐量是非常大的，每个页面都会产生好多次写操作。读方面，假设每个消息只被消费一次，读的量的也是很大的，Kafka也尽量使读的操作更轻量化。");
			
		}
		long end = System.currentTimeMillis();
		System.out.println("begin:" +begin + ";end:" +end);
	}
	
	/**
	 * Prints the sample string's length in chars and its length in bytes under the default
	 * charset.
	 */
	public static void main2(String[] args) {
		long begin = System.currentTimeMillis();
		long begin2 =  new Date().getTime();
		System.out.println( begin + ":" + begin2);
		String str = "在提高效率方面做了很大努力。Kafka的一个主要使用场景是处理网站活动日志，吞吐量是非常大的，每个页面都会产生好多次写操作。读方面，假设每个消息只被消费一次，读的量的也是很大的，Kafka也尽量使读的操作更轻量化。";
        System.out.println(str.length());
        System.out.println(str.getBytes().length);
	}

}
