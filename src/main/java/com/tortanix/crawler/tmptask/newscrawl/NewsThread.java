/*
 * A news worker whose filter accepts every page for any cid.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

public class NewsThread extends BaseNewsThread{
	public boolean filter(String cid,String html,Task task) {
		return true;
	}
}
