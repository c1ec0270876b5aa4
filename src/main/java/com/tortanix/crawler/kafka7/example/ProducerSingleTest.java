/*
 * Sends 100 generated messages one at a time, two seconds apart, and prints the elapsed
 * milliseconds. The topic is args[0] if given, otherwise the default.
 */
package com.tortanix.crawler.kafka7.example;

import com.tortanix.crawler.kafka7.KfkProducer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProducerSingleTest {

	public static String topic = "singleinserttest";

	public static void main(String[] args) {
		if (!(args.length==0)){
			topic = args[0];
		}
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < 100; i++) {
			data.add("testkafka" + i);
		}
		Date begin = new Date();

		for (int i = 0; i < data.size(); i++) {
			try {
				System.out.println("sleep 2000ms");
				Thread.currentThread().sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			KfkProducer.getInstance().send(topic, data.get(i));
		}
		// The elapsed time includes the 100 sleeps of 2 seconds each, so it is at least 200000 ms.
		Date end = new Date();
		System.out.println("single put consumer time is "+(end.getTime() - begin.getTime()));
	}
}
