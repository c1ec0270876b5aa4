/*
 * Runs the kafka7 producer and consumer against a ZooKeeper and broker that LocalKafka starts in
 * this JVM, with the crawl.kfk.* keys pinned to them. The test sends its messages before the read
 * thread starts, so it expects the new group to receive messages already stored on the topic.
 * stopBroker stops the consumer threads and closes the shared producer while the broker still
 * runs, then shuts the broker down.
 */
package com.tortanix.crawler.kafka7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class KfkProducerConsumerTest {

	private static LocalKafka kafka;

	@BeforeClass
	public static void startBroker() throws Exception {
		kafka = new LocalKafka().start();
		// pinKfkConfig reads zkConnect and brokerList, which start sets, so it must come after
		// start.
		kafka.pinKfkConfig();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		KfkConsumer.stopKfkConsumerThreads();
		KfkProducer.getInstance().close();
		kafka.stop();
	}

	@Test(timeout = 120000)
	public void messagesSentGoThroughTheBrokerToTheQueue() throws Exception {
		List<String> sent = Arrays.asList("first message", "second message", "third message");
		for (String msg : sent) {
			KfkProducer.getInstance().send("kfk7topic", msg);
		}

		BlockingQueue<String> queue = new LinkedBlockingQueue<String>();
		KfkConsumer.startReadThread(queue, "kfk7topic", 1, "kfk7group");
		List<String> got = new ArrayList<String>();
		// Stops at three messages or at the first poll that waits 60 s for nothing; assertEquals
		// then checks count and order together.
		while (got.size() < sent.size()) {
			String msg = queue.poll(60, TimeUnit.SECONDS);
			if (msg == null) {
				break;
			}
			got.add(msg);
		}
		assertEquals(sent, got);
	}

	@Test(timeout = 10000)
	public void anEmptyMessageOrTopicIsRefusedAtOnce() {
		// The 10 s timeout means both refusals must come back without waiting on the broker.
		assertFalse(KfkProducer.getInstance().send("kfk7topic", ""));
		assertFalse(KfkProducer.getInstance().send("", Arrays.asList("a message")));
	}
}
