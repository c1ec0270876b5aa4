/*
 * Manual check: fetches the cnblogs news page with MyCrawler, prints its HTML, then prints each
 * href that HtmlCleanerUtil.getAllHref returns for the page URL.
 */
package com.tortanix.crawler.tmptask.newscrawl.cnblogs;

import com.tortanix.crawler.utils.crawler.httpclient.MyCrawler;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import java.util.ArrayList;
import java.util.List;

public class Test {
	public static void main(String[] args){
		String url="http://news.cnblogs.com/";
		// Element 1 of the array returned by get is taken as the HTML.
		String html=new MyCrawler().get(url)[1];
		System.out.println(html);
		List<String> exceptStrs=new ArrayList<String>();
		exceptStrs.add("rss");
		exceptStrs.add("search");
		exceptStrs.add("javascript");
		
		List<String> includeStrs=new ArrayList<String>();
		includeStrs.add("c114.net");
		List<String> urls= HtmlCleanerUtil.getAllHref(url,html );
		for(String u:urls){
			System.out.println(u);
		}
	}
}
