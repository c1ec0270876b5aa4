/*
 * Fetches one page with MyCrawler and parses element 1 of the result as HTML. It then prints tag
 * names four ways so HtmlCleaner's traversal methods can be compared. getAllChildren and
 * getChildTagList cover only the root's direct children, while getAllElements(true) lists every
 * descendant element.
 */
package com.tortanix.crawler.utils.htmlcleaner;

import com.tortanix.crawler.utils.crawler.httpclient.MyCrawler;

import java.util.List;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * 使用HtmlCleaner解析网页, 并用不同方式打印其中的标签名
 *
 */
public class PrintAllTag {

	/**
	 * 测试类
	 * @param args
	 */
	public static void main(String[] args) {
		//初始化参数
		String url = "http://www.baidu.com";
		MyCrawler crawler = new MyCrawler();
		String[] html = crawler.get(url);
		HtmlCleaner cleaner = new HtmlCleaner();
		// Index 1 of MyCrawler's result is parsed here, whereas callers of Crawl4HttpClient in
		// this code read the HTML from index 0.
		TagNode root = cleaner.clean(html[1]);
        List<TagNode> tagNodes = root.getAllChildren();
        System.out.println("root.getAllChildren();");
        for (TagNode node : tagNodes) {
            System.out.println(node.getName());
        }
        System.out.println("---------end--------------");
        System.out.println("root.getAllElements(true);");
        // true makes the search recursive, so nested elements are listed along with direct
        // children.
        TagNode[] tagNoodeArray = root.getAllElements(true);
        for (int i = 0; i < tagNoodeArray.length; i++) {
            System.out.println(tagNoodeArray[i].getName());
        }
        System.out.println("---------end--------------");
        System.out.println("root.getAllElementsList(false);");
        // false limits the list to the root's direct child elements.
        List<TagNode> tagList = root.getAllElementsList(false);
        for (TagNode tag : tagList) {
            System.out.println(tag.getName());
        }

        System.out.println("---------end--------------");
        List<TagNode> tagnodes = root.getChildTagList();
        System.out.println("root.getChildTagList();");
        for (int i = 0; i < tagnodes.size(); i++) {
            System.out.println(tagnodes.get(i).getName());
        }
	}
	
}
