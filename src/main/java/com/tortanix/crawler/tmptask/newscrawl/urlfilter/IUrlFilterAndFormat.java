package com.tortanix.crawler.tmptask.newscrawl.urlfilter;

/**
 * Per-site rule: decides whether a link is dropped and makes relative links absolute.
 */
public interface IUrlFilterAndFormat {
	/**
	 * 过滤url
	 * @param url
	 * @return true 表示需要过滤掉
	 */
	public boolean urlFilter(String url);
	
	/**
	 * 格式化url
	 * @param url
	 */
	public String urlFormat(String url);
	
	

}
