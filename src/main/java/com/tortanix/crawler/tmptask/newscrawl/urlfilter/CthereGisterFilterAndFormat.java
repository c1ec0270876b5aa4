package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import org.apache.log4j.Logger;

public class CthereGisterFilterAndFormat implements IUrlFilterAndFormat {
	 private static Logger log = Logger.getLogger(CthereGisterFilterAndFormat.class);
		@Override
		public boolean urlFilter(String url) {
		
			 // Only http prefixes are accepted, so an https link to the same site returns true and
			 // is dropped.
			 if(url.startsWith("http")&&(!url.startsWith("http://theregister.co.uk"))&&(!url.startsWith("http://www.theregister.co.uk"))){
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
					url = "http://www.theregister.co.uk" +url;
				}else{
					url = "http://www.theregister.co.uk/"+url;
				}
			}
			return url;
		}

}
