package com.tortanix.crawler.tmptask;

/**
 * One page to crawl. It goes through the queues as JSON
 * ({"url":…,"cid":…,"type":…,"host":…,"urlRule":…,"timeRule":…}), so it has only these six properties.
 */
public class Task {
	private String url;
	private String cid;
	private String type;
	private String host;
	private String urlRule;
	private String timeRule;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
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
