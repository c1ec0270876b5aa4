/*
 * Starts one embedded node for the whole class, with a temporary home directory and the HTTP port
 * taken from the properties file. Each test works on its own index, so tests do not see each
 * other's documents. Documents go in through ElastiProducer, as a list or one at a time. The count
 * comes from ElatiIndexManager. Reads go through ElastiConsumer's reader thread, which puts each
 * hit's JSON on a queue. Because indexing is not instantly searchable, every check polls the count
 * or drains the queue with a timeout.
 */
package com.tortanix.crawler.elasti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.tortanix.crawler.elasti.utils.ESClientFactory;
import com.tortanix.crawler.elasti.utils.PropertiesParser;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.stubs.EsNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Producer, scroll consumer and count of the elasti package against a real Elasticsearch 6.2.4 node started here on
 * the port of ../etc/elasticsearch_148.properties. Needs the mapping fragments in the working
 * directory (target/).
 */
public class ElastiTest {

	/**
	 * The node's data lives here, and JUnit deletes the folder after the class finishes.
	 */
	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	private static final String SERVER_1 = "../etc/elasticsearch_148.properties";

	private static EsNode node;

	@BeforeClass
	public static void startNode() throws Exception {
		// The broker list is host:port, so split(":")[1] is the port. 9300-9400 is the range the
		// node may bind for transport.
		String brokers = new PropertiesParser(SERVER_1).getStringProperty("crawl.elasticsearch.metadata.broker.list");
		node = EsNode.startNode(home.getRoot().getPath(), brokers.split(":")[1], "9300-9400");
	}

	@AfterClass
	public static void stopNode() throws Exception {
		node.close();
	}

	@Test
	public void bulkAndSingleSendsAreCounted() throws Exception {
		// cacheNum is the producer's configured cache size, so the list fills exactly one batch
		// and the extra send is a single document.
		int cacheNum = new PropertiesParser(SERVER_1).getIntProperty("crawl.elasticsearch.producer.max.cache.num");
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, "t_count_content", "docs");
		List<String> docs = new ArrayList<String>();
		for (int i = 0; i < cacheNum; i++) {
			docs.add(doc(i));
		}
		producer.sendMessageToEs(docs);
		producer.send(doc(cacheNum));

		// getImportESNum must count only the documents of the list, while the index count also
		// includes the single send, giving cacheNum + 1.
		assertEquals(cacheNum, producer.getImportESNum());
		assertEquals(cacheNum + 1, waitCount("t_count_content", cacheNum + 1));
	}

	@Test
	public void readThreadReturnsTheDocsOfATermOverSeveralPages() throws Exception {
		fill("t_term_content", 250);

		// doc gives siteid i % 2, so siteid 1 selects the 125 odd i below 250. That is more than
		// one page, so the reader must follow the scroll.
		Set<String> expected = new HashSet<String>();
		for (int i = 1; i < 250; i += 2) {
			expected.add("d-" + i);
		}
		assertEquals(expected, read("t_term_content", "{\"must\":{\"term\":{\"siteid\":1}}}"));
	}

	@Test
	public void mustNotRangeTakesDocsOut() throws Exception {
		fill("t_range_content", 30);

		// The range 10 to 20 takes out the odd pubtimes 11 to 19, leaving 1, 3, 5, 7, 9 and 21 to
		// 29: ten documents.
		Set<String> expected = new HashSet<String>();
		for (int i = 1; i < 30; i += 2) {
			if (i < 10 || i > 20) {
				expected.add("d-" + i);
			}
		}
		assertEquals(expected, read("t_range_content",
				"{\"must\":{\"term\":{\"siteid\":1}},\"mustNot\":{\"range\":{\"pubtime\":{\"from\":10,\"to\":20}}}}"));
	}

	@Test
	public void shouldRegexpAloneSelectsItsDocs() throws Exception {
		fill("t_regexp_content", 30);

		// The pattern must match the whole url, so only news/10 to news/19 qualify, from both
		// siteids.
		Set<String> expected = new HashSet<String>();
		for (int i = 10; i < 20; i++) {
			expected.add("d-" + i);
		}
		assertEquals(expected, read("t_regexp_content",
				"{\"should\":{\"regexp\":{\"url\":\"http://127.0.0.1/news/1[0-9]\"}}}"));
	}

	@Test
	public void conditionKeyWithoutHandlerClassReadsNothing() throws Exception {
		fill("t_unknown_content", 10);

		// The key is spelled must_not, unlike the mustNot used above. No handler exists for it, so
		// the read must return an empty set, not every document.
		assertEquals(new HashSet<String>(), read("t_unknown_content",
				"{\"must_not\":{\"term\":{\"siteid\":1}}}"));
	}

	@Test
	public void userSuffixCreatesTheIndexWithTheUserMapping() throws Exception {
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, "t_map_user", "docs");
		producer.send("{\"_id_\":\"u1\",\"userid\":\"1\",\"name\":\"Alice Smith\"}");
		producer.send("{\"_id_\":\"u2\",\"userid\":\"2\",\"name\":\"Alice\"}");
		assertEquals(2, waitCount("t_map_user", 2));

		// "name" is a keyword in the user mapping, so the whole value is one term.
		Set<String> expected = new HashSet<String>();
		expected.add("u1");
		assertEquals(expected, read("t_map_user", "{\"must\":{\"term\":{\"name\":\"Alice Smith\"}}}"));
	}

	@Test
	public void secondProducerForAnExistingIndexGoesOnWorking() throws Exception {
		ElastiProducer first = ElastiProducer.getInstance(0, 1, "t_again_content", "docs");
		first.send(doc(1));
		// As in a new process: the index exists in ES but neither map has seen it.
		ElastiProducer.elastiProducerMap.remove("1#t_again_content");
		ESClientFactory.indexMap.remove("1#t_again_content");

		ElastiProducer second = ElastiProducer.getInstance(0, 1, "t_again_content", "docs");
		second.send(doc(2));

		assertNotSame(first, second);
		assertEquals(2, waitCount("t_again_content", 2));
	}

	@Test
	public void docsTheServerRejectsAreNotCounted() throws Exception {
		int cacheNum = new PropertiesParser(SERVER_1).getIntProperty("crawl.elasticsearch.producer.max.cache.num");
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, "t_reject_content", "docs");
		List<String> docs = new ArrayList<String>();
		for (int i = 0; i < cacheNum - 1; i++) {
			docs.add(doc(i));
		}
		// pubtime holds text where the others hold a number, so the server rejects this document.
		// Only cacheNum - 1 documents may be searchable or counted.
		docs.add("{\"_id_\":\"bad\",\"siteid\":1,\"pubtime\":\"yesterday\"}");
		producer.sendMessageToEs(docs);

		assertEquals(cacheNum - 1, waitCount("t_reject_content", cacheNum - 1));
		assertEquals(cacheNum - 1, producer.getImportESNum());
	}

	@Test
	public void docWithoutIdIsLeftOutOfItsBatch() throws Exception {
		int cacheNum = new PropertiesParser(SERVER_1).getIntProperty("crawl.elasticsearch.producer.max.cache.num");
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, "t_noid_content", "docs");
		List<String> docs = new ArrayList<String>();
		for (int i = 0; i < cacheNum - 1; i++) {
			docs.add(doc(i));
		}
		// This document has no "_id_", so the producer drops it from the batch. The following
		// single send brings the index count to cacheNum, while getImportESNum stays at cacheNum -
		// 1.
		docs.add("{\"siteid\":1}");
		producer.sendMessageToEs(docs);
		producer.send(doc(100));

		assertEquals(cacheNum - 1, producer.getImportESNum());
		assertEquals(cacheNum, waitCount("t_noid_content", cacheNum));
	}

	private static String doc(int i) {
		// For example, doc(3) is id d-3, siteid 1, url news/3, title news 3, pubtime 3.
		return "{\"_id_\":\"d-" + i + "\",\"siteid\":" + (i % 2) + ",\"url\":\"http://127.0.0.1/news/" + i
				+ "\",\"title\":\"news " + i + "\",\"pubtime\":" + i + "}";
	}

	/** Sends n documents through the producer in lists and waits until all are searchable. */
	private static void fill(String index, int n) throws Exception {
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, index, "docs");
		List<String> docs = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			docs.add(doc(i));
		}
		producer.sendMessageToEs(docs);
		assertEquals(n, waitCount(index, n));
	}

	/** Polls the count until it reaches expected or 30 s pass; returns the last count. */
	private static long waitCount(String index, long expected) throws InterruptedException {
		long count = 0;
		// The loop allows at most 150 waits of 200 ms, which is 30 s. Sleeping before the first
		// check gives a fresh index time to refresh.
		for (int i = 0; i < 150 && count != expected; i++) {
			Thread.sleep(200);
			count = ElatiIndexManager.getInstance(1).getindexNum(index);
		}
		return count;
	}

	/** The "_id_" of every document the reader puts on the queue until it stays empty for 3 s. */
	private static Set<String> read(String index, String conditions) throws Exception {
		BlockingQueue<String> queue = new LinkedBlockingQueue<String>();
		ElastiConsumer.startReadThread(queue, index, conditions);
		Set<String> ids = new HashSet<String>();
		String hit;
		// Reading stops at the first 3 s gap with no hit. The set collapses any document that is
		// delivered twice.
		while ((hit = queue.poll(3, TimeUnit.SECONDS)) != null) {
			Map<String, Object> source = JsonUtils.parseObject(hit);
			ids.add(source.get("_id_").toString());
		}
		return ids;
	}
}
