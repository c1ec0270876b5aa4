/*
 * Keeps crawl tasks in an in-memory blocking deque bounded at 10,000,000 entries, and skips any
 * task whose URL MD5 is already recorded in a Bloom filter. The queue, the filter and the other
 * fields are static, so every instance shares them. putTask blocks while the deque is full, and
 * getTask blocks until a task arrives, returning null if interrupted.
 */
package com.tortanix.crawler.tmptask.workqueue;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.bloomfilter.BloomFilter;
import com.tortanix.crawler.loginutil.DataUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.log4j.Logger;

public class WorkQueueRAM implements IWorkQueue {

	public static String queueName = "news_queue";
	public static BloomFilter bloomFilter=new BloomFilter();
	private static Logger log = Logger.getLogger(WorkQueueRAM.class);

	public static LinkedBlockingDeque<Task> queue = new LinkedBlockingDeque<Task>(10000000);
	public static Map<String, Integer> downloadedUrl = new ConcurrentHashMap<String, Integer>();

	public void putTask(Task task) {
		// The filter is checked before enqueuing and updated afterwards, so a URL is never queued
		// again once it has been added, even after its task has been taken.
		if(!bloomFilter.exist(DataUtil.calcMD5(task.getUrl())))
		{
			try {
				queue.put(task);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			bloomFilter.add(DataUtil.calcMD5(task.getUrl()));
		}
	}

	@Override
	public long getQueueSize() {
		return queue.size();
	}

	public Task getTask() {
		Task task =null;
		try {
			task=queue.take();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return task;
	}

}
