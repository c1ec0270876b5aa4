package de.l3s.boilerpipe.document;

import java.util.Map;

/**
 * Stand-in for a member of the boilerpipe fork the code was written against (boilerpipe 1.1.0
 * has no such class): one step of an element path from the root, with the element's tag name
 * as the HTML parser spells it (upper case), its id, its whole class attribute and its index
 * among same-named element siblings. Stored as JSON through its four bean properties.
 */
public class Path {
	private String tagName;
	private String id;
	private String clazz;
	private int idx;

	public Path() {
	}

	public Path(String tagName, String id, String clazz, int idx) {
		this.tagName = tagName;
		this.id = id;
		this.clazz = clazz;
		this.idx = idx;
	}

	/** reads back one element of the JSON array written from a List of Path */
	public static Path fromMap(Map<String, Object> map) {
		Object idx = map.get("idx");
		return new Path((String) map.get("tagName"), (String) map.get("id"), (String) map.get("clazz"),
				idx == null ? 0 : ((Number) idx).intValue());
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public boolean equalsIgnoreIdx(Path other) {
		return other != null && same(tagName, other.tagName) && same(id, other.id) && same(clazz, other.clazz);
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Path && equalsIgnoreIdx((Path) o) && idx == ((Path) o).idx;
	}

	@Override
	public int hashCode() {
		int h = tagName == null ? 0 : tagName.hashCode();
		h = h * 31 + (id == null ? 0 : id.hashCode());
		h = h * 31 + (clazz == null ? 0 : clazz.hashCode());
		return h * 31 + idx;
	}

	@Override
	public String toString() {
		return tagName + (id == null ? "" : "#" + id) + (clazz == null ? "" : "." + clazz) + "[" + idx + "]";
	}
}
