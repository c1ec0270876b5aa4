/*
 * Creates start tasks for three English news sites, giving each a URL and a cid that matches a
 * BfdUtilsConstants identifier.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.tmptask.Task;

public class AddStartUrl {
	public static void addAllStartUrl(){
		Task opensourceTask = new Task();
		opensourceTask.setUrl("https://opensource.com/");
		opensourceTask.setCid("Copensource");
		Task lightReadingTask = new Task();
		lightReadingTask.setUrl("http://www.lightreading.com/");
		lightReadingTask.setCid("Clightreading");
		Task theregisterTask = new Task();
		theregisterTask.setUrl("http://www.theregister.co.uk/");
		theregisterTask.setCid("Ctheregister");
	}
}
