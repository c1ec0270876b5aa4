package com.tortanix.crawler.kafka7;

import com.tortanix.crawler.utils.ConfigUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;
import kafka.utils.SystemTime$;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * A ZooKeeper and a Kafka 0.8.2.2 broker in this JVM, on free loopback ports, with their data in a
 * temporary folder.
 */
public class LocalKafka {

	public String zkConnect;
	public String brokerList;
	private File dir;
	private ServerCnxnFactory zkFactory;
	private ZooKeeperServer zk;
	private KafkaServer broker;
	private Properties savedConfig;

	public LocalKafka start() throws Exception {
		dir = Files.createTempDirectory("local-kafka").toFile();
		zk = new ZooKeeperServer(new File(dir, "zk"), new File(dir, "zk"), 2000);
		zkFactory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 60);
		zkFactory.startup(zk);
		zkConnect = "127.0.0.1:" + zkFactory.getLocalPort();

		int port;
		ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		try {
			port = s.getLocalPort();
		} finally {
			s.close();
		}
		Properties p = new Properties();
		p.put("broker.id", "0");
		p.put("host.name", "127.0.0.1");
		p.put("port", String.valueOf(port));
		p.put("log.dirs", new File(dir, "kafka-logs").getAbsolutePath());
		p.put("zookeeper.connect", zkConnect);
		p.put("controlled.shutdown.enable", "false");
		broker = new KafkaServer(new KafkaConfig(p), SystemTime$.MODULE$);
		broker.startup();
		brokerList = "127.0.0.1:" + port;
		return this;
	}

	/**
	 * The code re-reads its ../etc files into ConfigUtils before each use, and those name the
	 * README's fixed ports; this keeps the given keys at the given values while the test runs.
	 */
	public void pinConfig(final Map<String, String> pins) throws Exception {
		Field f = ConfigUtils.class.getDeclaredField("properties");
		f.setAccessible(true);
		savedConfig = (Properties) f.get(ConfigUtils.getInstance());
		Properties pinned = new Properties() {
			@Override
			public synchronized Object put(Object key, Object value) {
				return super.put(key, pins.containsKey(key) ? pins.get(key) : value);
			}

			// Properties.putAll (ConfigUtils.readFile) does not go through put on Java 9 and later
			@Override
			public synchronized void putAll(Map<?, ?> t) {
				for (Map.Entry<?, ?> e : t.entrySet()) {
					put(e.getKey(), e.getValue());
				}
			}
		};
		pinned.putAll(savedConfig);
		pinned.putAll(new HashMap<String, String>(pins));
		f.set(ConfigUtils.getInstance(), pinned);
	}

	/** Pins the crawl.kfk.* keys of kafka7's KfkConsumer and KfkProducer to this broker and drops the shared producer built for another one. */
	public void pinKfkConfig() throws Exception {
		Map<String, String> pins = new HashMap<String, String>();
		pins.put("crawl.kfk.zkConnect", zkConnect);
		pins.put("crawl.kfk.metadata.broker.list", brokerList);
		pinConfig(pins);
		KfkProducer.getInstance().close();
	}

	public void stop() throws Exception {
		if (savedConfig != null) {
			Field f = ConfigUtils.class.getDeclaredField("properties");
			f.setAccessible(true);
			f.set(ConfigUtils.getInstance(), savedConfig);
		}
		if (broker != null) {
			broker.shutdown();
			broker.awaitShutdown();
		}
		if (zkFactory != null) {
			zkFactory.shutdown();
		}
		if (zk != null) {
			zk.shutdown();
		}
		delete(dir);
	}

	private static void delete(File f) {
		if (f == null) {
			return;
		}
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}
}
