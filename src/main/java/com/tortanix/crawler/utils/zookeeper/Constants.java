/*
 * Holds the ZooKeeper node paths for the site save field map config and its rules.
 */
package com.tortanix.crawler.utils.zookeeper;

public class Constants {
	
	public static String DATASAVER_ZKPATH_FIELDMAPCONFIG = "/crawler/site/save/fieldMapConfig";
	public static String DATASAVER_ZKPATH_FIELDMAPRULE = "/crawler/site/save/fieldMapRule";
}
