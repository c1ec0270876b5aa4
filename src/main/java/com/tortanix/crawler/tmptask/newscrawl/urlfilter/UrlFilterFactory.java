/*
 * Maps channel ids to the IUrlFilterAndFormat used for each site. The map is filled once when the
 * class loads, and getFilterAndFormat looks up the handler by id.
 */
package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UrlFilterFactory {
/**
 * Keys are case-sensitive; "infoq" is lowercase while every other key starts with "C". The map is
 * public and can be changed at runtime.
 */
public static Map<String,IUrlFilterAndFormat> filters = new ConcurrentHashMap<String,IUrlFilterAndFormat>();

	static{
		filters.put("Cc114", new Cc114FilterAndFormat());
		filters.put("Clupaworld", new ClupaworldFilterAndFormat());
		filters.put("Ccnblogs", new CnblogUrlFilterAndFormat());
		filters.put("Ccsdn",  new CcsdnFilterAndFormat());
		filters.put("Cenet", new CenetFilterAndFormat());
		filters.put("infoq", new CinfoqFilterAndFormat());
		filters.put("Clightreading", new ClightreadingFilterAndFormat ());
		filters.put("Copensource", new CopensourceFilterAndFormat ());
		filters.put("Coschina", new CoschinaFilterAndFormat());
		filters.put("Ctheregister", new CthereGisterFilterAndFormat());
		filters.put("Czdnet", new CzdnetFilterAndFormat());
		
	}
	
	public static IUrlFilterAndFormat getFilterAndFormat(String cid) {
		 // Returns null for an id with no entry, so callers must handle that case. A null cid
		 // throws NullPointerException, because ConcurrentHashMap does not accept null keys.
		 return filters.get(cid);
	}
	

}
