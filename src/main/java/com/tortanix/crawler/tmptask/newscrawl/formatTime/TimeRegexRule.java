package com.tortanix.crawler.tmptask.newscrawl.formatTime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间格式的正则
 */
public class TimeRegexRule {
	/**
	 * Group 1 is a yyyy-MM-dd date anywhere in the text, e.g. "dfd2015-09-09" gives "2015-09-09".
	 * The regex always matches: without such a date group 1 is blank, so the caller goes on to
	 * getTimeregex2.
	 */
	public static String getTimeregex = "^(?:.*?(\\d{4}-\\d{1,2}-\\d{1,2}))?";
	/**
	 * Group 1 is a yyyy/MM/dd or yyyy.MM.dd date.
	 */
	public static String getTimeregex2 = "(\\d{4}[/.]\\d{1,2}[/.]\\d{1,2})";
	/**
	 * Group 1 is the day and group 2 the year of an English date, in either order of month and day:
	 * "Posted Apr 30  2015 by" and "27 Aug 2012 at 10:00".
	 */
	public static String englishdate1 = "(\\d{1,2})\\D{1,12}?(\\d{4})";

	private static final Pattern englishMonth = Pattern.compile(
			"\\b(January|February|March|April|May|June|July|August|September|October|November|December"
					+ "|Jan|Feb|Mar|Apr|Jun|Jul|Aug|Sept|Sep|Oct|Nov|Dec)\\b");

	/**
	 * Returns the three-letter English month name in the text (e.g. "Apr" for "April"), or "" when
	 * there is none.
	 */
	public static String isContainEnglishMonth(String str) {
		Matcher m = englishMonth.matcher(str);
		if (m.find()) {
			return m.group(1).substring(0, 3);
		}
		return "";
	}
}
