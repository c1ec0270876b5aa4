package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CenetFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CenetFilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {

		// Only absolute URLs can be dropped; "enet.com.cn" may appear anywhere in them.
		if(url.startsWith("http")&&url.indexOf("enet.com.cn") < 0){
			log.info("url:"+url+" has been filtered!");
			return true;
		}
		return false;
	}

	@Override
	public String urlFormat(String url) {
		if(url.startsWith("?"))
			url = "/"+url;
		
		// Links starting with "https" also match this prefix and are returned untouched.
		if(!url.startsWith("http")){
			if(url.startsWith("/")){
				url = "http://www.enet.com.cn" +url;
			}else{
				url = "http://www.enet.com.cn/"+url;
			}
		}
		return url;
	}

}
