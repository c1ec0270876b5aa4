package com.tortanix.crawler.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDateUtil {

	/**
	 * Formats date with pattern, e.g. "yyyy-MM-dd". A new formatter per call, since
	 * SimpleDateFormat is not thread-safe.
	 */
	public static String getStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
