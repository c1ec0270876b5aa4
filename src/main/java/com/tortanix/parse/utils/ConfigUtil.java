/*
 * Loads settings once, when the class is first used, from each readable file in the relative
 * directory "../etc" whose name fits the auto-*.properties pattern, and merges them into one
 * Properties table behind a single shared instance. Lookups read that merged table. The typed
 * getters parse the stored string and fall back to the caller's default when the key is absent or
 * cannot be parsed, logging each fallback. When two files hold the same key, the file read last
 * wins, and that order is whatever File.listFiles returns.
 */
package com.tortanix.parse.utils;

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

public class ConfigUtil {
	private static final Log LOG = LogFactory.getLog(ConfigUtil.class);
	/**
	 * The whole file name must match, because matches() anchors at both ends: "auto-db.properties"
	 * is read, while "my-auto-db.properties" and "auto-db.properties.bak" are not.
	 */
	private static final String regex = "auto-.*\\.properties";

	private Properties properties = new Properties();
	/**
	 * Built during class initialization, so the files are read a single time and are never
	 * reloaded afterwards.
	 */
	private static ConfigUtil instance = new ConfigUtil();

	/**
	 * Directories already scanned; readDir returns at once for a path it has seen before.
	 */
	private Set<String> dirSet = new HashSet<String>();

	public static ConfigUtil getInstance() {
		return instance;
	}

	private ConfigUtil() {
		init();
	}

	private void init() {
		FileFilter fileFilter = new FileFilter() {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = null;
			@Override
			public boolean accept(File pathname) {
				if (pathname != null && pathname.isFile() && pathname.getName() != null) {
					matcher = pattern.matcher(pathname.getName());
					return matcher.matches();
				} else {
					return false;
				}
			}
		};

		// A relative path, resolved against the process working directory rather than the class
		// path.
		readDir("../etc", fileFilter);
	}

	private void readDir(String pathname, FileFilter filter) {
		if (dirSet.contains(pathname)) {
			return;
		}
		dirSet.add(pathname);

		if (StringUtils.isNotEmpty(pathname)) {
			File file = new File(pathname);
			LOG.info("check dir to find config file, dir=" + file.getAbsolutePath());

			if (file.isDirectory()) {
				// listFiles gives null when the directory cannot be listed, which the check below
				// guards against.
				File[] files = file.listFiles(filter);
				if (files != null && files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						readFile(files[i]);
					}
				}
			}
		}
	}

	private void readFile(File file) {
		if(file != null && file.canRead()) {
			Reader reader = null;
			try {
				Properties p = new Properties();
				reader = new FileReader(file);
				p.load(reader);
				if(!p.isEmpty()) {
					properties.putAll(p);
				}
				LOG.info("read properties file, filename=" + file.getAbsolutePath());
			} catch (Exception ex) {
				LOG.warn(ex.getMessage());
			} finally {
				try {
					reader.close();
				} catch (IOException ex) {
					LOG.warn(ex.getMessage());
				}
			}
		}
	}

	public String getProp(String key) {
		return properties.getProperty(key);
	}

	public String getProp(String key, String defaultValue) {
		// Only an absent key yields the default; a key stored with an empty value returns the
		// empty string.
		if(properties.containsKey(key)) {
			return properties.getProperty(key);
		}
		LOG.info("key=" + key + ", will use defaultValue=" + defaultValue);
		return defaultValue;
	}

	public int getIntProp(String key, int defaultValue) {
		String value = getProp(key);
		try {
			if(value != null) {
				// Values such as "12x" or "9999999999" throw NumberFormatException, which is
				// logged before the default is returned.
				return Integer.parseInt(value);
			}
		} catch (Exception x) {
			LOG.info(x.getMessage());
		}
		LOG.info("key=" + key + ", will use defaultValue=" + defaultValue);

		return defaultValue;
	}

	public boolean getBoolProp(String key, boolean defaultValue) {
		String value = getProp(key);
		try {
			if(value != null) {
				// Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1"
				// return false rather than the default.
				return Boolean.valueOf(value);
			}
		} catch (Exception x) {
			LOG.info(x.getMessage());
		}
		LOG.info("key=" + key + ", will use defaultValue=" + defaultValue);

		return defaultValue;
	}

	public long getLongProp(String key, long defaultValue) {
		String value = getProp(key);
		try {
			if(value != null) {
				return Long.parseLong(value);
			}
		} catch (Exception x) {
			LOG.info(x.getMessage());
		}
		LOG.info("key=" + key + ", will use defaultValue=" + defaultValue);

		return defaultValue;
	}

	public static void main(String[] args) {
		System.out.println(ConfigUtil.getInstance().getProp("ddd"));
	}
}
