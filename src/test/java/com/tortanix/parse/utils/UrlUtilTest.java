/*
 * Checks urlUtil.urlPatternTrain, which turns sample URLs into regular expressions: eight
 * same-shaped list-page URLs must give one pattern that matches each of them but not a detail URL,
 * and four samples give no pattern.
 */
package com.tortanix.parse.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UrlUtilTest {

	@Test
	public void trainsListPagePatternThatSkipsDetailPages() {
		List<String> listPages = new ArrayList<String>();
		for (int i = 1; i <= 8; i++) {
			listPages.add("http://news.example.com/list/page_" + i + ".html");
		}
		List<String> patterns = urlUtil.urlPatternTrain(listPages);
		assertEquals(1, patterns.size());
		for (String url : listPages) {
			// String.matches needs the whole URL to match, so the pattern must span each full URL.
			assertTrue(url, url.matches(patterns.get(0)));
		}
		// A dated detail URL under the same /list/ path must fail the trained pattern.
		assertFalse("http://news.example.com/list/2016/05/12345.html".matches(patterns.get(0)));
	}

	@Test
	public void bucketsUnderFiveSamplesYieldNoPattern() {
		List<String> few = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			few.add("http://news.example.com/list/page_" + i + ".html");
		}
		// The same URL shape as the first test, with only four samples.
		assertTrue(urlUtil.urlPatternTrain(few).isEmpty());
	}
}
