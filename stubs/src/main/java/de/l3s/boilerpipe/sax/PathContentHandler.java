package de.l3s.boilerpipe.sax;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextBlock;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Part of the stand-in for the boilerpipe fork (see de.l3s.boilerpipe.document.Path): boilerpipe
 * 1.1.0's SAX handler, which does all the text work, extended to record element paths. It sits in
 * the handler's package to read whether the text is in the body and not in an ignored element.
 * Each text block gets the path at which its first non-blank text was seen (1.1.0 hands a block
 * over only when the next text arrives). The document gets the paths of breadcrumb elements
 * (two or more direct children holding a crumb separator) and of elements whose own text holds
 * a date, and the count and text length of its links.
 */
public class PathContentHandler extends BoilerpipeHTMLContentHandler {
	private static final Pattern BREAD_SEPARATOR = Pattern.compile("(>|›|»|》)");
	private static final Pattern DATE = Pattern.compile(
			"(?:19|20)?(\\d{2})[-\\.年](0\\d|\\d|1[012]|\\d)[-\\.月](0\\d|\\d{2}|\\d)日?");

	private static class Frame {
		final Path step;
		final Map<String, Integer> childCounts = new HashMap<String, Integer>();
		int separatorChildren;
		boolean hasSeparator;

		Frame(Path step) {
			this.step = step;
		}
	}

	private final LinkedList<Frame> stack = new LinkedList<Frame>();
	private final Frame root = new Frame(null);
	private List<Path> pendingPath;
	private int anchorDepth;
	private int anchorCnt;
	private int anchorLen;
	private final List<List<Path>> breadPaths = new ArrayList<List<Path>>();
	private final List<List<Path>> datePaths = new ArrayList<List<Path>>();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		super.startElement(uri, localName, qName, atts);
		Frame parent = stack.isEmpty() ? root : stack.getLast();
		Integer idx = parent.childCounts.get(localName);
		idx = idx == null ? 0 : idx + 1;
		parent.childCounts.put(localName, idx);
		stack.addLast(new Frame(new Path(localName, attr(atts, "id"), attr(atts, "class"), idx)));
		if ("A".equalsIgnoreCase(localName)) {
			anchorCnt++;
			anchorDepth++;
		}
	}

	private static String attr(Attributes atts, String name) {
		for (int i = 0; i < atts.getLength(); i++) {
			if (name.equalsIgnoreCase(atts.getLocalName(i)) || name.equalsIgnoreCase(atts.getQName(i))) {
				return atts.getValue(i);
			}
		}
		return null;
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		int i = stack.size() - 1;
		while (i >= 0 && !stack.get(i).step.getTagName().equals(localName)) {
			i--;
		}
		if (i < 0) {
			return;
		}
		while (stack.size() > i) {
			Frame frame = stack.getLast();
			if (frame.separatorChildren >= 2) {
				breadPaths.add(currentPath());
			}
			stack.removeLast();
			if ("A".equalsIgnoreCase(frame.step.getTagName())) {
				anchorDepth--;
			}
			if (frame.hasSeparator && !stack.isEmpty()) {
				stack.getLast().separatorChildren++;
				stack.getLast().hasSeparator = true;
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
		if (inBody == 0 || inIgnorableElement != 0 || stack.isEmpty()) {
			return;
		}
		String text = new String(ch, start, length).trim();
		if (text.length() == 0) {
			return;
		}
		if (pendingPath == null) {
			pendingPath = currentPath();
		}
		if (anchorDepth > 0) {
			anchorLen += text.length();
		}
		if (BREAD_SEPARATOR.matcher(text).find()) {
			stack.getLast().separatorChildren++;
			stack.getLast().hasSeparator = true;
		}
		if (DATE.matcher(text).find()) {
			datePaths.add(currentPath());
		}
	}

	@Override
	protected void addTextBlock(TextBlock tb) {
		tb.setPaths(pendingPath);
		pendingPath = null;
		super.addTextBlock(tb);
	}

	@Override
	public TextDocument toTextDocument() {
		TextDocument doc = super.toTextDocument();
		doc.setBreadPaths(breadPaths);
		doc.setDatePaths(datePaths);
		doc.setAnchorCnt(anchorCnt);
		doc.setAnchorLen(anchorLen);
		return doc;
	}

	/** a copy of the open elements' steps, root first */
	private List<Path> currentPath() {
		List<Path> path = new ArrayList<Path>(stack.size());
		for (Frame frame : stack) {
			Path step = frame.step;
			path.add(new Path(step.getTagName(), step.getId(), step.getClazz(), step.getIdx()));
		}
		return path;
	}
}
