/*
 * Contract for a crawl task queue: add a task, take one back, and report how many are waiting.
 */
package com.tortanix.crawler.tmptask.workqueue;

import com.tortanix.crawler.tmptask.Task;

public interface IWorkQueue {
	public Task getTask() ;
	public long getQueueSize();
	public void putTask(Task task);
	
}
