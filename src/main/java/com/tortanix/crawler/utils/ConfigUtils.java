/*
 * Loads key/value settings into one shared Properties object. The singleton is created eagerly and
 * scans the ../etc directory, relative to the working directory, for files named
 * parse-*.properties, merging each one in listing order so that a later file overwrites keys from
 * an earlier one. readFile and readFiles can merge more files later. Every getter reads this
 * merged map, and the typed getters return the supplied default, and log that they did, when the
 * key is absent or its value cannot be parsed.
 */
package com.tortanix.crawler.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigUtils {
	private static final Log LOG = LogFactory.getLog(ConfigUtils.class);
	/**
	 * matches() tests the whole name, so parse-news.properties is accepted but
	 * my-parse-news.properties is not.
	 */
	private static final String regex = "parse-.*\\.properties";
	private Properties properties = new Properties();
	/**
	 * Created when the class is loaded, so the directory scan runs the first time the class is
	 * used.
	 */
	private static ConfigUtils instance = new ConfigUtils();
	private Set<String> dirSet = new HashSet<String>();
	
	private ConfigUtils() {
		init();
	}
	
	public static ConfigUtils getInstance() {
		return instance;
	}

	private void init() {
		FileFilter fileFilter = new FileFilter() {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = null;
			@Override
			public boolean accept(File pathname) {
				// Directories and other non-regular files are rejected before their names are
				// tested.
				if (pathname == null ||!pathname.isFile() || pathname.getName() == null) {
					return false;
				}
				this.matcher = pattern.matcher(pathname.getName());
				return matcher.matches();
			}
		};

		readDir("../etc", fileFilter);

	}

	private void readDir(String pathname, FileFilter filter) {
		// dirSet lets each path string be scanned at most once; a repeated call with the same
		// string returns at once.
		if (dirSet.contains(pathname)) {
			return;
		} else {
			dirSet.add(pathname);
		}

		if (StringUtils.isNotEmpty(pathname)) {
			File file = new File(pathname);
			LOG.info("check dir to find config file, dir="
					+ file.getAbsolutePath());
			if (file.isDirectory()) {
				// listFiles returns null on an I/O error, which the check below covers;
				// subdirectories are not searched.
				File[] files = file.listFiles(filter);
				if (files != null
						&& files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						readFile(files[i]);
					}
				}
			}
		}
	}
	
	public void readFile(File file) {
		// Missing or unreadable files are skipped without logging; any failure while loading is
		// logged at warn level and the reader is still closed.
		if(file!=null&&file.canRead()){
			Reader reader = null;
			try {
				Properties fileProps = new Properties();
				reader = new FileReader(file);
				fileProps.load(reader);
				// Keys reach the shared map only after the whole file has loaded, so a file that
				// fails partway adds nothing; a duplicate key takes this file's value.
				if(!fileProps.isEmpty()){
					properties.putAll(fileProps);
				}
				LOG.info("read properties file, filename="+file.getAbsolutePath());
			} catch (Exception e) {
				LOG.warn(e.getMessage());
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					LOG.warn(e.getMessage());
				}
			}
		}
	}
	
	public void readFiles(Set<String> fileStrs) {
		for (String fileStr : fileStrs) {
			readFile(new File(fileStr));
		}
	}
	
	public String getProp(String key){
		return properties.getProperty(key);
	}
	
	public String getProp(String key,String defaultValue){
		if(this.properties.containsKey(key)){
			return this.properties.getProperty(key);
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}

	/**
	 * A missing key gives null and goes to the default; text such as "12a" makes parseInt throw,
	 * its message is logged and the default is returned.
	 */
	public int getIntProp(String key, int defaultValue) {
		String value = getProp(key);
		try {
			if(value != null){
				return Integer.parseInt(value);
			}
		} catch (Exception e) {
		    LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	public boolean getBoolProp(String key, boolean defaultValue){
		String value = getProp(key);
		try {
			if(value != null){
				// Boolean.valueOf does not throw: any text other than "true", in any case, gives
				// false, so "yes" yields false rather than the default.
				return Boolean.valueOf(value);
			}
		} catch (Exception e) {
		    LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	public long getLongProp(String key, long defaultValue){
		String value = getProp(key);
		try {
			if(value != null){
				// Same fallback as getIntProp, but parsed as a long.
				return Long.parseLong(value);
			}
		} catch (Exception e) {
		    LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	public static void main(String[] args) {
		// Reads one named file directly, without the parse-*.properties name check, and prints one
		// key.
		getInstance().readFile(new File("../etc/zk.conf"));
		System.out.println(ConfigUtils.getInstance().getProp("connectionArgs"));
	}
}
