/*
 * Starts an in-process Kafka broker, points the producer and the consumers at it by overriding
 * entries of the config that LoadConfig caches, and puts the saved entries back into that same
 * object after the class. One test sends a single message and a two-message batch with
 * KfkProducer, then reads all three in order from a queue fed by a TopicReader thread. Another
 * shows that a send to an invalid topic name returns false and that a later batch still goes out.
 * A third shows that ConsumerInstance.get returns ret 0 on a read timeout and ret 1 with the
 * message once one arrives. The producer singleton is shared by all tests and closed only in
 * stopBroker.
 */
package com.tortanix.crawler.utils.kafka.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortanix.crawler.kafka7.LocalKafka;
import com.tortanix.crawler.loginutil.LoadConfig;
import com.tortanix.crawler.utils.kafka.Constants;
import com.tortanix.crawler.utils.kafka.writer.KfkProducer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TopicReaderTest {

	private static LocalKafka kafka;
	private static Properties config;
	/**
	 * Holds a copy of the cached entries taken before any override, so stopBroker can clear and
	 * refill the cached object itself.
	 */
	private static Properties savedConfig = new Properties();

	@BeforeClass
	public static void startBroker() throws Exception {
		kafka = new LocalKafka().start();
		Map<String, String> pins = new HashMap<String, String>();
		pins.put("P1.metadata.broker.list", kafka.brokerList);
		kafka.pinConfig(pins);
		// The readers take ../etc/config from LoadConfig's cache; point it at this ZooKeeper.
		config = LoadConfig.getInstance().getPro(Constants.CONFIG_PATH);
		savedConfig.putAll(config);
		config.setProperty("dsp_kafkazk_address", kafka.zkConnect);
		config.setProperty("consumertimeout", "2000");
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		KfkProducer.getInstance().close();
		config.clear();
		config.putAll(savedConfig);
		kafka.stop();
	}

	@Test(timeout = 120000)
	public void writerToTopicReaderRoundTrip() throws Exception {
		assertTrue(KfkProducer.getInstance().send("one message", "readertopic"));
		assertTrue(KfkProducer.getInstance().send("readertopic", Arrays.asList("batch 1", "batch 2")));

		// A capacity of 1000 is far above the three expected messages, so the reader never meets a
		// full queue in this test.
		ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<String>(1000);
		TopicReader reader = new TopicReader("readertopic", queue);
		Thread t = new Thread(reader, "TopicReader");
		t.start();
		List<String> got = new ArrayList<String>();
		try {
			// Each poll waits up to 60 s; a null ends the loop early, and the assertion then shows
			// which messages did arrive.
			while (got.size() < 3) {
				String msg = queue.poll(60, TimeUnit.SECONDS);
				if (msg == null) {
					break;
				}
				got.add(msg);
			}
		} finally {
			// Stopping in finally ends the reader thread even when polling throws, and the 30 s
			// join keeps a reader that does not stop from holding up the test.
			reader.stop();
			t.join(30000);
		}
		assertEquals(Arrays.asList("one message", "batch 1", "batch 2"), got);
	}

	@Test(timeout = 120000)
	public void aBatchSentAfterAFailedSendGoesOut() throws Exception {
		// A space and '!' are outside the characters Kafka allows in topic names, so this send is
		// expected to fail.
		assertFalse(KfkProducer.getInstance().send("x", "bad topic!"));
		assertTrue(KfkProducer.getInstance().send("batchaftertopic", Arrays.asList("b1", "b2")));
	}

	@Test(timeout = 120000)
	public void getTimesOutOnAnEmptyTopicThenReadsWhatArrives() throws Exception {
		ConsumerInstance consumer = new ConsumerInstance();
		// Nothing sent yet: the read timeout gives ret 0, and the next get builds a new connector.
		ConsumerInstance.RetInfo first = consumer.get("latertopic", "latergroup");
		assertEquals(0, first.ret);

		assertTrue(KfkProducer.getInstance().send("arrived later", "latertopic"));
		List<String> got = new ArrayList<String>();
		long end = System.currentTimeMillis() + 60000;
		// The loop is bounded by a 60 s deadline; each get that times out returns ret 0 and is
		// simply retried.
		while (got.isEmpty() && System.currentTimeMillis() < end) {
			ConsumerInstance.RetInfo ret = consumer.get("latertopic", "latergroup");
			if (ret.ret == 1) {
				got.add(ret.message);
			}
		}
		consumer.close();
		assertEquals(Collections.singletonList("arrived later"), got);
	}
}
