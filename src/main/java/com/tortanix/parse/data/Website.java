/*
 * Holds one site's configuration as read from storage. Most members are plain fields with
 * accessors. The list and item URL rules are maps whose "pattern" entry holds regular expressions.
 * These are compiled on first request and cached. Setting either map drops its cache, so the next
 * request compiles the new patterns.
 */
package com.tortanix.parse.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Website {
	private int rid;
	private String cid;
	private String homepage;
	private String location;
	private String projname;
	private int status;
	private int weight;
	private int cleantag;
	private int parsetype;
	private int iidtype;
	/**
	 * Rule map whose "pattern" key is read as a List of regex strings.
	 */
	private Map<String, Object> listurlrule;
	private Map<String, Object> itemurlrule;
	/**
	 * Compiled forms of the rule maps' patterns; null means not yet compiled.
	 */
	private List<Pattern> listurlrulepattern;
	private List<Pattern> itemurlrulepattern;
	private String comment;
	private String createtime;
	private String moditime;
	private int plugintag;
	
	public int getPlugintag() {
		return plugintag;
	}

	public void setPlugintag(int plugintag) {
		this.plugintag = plugintag;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getHomepage() {
		return homepage;
	}

	public void setHomepage(String homepage) {
		this.homepage = homepage;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getProjname() {
		return projname;
	}

	public void setProjname(String projname) {
		this.projname = projname;
	}

	public int getParsetype() {
		return parsetype;
	}

	public void setParsetype(int parsetype) {
		this.parsetype = parsetype;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getCleantag() {
		return cleantag;
	}

	public void setCleantag(int cleantag) {
		this.cleantag = cleantag;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getModitime() {
		return moditime;
	}

	public void setModitime(String moditime) {
		this.moditime = moditime;
	}

	public Map<String, Object> getItemurlrule() {
		return itemurlrule;
	}
	
	/**
	 * Compiles the item patterns only on the first call and returns the cached list afterwards.
	 * With no map or no "pattern" entry, the list is empty. A "pattern" value that is not a list
	 * of strings throws ClassCastException, and a bad regex throws PatternSyntaxException.
	 */
	@SuppressWarnings("unchecked")
	public List<Pattern> getItemurlrulePatterns() {
		Map<String, Object> ruleMap = getItemurlrule();
		if (itemurlrulepattern == null) {
			itemurlrulepattern = new ArrayList<Pattern>();
			if (ruleMap != null && ruleMap.get("pattern") != null) {
				List<String>pstrs = (List<String>) ruleMap.get("pattern");
				for (String p : pstrs) {
					Pattern pattern = Pattern.compile(p);
					itemurlrulepattern.add(pattern);
				}
			}
		}
		return itemurlrulepattern;
	}

	public Map<String, Object> getListurlrule() {
		return listurlrule;
	}
	
	/**
	 * Works like getItemurlrulePatterns, but for the list URL rule.
	 */
	@SuppressWarnings("unchecked")
	public List<Pattern> getListurlrulePatterns() {
		Map<String, Object> ruleMap = getListurlrule();
		if (listurlrulepattern == null) {
			listurlrulepattern = new ArrayList<Pattern>();
			if (ruleMap != null && ruleMap.get("pattern") != null) {
				List<String>pstrs = (List<String>) ruleMap.get("pattern");
				for (String p : pstrs) {
					Pattern pattern = Pattern.compile(p);
					listurlrulepattern.add(pattern);
				}
			}
		}
		return listurlrulepattern;
	}

	public void setItemurlrule(Map<String, Object> itemurlrule) {
		this.itemurlrule = itemurlrule;
		// Clearing the cache makes the next getItemurlrulePatterns call rebuild the list from the
		// new map.
		itemurlrulepattern = null;
	}

	public void setListurlrule(Map<String, Object> listurlrule) {
		this.listurlrule = listurlrule;
		// Clearing the cache makes the next getListurlrulePatterns call rebuild the list from the
		// new map.
		listurlrulepattern = null;
	}

	public int getIidtype() {
		return iidtype;
	}

	public void setIidtype(int iidtype) {
		this.iidtype = iidtype;
	}
}
