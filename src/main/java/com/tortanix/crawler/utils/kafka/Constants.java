/*
 * Shared string constants: three flag names and the config, config-directory and log4j paths, all
 * relative, so they resolve against the working directory.
 */
package com.tortanix.crawler.utils.kafka;

public class Constants {
	public static final String TITLE_FLAG = "title";
	public static final String KEYWORDS_FLAG = "keywords";
	public static final String DESC_FLAG = "description";
	public static final String CONFIG_PATH = "../etc/config";
	public static final String CONFIG_DIR_PATH = "../etc";
	public static final String LOG4J_CONFIG_PATH = "../etc/log4j.properties";
}
