/*
 * Worker run on its own thread by StartCnblogs; its filter accepts every page, so no page is
 * dropped here.
 */
package com.tortanix.crawler.tmptask.newscrawl.cnblogs;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.BaseNewsThread;

public class CnblogWorker extends BaseNewsThread{

	public CnblogWorker(String cid) {

	}


	@Override
	public boolean filter(String cid,String html,Task task) {
		return true;
		
	}

}
