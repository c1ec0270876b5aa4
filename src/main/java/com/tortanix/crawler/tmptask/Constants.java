/*
 * Shared crawler settings: a mutable pause length in milliseconds and a set of constant site
 * identifier strings.
 */
package com.tortanix.crawler.tmptask;

/**
 * 常量池
 * 
 *
 */
public class Constants {

	
	/**
	 * Not final and shared by every thread; CrawlOpenhub sleeps this many milliseconds after each
	 * published page, so 10000 means ten seconds.
	 */
	public static int requestTimes = 10000;
	
	public static final String cid_c114="Cc114";
	
	public static final String cid_cnblogs="Ccnblogs";
	
	public static final String cid_lupaworld="Clupaworld";
	
	public static final String cid_theregister="Ctheregister";
	
	public static final String cid_infoq="infoq";
	
	public static final String cid_opensource="Copensource";
	
	public static final String cid_oschina="Coschina";
	
	public static final String cid_zdnet="Czdnet";
	
	public static final String cid_csdn="Ccsdn";
	
	public static final String cid_lightreading="Clightreading";

	public static final String cid_enet="Cenet";
	
	public static final String cid_openhub = "Copenhub";
}
