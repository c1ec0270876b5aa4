package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CnblogUrlFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(Cc114FilterAndFormat.class);
	@Override
	public boolean urlFilter(String url) {
		// Relative URLs are kept; absolute ones need "news.cnblogs" somewhere in them.
		if((url.startsWith("http"))&&(url.indexOf("news.cnblogs") < 0)){		
				return true;
		}
		return false;
		}
	

	@Override
	public String urlFormat(String url) {
	
		// No separator is added, so the input should begin with "/".
		if(!url.startsWith("http")){
				url = "http://news.cnblogs.com" +url;
			}
		return url;
	}
	}
