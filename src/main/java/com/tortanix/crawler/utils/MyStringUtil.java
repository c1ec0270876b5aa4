package com.tortanix.crawler.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * 字符串与正则的工具类
 */
public class MyStringUtil {
	/**
	 * URLs not worth fetching: scripts, mail links, in-page anchors and binary or image files.
	 */
	private static final Pattern filteredUrl = Pattern.compile(
			"^(javascript:|mailto:|#)|\\.(jpg|jpeg|png|gif|bmp|ico|css|js|pdf|doc|docx|xls|xlsx|ppt|zip|rar|gz|exe|apk|mp3|mp4|avi|flv|swf)(\\?.*)?$",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Group number group of the first place in input where regex matches (find, so the regex need
	 * not cover the whole input); a group that took no part in the match gives "". Throws
	 * ParserException when the regex does not match anywhere or input is null.
	 */
	public static String getRegexGroup(String regex, String input, int group) throws ParserException {
		if (input == null) {
			throw new ParserException("no input for regex " + regex);
		}
		Matcher m = Pattern.compile(regex).matcher(input);
		if (!m.find()) {
			throw new ParserException("regex " + regex + " not matched in " + input);
		}
		String rs = m.group(group);
		return rs == null ? "" : rs;
	}

	/**
	 * True when regex matches somewhere in input; a null regex or input matches nothing.
	 */
	public static boolean isRegexMatched(String regex, String input) {
		if (regex == null || input == null) {
			return false;
		}
		return Pattern.compile(regex).matcher(input).find();
	}

	/**
	 * True when the url is not to be fetched (see filteredUrl).
	 */
	public static boolean pre_filtered(String url) {
		return filteredUrl.matcher(url.trim()).find();
	}

	/**
	 * The content of the page's <meta name="keywords">, or "" when there is none.
	 */
	public static String getKeywordFromHtml(String html, String url) {
		TagNode root = new HtmlCleaner().clean(html);
		for (TagNode meta : root.getElementsByName("meta", true)) {
			String content = meta.getAttributeByName("content");
			if ("keywords".equalsIgnoreCase(meta.getAttributeByName("name")) && content != null) {
				return content.trim();
			}
		}
		return "";
	}
}
