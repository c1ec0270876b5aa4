/*
 * Holds the SQL fragments that the DAOs complete at run time. The SELECT_ALL constants for the
 * three auto_ tables return only rows with status 0. The SAVE constants end at values, so callers
 * append one placeholder group per row with now() for createtime. The DELTE constants end at cid=,
 * so callers append a ? and bind the cid.
 */
package com.tortanix.parse.dao;

public class SqlWrapper {
	// table: auto_parserule
	public static final String SELECT_ALL_PARSERULE = "select * from auto_parserule where `status` = 0";
	public static final String SAVE_PARSERULE = "insert into auto_parserule(`cid`,`url`,`rule`,`priv`,`status`,`type`,`createtime`) values";
	public static final String DELTE_PARSERULE = "delete from auto_parserule where cid=";

	// table: auto_titlerule
	public static final String SELECT_ALL_TITLERULE = "select * from auto_titlerule where `status` = 0";
	public static final String SAVE_TITLERULE = "insert into auto_titlerule(`cid`,`url`,`rule`,`type`,`status`,`createtime`) values";
	public static final String DELTE_TITLERULE = "delete from auto_titlerule where cid=";
	
	// table: website
	public static final String UPDATE_STATUS = "update website set `status`=? where `cid`=?";
	public static final String UPDATE_CLEANTAG = "update website set `cleantag`=? where `cid`=?";
	public static final String SELECT_WEBSITE = "select * from website";
	

	// table: auto_fingerprint
	public static final String SELECT_ALL_FINGERPRINT = "select * from auto_fingerprint where `status` = 0";
	public static final String SAVE_FINGERPRINT = "insert into auto_fingerprint(`cid`,`url`,`cosine`,`priv`,`status`,`type`,`appendid`,`appendcls`,`ignoreId`,`ignoreCls`,`createtime`) values";
	public static final String DELTE_FINGERPRINT = "delete from auto_fingerprint where cid=";
	
	// table normalizerule
	public static final String SELECT_ALL_NORMALIZERULET = "select * from normalizerule";
	/**
	 * Declared as Object, yet StringBuilder.append uses its string value, so callers append it
	 * just like the String constants.
	 */
	public static final Object SAVE_NORMALIZERULE = "insert into normalizerule(`cid`,`lpattern`,`createtime`, `type`) values";


}
