package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CopensourceFilterAndFormat implements IUrlFilterAndFormat {
	private static Logger log = Logger.getLogger(CopensourceFilterAndFormat.class);

	@Override
	public boolean urlFilter(String url) {
	
		if(url.startsWith("http")&&(!url.startsWith("https://opensource.com"))&&(!url.startsWith("http://opensource.com"))){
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
				// Relative links are always given the https form, which passes urlFilter.
				url = "https://opensource.com" +url;
			}else{
				url = "https://opensource.com/"+url;
			}
		}
		return url;
	}
	
	public static void main(String[] args) {
		CopensourceFilterAndFormat copensourceFilterAndFormat = new CopensourceFilterAndFormat();
		// Prints false because the http prefix is accepted.
		System.out.println(copensourceFilterAndFormat.urlFilter("http://opensource.com/how-submit-article"));
	}

}
