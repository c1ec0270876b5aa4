package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class Cc114FilterAndFormat implements IUrlFilterAndFormat {
	 private static Logger log = Logger.getLogger(Cc114FilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {
		// Relative URLs are never dropped; the domain may appear anywhere in an absolute URL.
		if(url.startsWith("http")&&url.indexOf("c114.net") < 0){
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
				url = "http://www.c114.net" +url;
			}else{
				url = "http://www.c114.net/"+url;
			}
		}
		return url;
	}

}
