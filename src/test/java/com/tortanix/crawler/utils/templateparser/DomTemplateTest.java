/*
 * Builds a DomCFGTree from a small XML template and checks how DomSearch turns a parsed page into
 * nested maps and lists, and how its path steps select nodes. A step reads tag@id@class@index: an
 * empty id or class is not checked, the index counts siblings with the same tag whatever their id
 * or class, and * takes every such sibling. That is why table@@@* and li@@@* yield two groups and
 * two plus one items in the expected JSON. Each test parses PAGE itself.
 */
package com.tortanix.crawler.utils.templateparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Node;

public class DomTemplateTest {
	private static final String PAGE = "<html><head><title>p</title></head><body>"
			+ "<div class=\"nav\">menu</div>"
			+ "<div class=\"main\" id=\"m\"><h1>Phone X</h1>"
			+ "<table><tr><th>Basic</th><td><ul><li>A</li><li>B</li></ul></td></tr></table>"
			+ "<table><tr><th>Screen</th><td><ul><li>C</li></ul></td></tr></table>"
			+ "<span class=\"price\">100</span></div></body></html>";

	/**
	 * div@m@main@1 selects the second div under body, which must also have id m and class main;
	 * each block's path yields one map per match, gathered into a list under the block's name.
	 */
	private static final String TMPL = "<tmpl path=''><node path='div@m@main@1'>"
			+ "<fld name='name' path='h1@@@0' multi='' ext=''/>"
			+ "<fld name='price' path='span@@price@0' multi='' ext=''/>"
			+ "<block name='groups' path='table@@@*/tr@@@0'>"
			+ "<fld name='title' path='th@@@0' multi='' ext=''/>"
			+ "<block name='items' path='td@@@0/ul@@@0/li@@@*'><fld name='item' path='' multi='' ext=''/></block>"
			+ "</block></node></tmpl>";

	@Test
	public void pageIsParsedIntoTheTemplatesFields() {
		Template t = new Template();
		t.setNodeName("phone");
		// groups and items are not listed here but still appear in the result, because fields
		// inside them are output fields.
		t.setOutput("name,title,item");
		t.setRequired("name");
		t.setTmpl(TMPL);
		DomCFGTree tmpl = new DomTemplate(t).getTemplate(0);
		DomSearch search = new DomSearch();
		// The search starts at body, so the template's node paths are resolved relative to it.
		Node root = search.searchNode(TextUtil.parse2Xml(PAGE, "utf-8"), "html@@@0/body@@@0");
		Map<String, Object> result = new HashMap<String, Object>();
		search.parseNode(root, tmpl, tmpl.getOutputField(), result);
		// price is not an output field
		assertEquals("{\"name\":\"Phone X\",\"groups\":[{\"title\":\"Basic\",\"items\":[{\"item\":\"A\"},{\"item\":\"B\"}]},"
				+ "{\"title\":\"Screen\",\"items\":[{\"item\":\"C\"}]}]}", JsonUtils.toJSONString(result));
	}

	@Test
	public void indexCountsSiblingsOfTheTagAndIdAndClassMustMatch() {
		DomSearch search = new DomSearch();
		Node body = search.searchNode(TextUtil.parse2Xml(PAGE, "utf-8"), "html@@@0/body@@@0");
		assertEquals("menu", search.searchNode(body, "div@@@0").getTextContent());
		// Index 0 among divs is the nav div; its class fails main, so the step returns null rather
		// than moving on to the main div.
		assertNull(search.searchNode(body, "div@@main@0"));
		// Index 1 and class main match, but id x differs from m, so there is no match.
		assertNull(search.searchNode(body, "div@x@main@1"));
		// Steps joined by '/' are applied in turn, each searching the children of the node the
		// previous step found.
		assertEquals("100", search.searchNode(body, "div@m@@1/span@@@0").getTextContent());
	}
}
