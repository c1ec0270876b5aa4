package com.tortanix.parse.utils;

import com.tortanix.parse.data.Constants;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.html.dom.HTMLDocumentImpl;
import org.cyberneko.html.parsers.DOMFragmentParser;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * W3C DOM helpers over NekoHTML: element names are upper case (HTML, BODY, DIV), as in the
 * boilerpipe Path steps, and attribute names lower case.
 */
public class XPathUtil {
	private static final Log LOG = LogFactory.getLog(XPathUtil.class);

	/**
	 * A fragment whose child is the HTML element. The bytes come from a Java String, so the given
	 * encoding wins over any charset the page declares.
	 */
	public static DocumentFragment parse2Html(byte[] html, String encoding) throws Exception {
		DOMFragmentParser parser = new DOMFragmentParser();
		parser.setFeature("http://cyberneko.org/html/features/scanner/ignore-specified-charset", true);
		parser.setProperty("http://cyberneko.org/html/properties/default-encoding", encoding);
		DocumentFragment fragment = new HTMLDocumentImpl().createDocumentFragment();
		InputSource source = new InputSource(new ByteArrayInputStream(html));
		source.setEncoding(encoding);
		parser.parse(source, fragment);
		return fragment;
	}

	/**
	 * First node of a relative path such as DIV[@id='x']/P, evaluated from the BODY when ctx is the
	 * fragment, the document or the HTML element, else from ctx itself; null when nothing matches.
	 */
	public static Node searchNode(Node ctx, String relXPath) {
		if (ctx == null) {
			return null;
		}
		Node from = ctx;
		if (ctx.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE || ctx.getNodeType() == Node.DOCUMENT_NODE
				|| "HTML".equalsIgnoreCase(ctx.getNodeName())) {
			from = getBody(ctx);
			if (from == null) {
				return null;
			}
		}
		try {
			XPath xpath = XPathFactory.newInstance().newXPath();
			return (Node) xpath.evaluate(relXPath, from, XPathConstants.NODE);
		} catch (Exception e) {
			LOG.warn("bad xpath " + relXPath, e);
			return null;
		}
	}

	public static Node getBody(Node node) {
		if (node == null) {
			return null;
		}
		if ("BODY".equalsIgnoreCase(node.getNodeName())) {
			return node;
		}
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				Node body = getBody(child);
				if (body != null) {
					return body;
				}
			}
		}
		return null;
	}

	public static String getNodeText(Node node) {
		if (node == null) {
			return "";
		}
		String text = node.getTextContent();
		return text == null ? "" : text;
	}

	/**
	 * Every A with an href under the node, in document order: the URL resolved against pageUrl into
	 * links and the trimmed text into linkTexts. With filter, empty and "#" hrefs and URLs that are
	 * not http(s) are left out.
	 */
	public static void getLinksInNode(Node node, List<String> links, List<String> linkTexts, boolean filter,
			String pageUrl) {
		if (node == null) {
			return;
		}
		if (node.getNodeType() == Node.ELEMENT_NODE && "A".equalsIgnoreCase(node.getNodeName())
				&& ((Element) node).hasAttribute("href")) {
			String href = ((Element) node).getAttribute("href").trim();
			boolean keep = true;
			if (filter && (href.length() == 0 || href.startsWith("#"))) {
				keep = false;
			}
			if (keep) {
				String url = urlUtil.mergeUrl(href, pageUrl);
				if (!filter || url.matches("(?i)^https?://.*")) {
					links.add(url);
					linkTexts.add(getNodeText(node).trim());
				}
			}
		}
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			getLinksInNode(children.item(i), links, linkTexts, filter, pageUrl);
		}
	}

	/**
	 * True when a link under the node has a text of at least Constants.typerecTitleLen characters.
	 */
	public static boolean containLongLinks(Node node, String url) {
		List<String> links = new ArrayList<String>();
		List<String> linkTexts = new ArrayList<String>();
		getLinksInNode(node, links, linkTexts, true, url);
		for (String text : linkTexts) {
			if (text.length() >= Constants.typerecTitleLen) {
				return true;
			}
		}
		return false;
	}

	public static String toHtml(Node node) {
		StringBuilder sb = new StringBuilder();
		writeHtml(node, sb);
		return sb.toString();
	}

	private static void writeHtml(Node node, StringBuilder sb) {
		switch (node.getNodeType()) {
		case Node.TEXT_NODE:
			sb.append(escape(node.getNodeValue(), false));
			return;
		case Node.ELEMENT_NODE:
			String name = node.getNodeName().toLowerCase();
			sb.append('<').append(name);
			NamedNodeMap attrs = node.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				Node attr = attrs.item(i);
				sb.append(' ').append(attr.getNodeName()).append("=\"").append(escape(attr.getNodeValue(), true))
						.append('"');
			}
			sb.append('>');
			writeChildren(node, sb);
			sb.append("</").append(name).append('>');
			return;
		case Node.DOCUMENT_NODE:
		case Node.DOCUMENT_FRAGMENT_NODE:
			writeChildren(node, sb);
			return;
		default:
			return;
		}
	}

	private static void writeChildren(Node node, StringBuilder sb) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			writeHtml(children.item(i), sb);
		}
	}

	private static String escape(String s, boolean attr) {
		String r = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return attr ? r.replace("\"", "&quot;") : r;
	}

	public static String getNodeAttr(Node node, String name) {
		if (node != null && node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).hasAttribute(name)) {
			return ((Element) node).getAttribute(name);
		}
		return null;
	}
}
