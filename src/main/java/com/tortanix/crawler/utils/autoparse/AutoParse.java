/*
 * Turns raw HTML into a page title and its main article text using boilerpipe's article extractor.
 * main fetches one page with MyCrawler, takes element 1 of the result as the HTML, and prints the
 * extracted map as JSON.
 */
package com.tortanix.crawler.utils.autoparse;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.crawler.httpclient.MyCrawler;

import de.l3s.boilerpipe.BoilerpipeExtractor;
import de.l3s.boilerpipe.BoilerpipeProcessingException;
import de.l3s.boilerpipe.document.TextDocument;
import de.l3s.boilerpipe.extractors.CommonExtractors;
import de.l3s.boilerpipe.sax.BoilerpipeSAXInput;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AutoParse {
	/**
	 * Runs boilerpipe's article extractor and returns "title" and "content"; on a SAX or
	 * processing error the map comes back empty.
	 */
	public static Map<String, String> getTitleAndContent(String html) {
		// The bytes are UTF-8 and the source is told utf-8, so non-ASCII text decodes with the
		// same charset it was encoded with.
		InputSource is = new InputSource(new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)));
		is.setEncoding("utf-8");
		Map<String, String> rs = new HashMap<String, String>();
		try {
			final TextDocument doc = new BoilerpipeSAXInput(is).getTextDocument();
			final BoilerpipeExtractor extractor = CommonExtractors.ARTICLE_EXTRACTOR;
			// process changes doc in place, marking which blocks count as content, so the reads
			// below must come after it.
			extractor.process(doc);
			rs.put("title", doc.getTitle());
			// Holds only the text blocks the extractor kept as article content.
			rs.put("content", doc.getContent());
		} catch (BoilerpipeProcessingException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// On error the map is empty, so get("title") and get("content") return null.
		return rs;
	}
	public static void main(String[] args) {
		String url = "http://www.theregister.co.uk/2012/09/18/cisco_ace_no_more/";
		String html = new MyCrawler().get(url)[1];
		System.out.println(JsonUtils.toJSONString(getTitleAndContent(html)));
	}
}
