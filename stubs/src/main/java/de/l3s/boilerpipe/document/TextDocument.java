package de.l3s.boilerpipe.document;

import java.util.List;

/**
 * Replaces boilerpipe 1.1.0's TextDocument (this copy comes before the jar on every classpath:
 * the build's classes precede the dependency jars). It keeps every public member of 1.1.0 with
 * the same behaviour and adds the fork members, filled by
 * de.l3s.boilerpipe.extractors.BfdArticleExtractor: element paths (root first) of the blocks
 * matching the page title, of breadcrumb elements and of elements holding a date, in document
 * order, and the number of links and the length in characters of their text.
 */
public class TextDocument {
	final List<TextBlock> textBlocks;
	String title;

	private List<List<Path>> titlePaths;
	private List<List<Path>> breadPaths;
	private List<List<Path>> datePaths;
	private int anchorCnt;
	private int anchorLen;

	public TextDocument(final List<TextBlock> textBlocks) {
		this(null, textBlocks);
	}

	public TextDocument(final String title, final List<TextBlock> textBlocks) {
		this.title = title;
		this.textBlocks = textBlocks;
	}

	public List<TextBlock> getTextBlocks() {
		return textBlocks;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getContent() {
		return getText(true, false);
	}

	public String getText(boolean includeContent, boolean includeNonContent) {
		StringBuilder sb = new StringBuilder();
		for (TextBlock block : getTextBlocks()) {
			if (block.isContent()) {
				if (!includeContent) {
					continue;
				}
			} else {
				if (!includeNonContent) {
					continue;
				}
			}
			sb.append(block.getText());
			sb.append('\n');
		}
		return sb.toString();
	}

	public String debugString() {
		StringBuilder sb = new StringBuilder();
		for (TextBlock tb : getTextBlocks()) {
			sb.append(tb.toString());
			sb.append('\n');
		}
		return sb.toString();
	}

	public List<List<Path>> getTitlePaths() {
		return titlePaths;
	}

	public void setTitlePaths(List<List<Path>> titlePaths) {
		this.titlePaths = titlePaths;
	}

	public List<List<Path>> getBreadPaths() {
		return breadPaths;
	}

	public void setBreadPaths(List<List<Path>> breadPaths) {
		this.breadPaths = breadPaths;
	}

	public List<List<Path>> getDatePaths() {
		return datePaths;
	}

	public void setDatePaths(List<List<Path>> datePaths) {
		this.datePaths = datePaths;
	}

	public int getAnchorCnt() {
		return anchorCnt;
	}

	public void setAnchorCnt(int anchorCnt) {
		this.anchorCnt = anchorCnt;
	}

	public int getAnchorLen() {
		return anchorLen;
	}

	public void setAnchorLen(int anchorLen) {
		this.anchorLen = anchorLen;
	}
}
