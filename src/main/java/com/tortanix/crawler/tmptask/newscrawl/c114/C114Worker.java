/*
 * Worker run on its own thread by StartC114; its filter accepts every page regardless of cid, HTML
 * or task.
 */
package com.tortanix.crawler.tmptask.newscrawl.c114;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

public class C114Worker extends BaseNewsThread{

	public C114Worker(String cid) {
		
	}

	@Override
	public boolean filter(String cid,String html,Task task) {
		// Nothing is rejected at this stage.
		return true;
		
	}

}
