/*
 * Keeps links containing ple.zdnet.com.cn and makes relative links absolute on that host;
 * urlFilter returns true for a link to drop.
 */
package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CzdnetFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CzdnetFilterAndFormat.class);

	@Override
	public boolean urlFilter(String url) {

		// Only the "ple.zdnet.com.cn" host is kept, matched anywhere in an absolute URL.
		if(url.startsWith("http")&&url.indexOf("ple.zdnet.com.cn") < 0){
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
				url = "http://ple.zdnet.com.cn" +url;
			}else{
				url = "http://ple.zdnet.com.cn/"+url;
			}
		}
		return url;
	}
}
