/*
 * Declares a worker thread type for the lupaworld crawl whose constructor ignores its cid and
 * whose filter accepts every page.
 */
package com.tortanix.crawler.tmptask.newscrawl.Clupaworld;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

public class ClupaworldWorker extends BaseNewsThread {

	public ClupaworldWorker(String cid) {
	}

	@Override
	public boolean filter(String cid, String html, Task task) {
		return true;
	}

}
