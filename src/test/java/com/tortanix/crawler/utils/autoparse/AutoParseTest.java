/*
 * Reads a saved article page from etc/pages and checks that AutoParse.getTitleAndContent returns
 * the headline as title and the article body as content, without menu or footer words. The page
 * path is relative and starts with "..", so the working directory must be a folder that sits
 * beside etc.
 */
package com.tortanix.crawler.utils.autoparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

public class AutoParseTest {

	@Test
	public void titleAndArticleTextOfAPage() throws Exception {
		String html = new String(Files.readAllBytes(
				Paths.get("../etc/pages/www.theregister.co.uk/2012/09/18/cisco_ace_no_more/index.html")), StandardCharsets.UTF_8);
		Map<String, String> rs = AutoParse.getTitleAndContent(html);
		assertEquals("Cisco stops developing its ACE load balancer", rs.get("title"));
		String content = rs.get("content");
		// The extracted content is the assertion message, so a failing run shows what was taken as
		// article text.
		assertTrue(content, content.contains("will get no new versions"));
		assertTrue(content, content.contains("specialist vendors"));
		// the menu and the footer are not article text
		assertFalse(content, content.contains("Data Centre"));
		assertFalse(content, content.contains("Privacy"));
	}
}
