/*
 * Pins what FormatTimeCommon.formatTimeFacade returns for date text found in pages. ISO, slash and
 * Chinese year-month-day text comes back as its date part in its own form, with the Chinese one
 * unpadded. English month names become zero-padded yyyy-MM-dd, and text without a date comes back
 * unchanged.
 */
package com.tortanix.crawler.tmptask.newscrawl.formatTime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatTimeCommonTest {

	@Test
	public void isoDateInText() {
		assertEquals("2015-04-16", FormatTimeCommon.formatTimeFacade("发布于 2015-04-16 10:20"));
	}

	@Test
	public void slashDateIsTakenBySecondRegex() {
		assertEquals("2015/04/16", FormatTimeCommon.formatTimeFacade("Posted on 2015/04/16 10:20"));
	}

	@Test
	public void chineseDate() {
		assertEquals("2012-8-27", FormatTimeCommon.formatTimeFacade("作者 李明 发布于 2012年8月27日"));
	}

	@Test
	public void englishMonthBeforeDay() {
		// Two spaces between day and year are accepted.
		assertEquals("2015-04-30", FormatTimeCommon.formatTimeFacade("Posted Apr 30  2015 by "));
	}

	@Test
	public void englishDayBeforeMonth() {
		assertEquals("2012-08-27", FormatTimeCommon.formatTimeFacade("27 August 2012 at 10:00"));
	}

	@Test
	public void textWithoutDateIsKept() {
		assertEquals("yesterday", FormatTimeCommon.formatTimeFacade("yesterday"));
	}
}
