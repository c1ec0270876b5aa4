package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class ClupaworldFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(ClupaworldFilterAndFormat.class);

	@Override
	public boolean urlFilter(String url) {

		// Any string starting with "http" is treated as absolute, which includes https links;
		// relative links are never filtered here.
		if(url.startsWith("http")&&url.indexOf("lupaworld.com") < 0){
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
				url = "http://www.lupaworld.com" +url;
			}else{
				url = "http://www.lupaworld.com/"+url;
			}
		}
		return url;
	}

}
