/*
 * Mutable bean for one crawled news page. BaseNewsThread.parseHtml fills url, cid, title, content,
 * keywords and creation_time, and run sets postTime from the task's time rule before writeTokfk
 * checks the entity and sends it.
 */
package com.tortanix.crawler.tmptask.newscrawl;

/**
 * 一条新闻; its JSON (url, cid, title, content, keywords, postTime, creation_time) is the Kafka
 * message.
 */
public class NewsEntity {
	private String url;
	private String cid;
	private String title;
	private String content;
	private String keywords;
	/**
	 * Stays null unless set. writeTokfk drops an entity whose postTime is null, and otherwise
	 * replaces the value with its formatted form.
	 */
	private String postTime;
	private long creation_time;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public long getCreation_time() {
		return creation_time;
	}

	public void setCreation_time(long creation_time) {
		this.creation_time = creation_time;
	}
}
