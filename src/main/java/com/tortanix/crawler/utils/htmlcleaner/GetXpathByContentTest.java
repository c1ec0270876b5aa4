/*
 * JUnit 3 test case for HtmlCleanerUtil. setUp parses a small page and keeps its body node.
 * testGetAllNodeXpath walks that body, prints every collected node, then prints the XPaths whose
 * content holds the link text. The other test methods only call fail.
 */
package com.tortanix.crawler.utils.htmlcleaner;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * 工具类测试, 增加单元测试
 *
 */
public class GetXpathByContentTest extends TestCase {

    /**
     * Set again before each test by setUp.
     */
    TagNode root;
    HtmlCleanerUtil getXpathByContent;

    protected void setUp() {
        // the body of a page holding the text that testGetAllNodeXpath looks for
        root = new HtmlCleaner().clean("<html><body><div><a href=\"/\">把百度设为主页</a></div></body></html>")
                .findElementByName("body", true);
    }

    public void testRemoveByTag() {
        fail("Not yet implemented");
    }

    public void testGetContentByXpath() {
        fail("Not yet implemented");
    }

    public void testMain() {
        fail("Not yet implemented");
    }

    public void testGetContentByTagNode() {
        fail("Not yet implemented");
    }

    public void testGetXpathByTagNode() {
        fail("Not yet implemented");
    }

    public void testGetAllNodeXpath() {
        SelfNode selfRoot = new SelfNode();
        selfRoot.setTagNode(root);
        // Every child path is built by appending to this seed. Here the div becomes
        // /html/body/div[1] and the anchor /html/body/div[1]/a[1].
        selfRoot.setXpath("/html/body");

        List<SelfNode> allSlefNodes = new ArrayList<SelfNode>();
        // The root goes in first because getAllNodeXpath adds only descendants.
        allSlefNodes.add(selfRoot);
        HtmlCleanerUtil.getAllNodeXpath(selfRoot, allSlefNodes);
        System.out.println("--------------allxpath-------------------");
        for(SelfNode tmp : allSlefNodes){
            System.out.println(tmp.getTagNode().getName() + ":" + tmp.getContent() + ":" + tmp.getXpath());
        }
        // Only the anchor matches: the root's content is null and the div has no direct text, so
        // only /html/body/div[1]/a[1] is printed. The test passes unless an exception is thrown.
        HtmlCleanerUtil.getXpathByContent(allSlefNodes, "把百度设为主页");
    }
}
