package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CinfoqFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CinfoqFilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {
	
		 // This is a plain substring test, so "infoq.com/cn" appearing anywhere in the URL keeps
		 // the link.
		 if(url.startsWith("http")&&url.indexOf("infoq.com/cn") < 0){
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
				url = "http://www.infoq.com" +url;
			}else{
				url = "http://www.infoq.com/"+url;
			}
		}
		return url;
	}
	

}
