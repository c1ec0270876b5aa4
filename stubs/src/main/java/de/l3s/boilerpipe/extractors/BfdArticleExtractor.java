package de.l3s.boilerpipe.extractors;

import de.l3s.boilerpipe.BoilerpipeProcessingException;
import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextBlock;
import de.l3s.boilerpipe.document.TextDocument;
import de.l3s.boilerpipe.filters.english.IgnoreBlocksAfterContentFilter;
import de.l3s.boilerpipe.filters.english.KeepLargestFulltextBlockFilter;
import de.l3s.boilerpipe.filters.english.NumWordsRulesClassifier;
import de.l3s.boilerpipe.filters.english.TerminatingBlocksFinder;
import de.l3s.boilerpipe.filters.heuristics.BlockProximityFusion;
import de.l3s.boilerpipe.filters.heuristics.DocumentTitleMatchClassifier;
import de.l3s.boilerpipe.filters.heuristics.ExpandTitleToContentFilter;
import de.l3s.boilerpipe.filters.simple.BoilerplateBlockFilter;
import de.l3s.boilerpipe.labels.DefaultLabels;
import de.l3s.boilerpipe.sax.BoilerpipeHTMLParser;
import de.l3s.boilerpipe.sax.BoilerpipeSAXInput;
import de.l3s.boilerpipe.sax.PathContentHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Stand-in for the boilerpipe fork's extractor (see de.l3s.boilerpipe.document.Path): boilerpipe
 * 1.1.0's ArticleExtractor steps run one by one on a document parsed with PathContentHandler, so
 * the blocks carry their paths; between the title match and the removal of non-content blocks,
 * the paths of the blocks matching the page title are kept as the document's title paths.
 * getTextDocument() gives the document of the last getText call.
 */
public class BfdArticleExtractor extends ExtractorBase {
	private TextDocument doc;

	@Override
	public String getText(String html) throws BoilerpipeProcessingException {
		try {
			doc = new BoilerpipeSAXInput(new InputSource(new StringReader(html)))
					.getTextDocument(new BoilerpipeHTMLParser(new PathContentHandler()));
		} catch (SAXException e) {
			throw new BoilerpipeProcessingException(e);
		}
		process(doc);
		return doc.getContent();
	}

	public boolean process(TextDocument doc) throws BoilerpipeProcessingException {
		boolean changes = TerminatingBlocksFinder.INSTANCE.process(doc)
				| new DocumentTitleMatchClassifier(doc.getTitle()).process(doc);
		List<List<Path>> titlePaths = new ArrayList<List<Path>>();
		for (TextBlock tb : doc.getTextBlocks()) {
			if (tb.hasLabel(DefaultLabels.TITLE) && tb.getPaths() != null) {
				List<Path> path = new ArrayList<Path>();
				for (Path step : tb.getPaths()) {
					path.add(new Path(step.getTagName(), step.getId(), step.getClazz(), step.getIdx()));
				}
				titlePaths.add(path);
			}
		}
		// null when no block matches the title: callers read get(0) of a non-null list
		doc.setTitlePaths(titlePaths.isEmpty() ? null : titlePaths);
		return changes | NumWordsRulesClassifier.INSTANCE.process(doc)
				| IgnoreBlocksAfterContentFilter.DEFAULT_INSTANCE.process(doc)
				| BlockProximityFusion.MAX_DISTANCE_1.process(doc)
				| BoilerplateBlockFilter.INSTANCE.process(doc)
				| BlockProximityFusion.MAX_DISTANCE_1_CONTENT_ONLY.process(doc)
				| KeepLargestFulltextBlockFilter.INSTANCE.process(doc)
				| ExpandTitleToContentFilter.INSTANCE.process(doc);
	}

	public TextDocument getTextDocument() {
		return doc;
	}
}
