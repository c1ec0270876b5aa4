/*
 * Manual check that downloads one article page, prints its raw HTML, and prints the text of the
 * created-date span. These are the same steps getTimeByPath uses to find a post time.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

public class Test {

	public static void main(String[] args) {
		String url = "https://opensource.com/business/15/4/interview-barzan-mozafari";
		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		System.out.println(html);
		String xpath = "//span[@class='created-date']";
		HtmlCleaner cleaner= new HtmlCleaner();
		TagNode root = cleaner.clean(html);
		System.out.println(HtmlCleanerUtil.getContentByXpath(root, xpath, "", "text"));
	}
}
