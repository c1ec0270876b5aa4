package com.tortanix.crawler.elasti.example;

import com.tortanix.crawler.elasti.ElastiConsumer;
import com.tortanix.crawler.elasti.ElastiProducer;
import com.tortanix.crawler.elasti.ElatiIndexManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Creates the index example_content on ES server 1, sends ten documents as one list (one bulk when
 * crawl.elasticsearch.producer.max.cache.num is 10) and two one by one, prints the count, then reads
 * back the documents of site 2.
 */
public class ElastiExample {

	public static void main(String[] args) throws Exception {
		String indexName = "example_content";
		ElastiProducer producer = ElastiProducer.getInstance(0, 1, indexName, "docs");

		List<String> docs = new ArrayList<String>();
		for(int i = 1; i <= 10; i++){
			docs.add(doc(i));
		}
		producer.sendMessageToEs(docs);
		producer.send(doc(11));
		producer.send(doc(12));
		System.out.println("sent in bulk: " + producer.getImportESNum());

		// New documents become searchable after the index refreshes (about a second).
		ElatiIndexManager manager = ElatiIndexManager.getInstance(1);
		long count = 0;
		for(int i = 0; i < 60 && count < 12; i++){
			Thread.sleep(500);
			count = manager.getindexNum(indexName);
		}
		System.out.println("documents in " + indexName + ": " + count);

		BlockingQueue<String> queue = new LinkedBlockingQueue<String>();
		ElastiConsumer.startReadThread(queue, indexName, "{\"must\":{\"term\":{\"siteid\":2}}}");
		String hit;
		while((hit = queue.poll(5, TimeUnit.SECONDS)) != null){
			System.out.println("site 2: " + hit);
		}
		// The producer's checker thread never ends.
		System.exit(0);
	}

	private static String doc(int i){
		return "{\"_id_\":\"doc-" + i + "\",\"siteid\":" + (i % 2 + 1) + ",\"url\":\"http://127.0.0.1/news/" + i
				+ "\",\"title\":\"news " + i + "\",\"content\":\"text of news " + i + "\",\"pubtime\":" + i + "}";
	}
}
