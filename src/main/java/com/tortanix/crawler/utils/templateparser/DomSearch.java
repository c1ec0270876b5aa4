package com.tortanix.crawler.utils.templateparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 按模板在dom中查找节点并抽取字段.
 * A path is "/"-separated steps "tag@id@class@index" over child elements: index is the 0-based
 * position among the children with that tag (any case), "*" takes all of them; id and the whole
 * class attribute must then be equal where given (an empty part matches any). The empty path is
 * the node itself. Rows are reached as table/tr, through the TBODY the parser puts between them.
 */
public class DomSearch {

	/**
	 * The first node the path reaches from node; null when none.
	 */
	public Node searchNode(Node node, String path) {
		List<Node> nodes = searchNodes(node, path);
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	/**
	 * Fills result from the nodes under root as the template tree says: a node element descends to
	 * its path; a block puts under its name a list holding one map per node its path reaches (added
	 * to the list already there); a fld puts the trimmed text of the first node at its path under its
	 * name, when the name is one of the output fields (all names when there are none).
	 */
	@SuppressWarnings("unchecked")
	public void parseNode(Node root, DomCFGTree tree, Map<String, Boolean> outputField, Map<String, Object> result) {
		if ("fld".equals(tree.type)) {
			Node node = searchNode(root, tree.path);
			if (node != null && (outputField == null || outputField.isEmpty() || outputField.containsKey(tree.name))) {
				result.put(tree.name, node.getTextContent().trim());
			}
			return;
		}
		for (Node node : searchNodes(root, tree.path)) {
			if ("block".equals(tree.type)) {
				List<Map<String, Object>> list = (List<Map<String, Object>>) result.get(tree.name);
				if (list == null) {
					list = new ArrayList<Map<String, Object>>();
					result.put(tree.name, list);
				}
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				for (DomCFGTree child : tree.children) {
					parseNode(node, child, outputField, item);
				}
				list.add(item);
			} else {
				for (DomCFGTree child : tree.children) {
					parseNode(node, child, outputField, result);
				}
			}
		}
	}

	private List<Node> searchNodes(Node node, String path) {
		List<Node> nodes = new ArrayList<Node>();
		if (node == null) {
			return nodes;
		}
		nodes.add(node);
		if (path == null || path.length() == 0) {
			return nodes;
		}
		for (String step : path.split("/")) {
			String[] parts = step.split("@", -1);
			List<Node> next = new ArrayList<Node>();
			for (Node parent : nodes) {
				int index = 0;
				for (Node child : children(parent, parts[0])) {
					if (!parts[0].equalsIgnoreCase(child.getNodeName())) {
						continue;
					}
					if (("*".equals(parts[3]) || String.valueOf(index).equals(parts[3])) && matches((Element) child, parts)) {
						next.add(child);
					}
					index++;
				}
			}
			nodes = next;
		}
		return nodes;
	}

	/**
	 * The child elements of parent; the parser puts a TBODY between a TABLE and its rows, so unless
	 * the step asks for tbody, a TBODY's children stand in its place.
	 */
	private List<Node> children(Node parent, String tag) {
		List<Node> rs = new ArrayList<Node>();
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			if ("TBODY".equalsIgnoreCase(child.getNodeName()) && !"TBODY".equalsIgnoreCase(tag)) {
				rs.addAll(children(child, tag));
			} else {
				rs.add(child);
			}
		}
		return rs;
	}

	private boolean matches(Element element, String[] parts) {
		return (parts[1].length() == 0 || parts[1].equals(element.getAttribute("id")))
				&& (parts[2].length() == 0 || parts[2].equals(element.getAttribute("class")));
	}
}
