/*
 * Sends 100000 generated strings to the topic given in args[0], in batches of 499 through the
 * shared producer, and prints the elapsed milliseconds.
 */
package com.tortanix.crawler.kafka7.example;

import com.tortanix.crawler.kafka7.KfkProducer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProducerBatchTest {

	public static String topic = "batchinserttest";

	public static void main(String[] args) {
		topic = args[0];
		List<String> data = new ArrayList<String>();		
		for (int i = 0; i < 100000; i++) {
			data.add("testkafka" + i);
		}
		
		Date begin = new Date();
		Date end = new Date();

		begin = new Date();
		List<String> datas = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {
			datas.add(data.get(i));
			// 100000 messages make 200 full batches, which is 99800 messages, leaving 200 for the
			// final send below.
			if (datas.size() == 499) {
				KfkProducer.getInstance().send(topic, datas);
				datas.clear();
			}
		}
		KfkProducer.getInstance().send(topic, datas);
		end = new Date();
		System.out.println("batch put consumer time is "+(end.getTime() - begin.getTime()));

	}
}
