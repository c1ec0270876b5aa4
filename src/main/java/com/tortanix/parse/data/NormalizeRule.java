/*
 * Holds one site's list-URL regular expressions as strings and compiles them on demand into a
 * cached pattern set. setListpattern clears the cache so the next getPatterns call rebuilds it.
 */
package com.tortanix.parse.data;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NormalizeRule {
	private final static Log LOG = LogFactory.getLog(NormalizeRule.class);
	private long rid;
	private String cid;
	private Set<String> listpattern;
	private Set<Pattern> patterns;

	public Set<String> getListpattern() {
		return listpattern;
	}
	public long getRid() {
		return rid;
	}
	public void setListpattern(Set<String> listpattern) {
		this.listpattern = listpattern;
		patterns = null;
	}
	public void setRid(long rid) {
		this.rid = rid;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	} 
	
	/**
	 * Strings that fail to compile are logged and skipped. When the string set is null or empty
	 * the cache stays unset, so each call returns a new empty set.
	 */
	public Set<Pattern> getPatterns(){
		if(patterns == null){
			Set<Pattern> set = new HashSet<Pattern>();
			if(listpattern!= null && listpattern.size() > 0){
				for(String lpattern : listpattern){
					Pattern pattern;
					try {
						pattern = Pattern.compile(lpattern);
						set.add(pattern);
					} catch (Exception e) {
						LOG.warn("", e);
					}
				}
				patterns = set;
			}
			return set;
		}
		return patterns;
	}
}
