package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CoschinaFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CoschinaFilterAndFormat.class);

	@Override
	public boolean urlFilter(String url) {

		// Only absolute URLs containing "oschina.net/news/" are kept; relative ones always pass.
		if(url.startsWith("http")&&url.indexOf("oschina.net/news/") < 0){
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
				url = "http://www.oschina.net" +url;
			}else{
				url = "http://www.oschina.net/"+url;
			}
		}
		return url;
	}

}
