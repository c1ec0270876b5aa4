package com.tortanix.crawler.utils.templateparser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 模板配置树: one element of the template xml (tmpl, node, block or fld) with its name, its path
 * relative to the parent element's nodes, and its children. The root (tmpl) also holds the output
 * fields of the template.
 */
public class DomCFGTree {
	String type;
	String name;
	String path;
	List<DomCFGTree> children = new ArrayList<DomCFGTree>();
	Map<String, Boolean> outputField;

	public Map<String, Boolean> getOutputField() {
		return outputField;
	}

	/**
	 * One line per element in document order: type, name and the full path from the template root,
	 * e.g. "fld row_title: div@@content@0/th@@@0".
	 */
	public List<String> getTreePath() {
		List<String> rs = new ArrayList<String>();
		addTreePath("", rs);
		return rs;
	}

	private void addTreePath(String parentPath, List<String> rs) {
		String full = parentPath.length() == 0 ? path : path.length() == 0 ? parentPath : parentPath + "/" + path;
		rs.add(type + (name.length() == 0 ? "" : " " + name) + ": " + full);
		for (DomCFGTree child : children) {
			child.addTreePath(full, rs);
		}
	}
}
