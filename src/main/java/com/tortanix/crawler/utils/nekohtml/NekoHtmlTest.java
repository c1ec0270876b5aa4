/*
 * Parses the HTML file named by the first argument with NekoHTML and turns it into a dom4j tree.
 * It then walks the tree recursively, mapping each text-only element's unique path to its text,
 * and prints that map as JSON.
 */
package com.tortanix.crawler.utils.nekohtml;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.cyberneko.html.parsers.DOMParser;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.InputSource;

public class NekoHtmlTest {

	public static void main(String[] args) throws Throwable {
		DOMParser parser = new DOMParser();
		parser.parse(new InputSource(new FileInputStream(args[0])));
		DOMReader domReader = new DOMReader();
		Document document = domReader.read(parser.getDocument());
		Element root = document.getRootElement();
		Map<String,String> map = new ConcurrentHashMap<String, String>();
		dom2XPathMap(root,map);
		System.out.println(JsonUtils.toJSONString(map));
	}

	// 递归遍历节点，收集文本节点的路径与文本
	private static void dom2XPathMap(Element root,
			Map<String,String> map) {
		if(root== null || root.isTextOnly()){
			// Only elements with non-empty text are recorded, keyed by the dom4j unique path of
			// that element.
			if (StringUtils.isNotEmpty(root.getText())){
				map.put(root.getUniquePath(), root.getText());
			}
			if(map.containsKey(root.getUniquePath())){
				
			}
			return ;
		}
		// Recursion follows child elements only, so text mixed in beside child elements is not
		// collected.
		Iterator<Element> iterator = root.elementIterator();
		while (iterator.hasNext()) {
			Element el = iterator.next();
			dom2XPathMap(el,map);
		}
	}
}
