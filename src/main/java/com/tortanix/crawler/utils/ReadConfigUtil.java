package com.tortanix.crawler.utils;

import java.util.List;

/**
 * Reads a line-per-entry config file, e.g. ../etc/websiteconfig.
 */
public class ReadConfigUtil {
	private String path;

	/**
	 * The two flags are kept for the callers' form; the file is always read as a plain UTF-8 file.
	 */
	public ReadConfigUtil(String path, boolean flag1, boolean flag2) {
		this.path = path;
	}

	/**
	 * The file's non-blank lines joined by "\n", without CRs; "" when the file is missing.
	 */
	public String getLineConfigTxt() {
		List<String> lines = FileUtil.readFromFile2StrSplitByLine(path);
		return String.join("\n", lines);
	}
}
