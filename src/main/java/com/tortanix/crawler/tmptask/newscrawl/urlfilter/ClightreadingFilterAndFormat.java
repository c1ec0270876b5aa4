package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class ClightreadingFilterAndFormat implements IUrlFilterAndFormat {
 private static Logger log = Logger.getLogger(ClightreadingFilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {	
		if(url.startsWith("http")&&(!url.startsWith("http://www.lightreading.com"))){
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
				url = "http://www.lightreading.com" +url;
			}else{
				url = "http://www.lightreading.com/"+url;
			}
		}
		return url;
	}

}
