/*
 * Keeps crawled links on cloud.csdn.net and makes relative ones absolute on that host; urlFilter
 * answers true for links to drop, and urlFormat passes through any link beginning with "http".
 */
package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CcsdnFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CcsdnFilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {

		// Only absolute URLs can be dropped; "cloud.csdn.net" may appear anywhere in them.
		if(url.startsWith("http")&&url.indexOf("cloud.csdn.net") < 0){
			log.info("url:"+url+" has been filtered!");
			return true;
		}
		return false;
	}

	@Override
	public String urlFormat(String url) {
		if(url.startsWith("?"))
			url = "/"+url;
		
		if(!url.startsWith("http")){
			if(url.startsWith("/")){
				url = "http://cloud.csdn.net" +url;
			}else{
				url = "http://cloud.csdn.net/"+url;
			}
		}
		return url;
	}

}
