/*
 * Shared string constants: three content flag names, plus config paths that are resolved relative
 * to the process working directory.
 */
package com.tortanix.crawler.kafka7;

public class Constants {

	public static final String TITLE_FLAG = "title";
	public static final String KEYWORDS_FLAG = "keywords";
	public static final String DESC_FLAG = "description";
	
    public static final String CONFIG_PATH = "../etc/config";
    public static final String CONFIG_DIR_PATH = "../etc";
    public static final String LOG4J_CONFIG_PATH = "../etc/log4j.properties";
}
