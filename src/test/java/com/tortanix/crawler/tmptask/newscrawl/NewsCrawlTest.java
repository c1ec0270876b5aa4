/*
 * Drives the news crawl end to end: a seed built from command-line style arguments goes onto a
 * Redis queue, one NewsThread worker fetches pages from PageServer, and the extracted articles are
 * read back from a Kafka topic of LocalKafka. The first test checks which pages were fetched and
 * how often, that the queue is empty afterwards, and the fields of each article message. The
 * second checks how addTask turns links found under a seed into queued tasks. Both tests set the
 * static WorkQueueRedis.queueName to a fresh name first, so Redis must run but need not be empty.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortanix.crawler.kafka7.KfkConsumer;
import com.tortanix.crawler.kafka7.KfkProducer;
import com.tortanix.crawler.kafka7.LocalKafka;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.tmptask.PageServer;
import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.workqueue.WorkQueueRedis;
import com.tortanix.crawler.utils.redisutils.RedisUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The news crawl with the Redis of test.sh, pages on loopback and a broker in this JVM.
 */
public class NewsCrawlTest {
	private static LocalKafka kafka;
	private static PageServer site;

	@BeforeClass
	public static void start() throws Exception {
		kafka = new LocalKafka().start();
		kafka.pinKfkConfig();
		site = new PageServer("../etc/pages/news.cnblogs.com");
	}

	@AfterClass
	public static void stop() throws Exception {
		KfkProducer.getInstance().close();
		site.stop();
		kafka.stop();
	}

	@Test(timeout = 180000)
	public void seedIsCrawledAlongItsUrlRuleAndEachArticleGoesToKafkaOnce() throws Exception {
		// a queue of this run only, so a crawler on this machine is not disturbed
		WorkQueueRedis.queueName = "news_queue_test_" + System.nanoTime();
		// Static and set before the worker starts, so every article of this run goes to a topic of
		// this test.
		BaseNewsThread.topic = "poc_news_test";
		String host = site.base;
		StartNewsCrawl.addStartRulFromArgs(new String[] { "1", "Ccnblogs", host, host + "/",
				host.replace(".", "\\.") + "/n/\\d+/", "//span[@class='time']" });
		Thread worker = new Thread(new NewsThread());
		// A daemon, so the worker still polling the queue does not keep the JVM alive after the
		// tests.
		worker.setDaemon(true);
		worker.start();

		long end = System.currentTimeMillis() + 60000;
		// Waits until both articles have been fetched or 60 s pass.
		while ((site.count("/n/101/") == 0 || site.count("/n/102/") == 0) && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		// time for the worker to take the links of the last page
		Thread.sleep(3000);
		assertEquals(1, site.count("/"));
		// both articles link to each other: each is fetched once
		assertEquals(1, site.count("/n/101/"));
		assertEquals(1, site.count("/n/102/"));
		// not matched by the urlRule, and an image link that matches it
		assertEquals(0, site.count("/about.html"));
		assertEquals(0, site.count("/n/101/producer.png"));
		// After the pause the queue must be drained, with no link left waiting.
		assertEquals(0, RedisUtil.getSize(WorkQueueRedis.queueName));

		// runFlag is static and shared by every consumer in this JVM, so it is set to true before
		// the read thread is started.
		KfkConsumer.runFlag = true;
		BlockingQueue<String> got = new LinkedBlockingQueue<String>();
		KfkConsumer.startReadThread(got, "poc_news_test", 1, "newscrawltest");
		Map<String, Map<String, Object>> byUrl = new HashMap<String, Map<String, Object>>();
		// Messages are keyed by url, so the checks do not depend on the order the two articles
		// arrive in.
		for (int i = 0; i < 2; i++) {
			String msg = got.poll(60, TimeUnit.SECONDS);
			assertNotNull(msg);
			Map<String, Object> news = JsonUtils.parseObject(msg);
			byUrl.put((String) news.get("url"), news);
		}
		// the list page itself is left out (Ccnblogs list url filter)
		assertNull(got.poll(3, TimeUnit.SECONDS));

		Map<String, Object> kafkaNews = byUrl.get(host + "/n/101/");
		assertEquals("Ccnblogs", kafkaNews.get("cid"));
		assertEquals("Kafka 0.8.2 released with a new producer", kafkaNews.get("title"));
		// On failure the whole content is the assertion message.
		assertTrue((String) kafkaNews.get("content"), ((String) kafkaNews.get("content")).contains("offset management inside Kafka"));
		assertEquals("kafka,producer", kafkaNews.get("keywords"));
		assertEquals("2015-04-16", kafkaNews.get("postTime"));
		// Cast to Number so the check passes whether the parser gives an Integer or a Long.
		assertTrue(((Number) kafkaNews.get("creation_time")).longValue() > 0);
		assertEquals("2015-04-15", byUrl.get(host + "/n/102/").get("postTime"));
	}

	@Test
	public void aChineseNewsSeedQueuesTheLinksOnItsSite() {
		WorkQueueRedis.queueName = "news_queue_test_" + System.nanoTime();
		StartChineseNews.addChineseNewsStartUrl();
		// The test expects two start tasks: the first serves as the parent for addTask and the
		// second is dropped, so the size checked below counts only what addTask queues.
		Task cnblogs = BaseNewsThread.queue.getTask();
		BaseNewsThread.queue.getTask();
		// The relative link is queued as an absolute URL on the seed's host; the link to another
		// host is not queued, which leaves a size of 1.
		BaseNewsThread.addTask(Arrays.asList("/n/5731/", "http://www.cnblogs.com/"), cnblogs);
		assertEquals(1, RedisUtil.getSize(WorkQueueRedis.queueName));
		assertEquals("http://news.cnblogs.com/n/5731/", BaseNewsThread.queue.getTask().getUrl());
	}
}
