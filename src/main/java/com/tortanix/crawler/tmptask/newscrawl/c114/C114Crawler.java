/*
 * Fetches one news listing page with default request headers, prints its raw HTML, then collects
 * the links found in that HTML and prints each on its own line; it runs as a standalone program
 * through main.
 */
package com.tortanix.crawler.tmptask.newscrawl.c114;

import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import java.util.ArrayList;
import java.util.List;

public class C114Crawler
{
	
	public static void addStartUrl(String url){
		Task task =new Task();
		task.setUrl(url);
	}
	
	public static void main(String[] args){
		String url = "http://www.c114.net/news/82.html";
 		// Only element 0 of the returned array is used, as the page HTML; the page url is passed
 		// again to getAllHref together with that HTML.
 		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		System.out.println(html);
		List<String> exceptStrs = new  ArrayList<String>();
		exceptStrs.add("rss");
		exceptStrs.add("search");
		exceptStrs.add("javascript");
		List<String> includeStrs = new  ArrayList<String>();
		includeStrs.add("c114.net");
		List<String> urls = HtmlCleanerUtil.getAllHref(url,html);
		for (String ur : urls) {
			System.out.println(ur);
		}
	}
	
}
