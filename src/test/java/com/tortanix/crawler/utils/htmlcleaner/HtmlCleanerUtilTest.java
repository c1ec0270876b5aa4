/*
 * Cleans one fixed page with HtmlCleaner and checks HtmlCleanerUtil against it: value and
 * attribute lookup by XPath with a default, direct-text content, href collection, and a recursive
 * listing of every node's indexed path with its direct text. Each test parses PAGE again, so the
 * tests share no mutable state.
 */
package com.tortanix.crawler.utils.htmlcleaner;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.junit.Test;

public class HtmlCleanerUtilTest {
	/**
	 * The four anchors cover a relative href, a blank href, no href and an absolute href; the h2
	 * has spaces around its text and a nested b.
	 */
	private static final String PAGE = "<html><head><title>news</title></head><body><div id=\"news\">"
			+ "<h2 class=\"title\"> Cisco drops <b>ACE</b> </h2>"
			+ "<p>first <i>inline</i> second</p>"
			+ "<a href=\"/n/101/\">one</a><a href=\" \">blank</a><a>none</a><a href=\"http://news.example/n/102/\">two</a>"
			+ "</div><div><p>a</p><p>b</p></div></body></html>";

	@Test
	public void valuesContentAndHrefsOfAPage() {
		TagNode root = new HtmlCleaner().clean(PAGE);
		assertEquals("Cisco drops ACE", HtmlCleanerUtil.getValueByXpath(root, "//h2", "none", "text"));
		assertEquals("title", HtmlCleanerUtil.getValueByXpath(root, "//h2", "none", "class"));
		// The page has no h3, so the third argument comes back unchanged as the default.
		assertEquals("none", HtmlCleanerUtil.getValueByXpath(root, "//h3", "none", "text"));
		// only the direct text of the first match, nested tags left out
		assertEquals("first  second", HtmlCleanerUtil.getContentByXpath(root, "//p", "", "text"));
		// hrefs as written; blank and missing ones skipped
		assertEquals(Arrays.asList("/n/101/", "http://news.example/n/102/"), HtmlCleanerUtil.getAllHref("", PAGE));
	}

	@Test
	public void nodePathsCountSameNamedSiblings() {
		TagNode root = new HtmlCleaner().clean(PAGE);
		SelfNode body = new SelfNode();
		body.setTagNode(HtmlCleanerUtil.getNodeByXpath(root, "//body"));
		// getAllNodeXpath builds each child's path from its parent's, so the starting node needs
		// its own path set first.
		body.setXpath("/html/body");
		List<SelfNode> all = new ArrayList<SelfNode>();
		HtmlCleanerUtil.getAllNodeXpath(body, all);
		List<String> xpaths = new ArrayList<String>();
		for (SelfNode n : all) {
			xpaths.add(n.getXpath() + "=" + n.getContent());
		}
		// Order is depth-first with each parent before its children; the bracketed index counts
		// only same-named siblings, so the anchors are a[1] to a[4] even though h2 and p come
		// before them. A div's content is empty because it has no direct text, and h2 keeps its
		// untrimmed spaces.
		assertEquals(Arrays.asList("/html/body/div[1]=", "/html/body/div[1]/h2[1]= Cisco drops ",
				"/html/body/div[1]/h2[1]/b[1]=ACE", "/html/body/div[1]/p[1]=first  second",
				"/html/body/div[1]/p[1]/i[1]=inline", "/html/body/div[1]/a[1]=one", "/html/body/div[1]/a[2]=blank",
				"/html/body/div[1]/a[3]=none", "/html/body/div[1]/a[4]=two", "/html/body/div[2]=",
				"/html/body/div[2]/p[1]=a", "/html/body/div[2]/p[2]=b"), xpaths);
	}
}
