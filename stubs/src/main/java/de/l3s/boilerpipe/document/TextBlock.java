package de.l3s.boilerpipe.document;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replaces boilerpipe 1.1.0's TextBlock (this copy comes before the jar on every classpath: the
 * build's classes precede the dependency jars). It keeps every public member of 1.1.0 with the
 * same behaviour, which the jar's filters and SAX handler call, and adds the fork member
 * getPaths(): the element path, root first, at which the block's text starts (set by
 * de.l3s.boilerpipe.sax.PathContentHandler). A merged block keeps the path of the longer of the
 * two texts, so the article extractor's block, fused from a heading, the paragraphs and what lies
 * next to them, points at the element holding most of its text.
 */
public class TextBlock implements Cloneable {
	boolean isContent = false;
	private CharSequence text;
	Set<String> labels = null;

	int offsetBlocksStart;
	int offsetBlocksEnd;

	int numWords;
	int numWordsInAnchorText;
	int numWordsInWrappedLines;
	int numWrappedLines;

	float textDensity;
	float linkDensity;

	BitSet containedTextElements;

	private int numFullTextWords = 0;

	private List<Path> paths;

	private static final BitSet EMPTY_BITSET = new BitSet();
	public static final TextBlock EMPTY_START = new TextBlock("", EMPTY_BITSET, 0, 0, 0, 0, -1);
	public static final TextBlock EMPTY_END = new TextBlock("", EMPTY_BITSET, 0, 0, 0, 0, Integer.MAX_VALUE);

	public TextBlock(final String text) {
		this(text, null, 0, 0, 0, 0, 0);
	}

	public TextBlock(final String text, final BitSet containedTextElements, final int numWords,
			final int numWordsInAnchorText, final int numWordsInWrappedLines, final int numWrappedLines,
			final int offsetBlocks) {
		this.text = text;
		this.containedTextElements = containedTextElements;
		this.numWords = numWords;
		this.numWordsInAnchorText = numWordsInAnchorText;
		this.numWordsInWrappedLines = numWordsInWrappedLines;
		this.numWrappedLines = numWrappedLines;
		this.offsetBlocksStart = offsetBlocks;
		this.offsetBlocksEnd = offsetBlocks;
		initDensities();
	}

	public boolean isContent() {
		return isContent;
	}

	public boolean setIsContent(boolean isContent) {
		if (isContent != this.isContent) {
			this.isContent = isContent;
			return true;
		}
		return false;
	}

	public String getText() {
		return text.toString();
	}

	public int getNumWords() {
		return numWords;
	}

	public int getNumWordsInAnchorText() {
		return numWordsInAnchorText;
	}

	public float getTextDensity() {
		return textDensity;
	}

	public float getLinkDensity() {
		return linkDensity;
	}

	public void mergeNext(final TextBlock other) {
		if (paths == null || (other.paths != null && other.text.length() > text.length())) {
			paths = other.paths == null ? null : new ArrayList<Path>(other.paths);
		}
		if (!(text instanceof StringBuilder)) {
			text = new StringBuilder(text);
		}
		StringBuilder sb = (StringBuilder) text;
		sb.append('\n');
		sb.append(other.text);

		numWords += other.numWords;
		numWordsInAnchorText += other.numWordsInAnchorText;
		numWordsInWrappedLines += other.numWordsInWrappedLines;
		numWrappedLines += other.numWrappedLines;
		offsetBlocksStart = Math.min(offsetBlocksStart, other.offsetBlocksStart);
		offsetBlocksEnd = Math.max(offsetBlocksEnd, other.offsetBlocksEnd);

		initDensities();

		this.isContent |= other.isContent;

		if (containedTextElements == null) {
			containedTextElements = (BitSet) other.containedTextElements.clone();
		} else {
			containedTextElements.or(other.containedTextElements);
		}

		numFullTextWords += other.numFullTextWords;

		if (other.labels != null) {
			if (labels == null) {
				labels = new HashSet<String>(other.labels);
			} else {
				labels.addAll(other.labels);
			}
		}
	}

	private void initDensities() {
		if (numWordsInWrappedLines == 0) {
			numWordsInWrappedLines = numWords;
			numWrappedLines = 1;
		}
		textDensity = numWordsInWrappedLines / (float) numWrappedLines;
		linkDensity = numWords == 0 ? 0 : numWordsInAnchorText / (float) numWords;
	}

	public int getOffsetBlocksStart() {
		return offsetBlocksStart;
	}

	public int getOffsetBlocksEnd() {
		return offsetBlocksEnd;
	}

	public String toString() {
		return "[" + offsetBlocksStart + "-" + offsetBlocksEnd + ";nw=" + numWords + ";nwl=" + numWrappedLines
				+ ";ld=" + linkDensity + "]\t" + (isContent ? "CONTENT" : "boilerplate") + "," + labels + "\t"
				+ getText();
	}

	public void addLabel(final String label) {
		if (labels == null) {
			labels = new HashSet<String>(2);
		}
		labels.add(label);
	}

	public boolean hasLabel(final String label) {
		return labels != null && labels.contains(label);
	}

	public Set<String> getLabels() {
		return labels;
	}

	public void addLabels(final Set<String> l) {
		if (l == null) {
			return;
		}
		if (this.labels == null) {
			this.labels = new HashSet<String>(l);
		} else {
			this.labels.addAll(l);
		}
	}

	public void addLabels(final String... l) {
		if (l == null) {
			return;
		}
		if (this.labels == null) {
			this.labels = new HashSet<String>();
		}
		for (final String label : l) {
			this.labels.add(label);
		}
	}

	public BitSet getContainedTextElements() {
		return containedTextElements;
	}

	/** element path, root first, at which the text of this block starts */
	public List<Path> getPaths() {
		return paths;
	}

	public void setPaths(List<Path> paths) {
		this.paths = paths;
	}

	@Override
	protected Object clone() {
		final TextBlock clone;
		try {
			clone = (TextBlock) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
		if (text != null && !(text instanceof String)) {
			clone.text = new StringBuilder(text);
		}
		if (labels != null && !labels.isEmpty()) {
			clone.labels = new HashSet<String>(labels);
		}
		if (containedTextElements != null) {
			clone.containedTextElements = (BitSet) containedTextElements.clone();
		}
		if (paths != null) {
			clone.paths = new ArrayList<Path>(paths);
		}
		return clone;
	}
}
