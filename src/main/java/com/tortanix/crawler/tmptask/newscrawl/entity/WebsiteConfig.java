/*
 * Plain bean holding one website's crawl settings, with getters and setters only. No field is
 * checked, so any may be null. Four of its fields share names with Task's (cid, host, urlRule,
 * timeRule); startUrl is the fifth.
 */
package com.tortanix.crawler.tmptask.newscrawl.entity;

/**
 * One line of ../etc/websiteconfig: cid, host, startUrl, urlRule and the optional timeRule.
 */
public class WebsiteConfig {
	private String cid;
	private String host;
	private String startUrl;
	private String urlRule;
	/**
	 * Optional; it may stay null.
	 */
	private String timeRule;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getStartUrl() {
		return startUrl;
	}

	public void setStartUrl(String startUrl) {
		this.startUrl = startUrl;
	}

	public String getUrlRule() {
		return urlRule;
	}

	public void setUrlRule(String urlRule) {
		this.urlRule = urlRule;
	}

	public String getTimeRule() {
		return timeRule;
	}

	public void setTimeRule(String timeRule) {
		this.timeRule = timeRule;
	}
}
