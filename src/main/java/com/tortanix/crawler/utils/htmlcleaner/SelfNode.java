/*
 * Data holder that pairs an HtmlCleaner TagNode with the XPath, direct text, class and id that
 * HtmlCleanerUtil.getAllNodeXpath records for it. getXpathByContent later reads content and xpath
 * back from these records.
 */
package com.tortanix.crawler.utils.htmlcleaner;

import org.htmlcleaner.TagNode;

/**
 * 利用htmlcleaner封装成自己需要的node
 * 其中包含：标签信息，内容，xpath,class,id
 *
 */
public class SelfNode {

	private TagNode tagNode;//标签信息
	/**
	 * Built as the parent's xpath plus /name[n], where n counts same-named siblings from 1.
	 */
	private String xpath;//xpath路径
	/**
	 * Only the tag's own direct text, with whitespace-only pieces dropped. Stays null on a node
	 * set up by hand, as the test's root is.
	 */
	private String content;//内容
    private String classStr;//标签class内容
    private String id;//标签id内容

    public String getClassStr() {
        return classStr;
    }

    public void setClassStr(String classStr) {
        this.classStr = classStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TagNode getTagNode() {
		return tagNode;
	}
	public void setTagNode(TagNode tagNode) {
		this.tagNode = tagNode;
	}
	public String getXpath() {
		return xpath;
	}
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
