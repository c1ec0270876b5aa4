/*
 * Keeps crawl tasks as JSON strings in Redis under the key queueName, and skips any task whose URL
 * MD5 is already recorded in a static Bloom filter. That filter is held in this JVM, not in Redis.
 * getTask waits with a 3000 timeout argument, then turns the returned string back into a Task.
 */
package com.tortanix.crawler.tmptask.workqueue;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.bloomfilter.BloomFilter;
import com.tortanix.crawler.loginutil.DataUtil;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.redisutils.RedisUtil;

import org.apache.log4j.Logger;

public class WorkQueueRedis implements IWorkQueue
{
	public static String queueName = "news_queue";
	public static BloomFilter bloomFilter=new BloomFilter();
	private static Logger log = Logger.getLogger(WorkQueueRedis.class);

	public void putTask(Task task) {
		if(!bloomFilter.exist(DataUtil.calcMD5(task.getUrl())))
		{
			log.info("add task :"+ JsonUtils.toJSONString(task));
			// The task is serialised to JSON once for the log and again for storage; the third
			// argument passed to addElement is an empty string.
			RedisUtil.addElement(queueName, JsonUtils.toJSONString(task), "");
			bloomFilter.add(DataUtil.calcMD5(task.getUrl()));
		}
	}

	@Override
	public long getQueueSize() {
		return RedisUtil.getSize(queueName);
	}

	public Task getTask() {
		// If the string is missing or cannot be parsed into a Task, the exception is printed and
		// null is returned, so callers must handle null.
		String taskStr = RedisUtil.bGetElement(queueName,3000);
		Task task =null;
	    try {
			task =JsonUtils.extractObject(taskStr, Task.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return task;
	}

}
