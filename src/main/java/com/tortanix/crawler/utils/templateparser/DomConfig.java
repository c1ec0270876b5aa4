/*
 * Parses a Template's xml with the JDK DOM parser and copies it, element by element, into a
 * DomCFGTree. It then attaches the template's output names to the root as its output fields. The
 * one shared instance is created eagerly and keeps no state between calls.
 */
package com.tortanix.crawler.utils.templateparser;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 读取模板配置: turns a template's xml into a DomCFGTree.
 */
public class DomConfig {
	private static final Log LOG = LogFactory.getLog(DomConfig.class);
	private static DomConfig instance = new DomConfig();

	public static DomConfig getInstance() {
		return instance;
	}

	/**
	 * The tree of the template's xml, with the comma list of its output names as output fields;
	 * null when the xml cannot be parsed.
	 */
	public DomCFGTree readBuziConfig(Template template) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(template.getTmpl()))).getDocumentElement();
			// read copies only element children, so text and comments between tags are dropped.
			// Absent name or path attributes become empty strings.
			DomCFGTree tree = read(root);
			tree.outputField = new HashMap<String, Boolean>();
			// A null or empty output leaves the map empty, which DomSearch.parseNode treats as
			// output every field. For example, "a,b" gives {a=true, b=true}.
			if (template.getOutput() != null && template.getOutput().length() > 0) {
				for (String name : template.getOutput().split(",")) {
					tree.outputField.put(name, true);
				}
			}
			return tree;
		} catch (Exception e) {
			LOG.error("read template error", e);
			return null;
		}
	}

	private DomCFGTree read(Element element) {
		DomCFGTree tree = new DomCFGTree();
		tree.type = element.getTagName();
		tree.name = element.getAttribute("name");
		tree.path = element.getAttribute("path");
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				tree.children.add(read((Element) children.item(i)));
			}
		}
		return tree;
	}
}
