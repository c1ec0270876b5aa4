/*
 * Loads key/value settings from properties files into one Properties object held by a single
 * eagerly created instance. On construction it scans a fixed relative directory for files named
 * like parse-*.properties and merges each one into that object. Callers can merge more files later
 * through readFile or readFiles, and a later load overwrites any key already present. The typed
 * getters parse the stored string and return the caller's default when the key is absent or, for
 * numbers, cannot be parsed.
 */
package com.tortanix.crawler.utils.basicutil;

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
	 * The whole name must fit because accept uses matches(): "parse-a.properties" passes, but
	 * "xparse-a.properties" and "parse-a.properties.bak" do not.
	 */
	private static final String regex = "parse-.*\\.properties";
	
	private Properties properties = new Properties();
	
	/**
	 * Built during class initialization after LOG is declared, so the logging done by the
	 * constructor through readDir finds the logger already set.
	 */
	private static ConfigUtils instance = new ConfigUtils();
	
	/**
	 * Directories already visited, compared as the given string rather than the resolved path, so
	 * "../etc" and "../etc/" count as different entries.
	 */
	private Set<String> dirSet = new HashSet<String>();
	
	private ConfigUtils(){
		init();
	}
	
	public static ConfigUtils getInstance(){
		return instance;
	}
	
	private void init(){
		// The filter accepts only regular files whose names match regex; the scanned path "../etc"
		// is resolved against the process working directory.
		FileFilter fileFilter= new FileFilter(){
			
			Pattern pattern = Pattern.compile(regex);
			
			Matcher matcher = null;
		
			@Override
			public boolean accept(File pathname) {
				if(pathname!=null && pathname.isFile() && pathname.getName()!=null){
					matcher=pattern.matcher(pathname.getName());
					return matcher.matches();
				}
				return false;
			}
			
	    };
		//加载硬编码的路径
		readDir("../etc", fileFilter);
	}
	
	private void readDir(String pathname,FileFilter filter){
		
		// The path is recorded before the empty check, so an empty name is also remembered and
		// skipped on later calls.
		if(dirSet.contains(pathname)){
			return;
		}
		
		dirSet.add(pathname);
		
		if(!StringUtils.isNotEmpty(pathname)){
			return;
		}
		
		File file = new File(pathname);
		LOG.info("check dir to find config file, dir="+file.getAbsolutePath());
		// A missing path or a plain file is skipped without a warning; only matching files
		// directly inside the directory are read, not subdirectories.
		if(file.isDirectory()){
			File[] files = file.listFiles(filter);
			if(files!=null && files.length>0){
				for(int i=0;i<files.length;i++){
					readFile(files[i]);
				}
			}
		}
	}

	
	public void readFile(File file){
		Reader reader = null;
		// A null or unreadable file is ignored silently. Loading goes into a temporary Properties
		// first, so a read that throws merges nothing, and the error is only logged as a warning.
		if(file!=null && file.canRead()){
			try {
				Properties p = new Properties();
				reader = new FileReader(file);
				p.load(reader);
				if(!p.isEmpty()){
					properties.putAll(p);
				}
				LOG.info("read properties file, filename="+file.getAbsolutePath());
			} catch (Exception e) {
				LOG.warn(e.getMessage());
			}finally{
				try {
					if(reader!=null){
						reader.close();
					}
				} catch (IOException e) {
					LOG.warn(e.getMessage());
				}
			}
		}
	}
	
	/**
	 * Each path goes through readFile in iteration order, so a bad path is skipped and, for
	 * duplicate keys, the last file read wins.
	 */
	public void readFiles(Set<String> fileStrs){
		for(String fileStr : fileStrs){
			readFile(new File(fileStr));
		}
	}
	
	public String getProp(String key){
		return properties.getProperty(key);
	}
	
	/**
	 * Unlike the one-argument form, this logs each time it falls back to the default.
	 */
	public String getProp(String key, String defaultValue){
		if(properties.containsKey(key)){
			return properties.getProperty(key);
		}else{
			LOG.info("key="+key+", will use defaultValue="+defaultValue);
			return defaultValue;
		}
	}
	
	/**
	 * A value of "42" returns 42, while " 42" or "4.2" raises NumberFormatException, which is
	 * logged before the default is returned.
	 */
	public int getIntProp(String key, int defaultValue){
		String s = getProp(key);
		try{
			if(s!=null){
				return Integer.parseInt(s);
			}
		}catch(Exception e){
			LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; any other stored text such as
	 * "yes" yields false, not the default, so the default is used only when the key is absent.
	 */
	public boolean getBoolProp(String key, boolean defaultValue){
		String s = getProp(key);
		try{
			if(s!=null){
				return Boolean.valueOf(s);
			}
		}catch(Exception e){
			LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	/**
	 * Parsed like getIntProp; text that is not a whole number or lies outside the long range falls
	 * back to the default.
	 */
	public long getLongProp(String key, long defaultValue){
		String s = getProp(key);
		try{
			if(s!=null){
				return Long.parseLong(s);
			}
		}catch(Exception e){
			LOG.info(e.getMessage());
		}
		LOG.info("key="+key+", will use defaultValue="+defaultValue);
		return defaultValue;
	}
	
	/**
	 * Loads a file whose name the directory scan would not match and prints one key, or null if
	 * that file lacks it.
	 */
	public static void main(String[] args) {
		ConfigUtils.getInstance().readFile(new File("../etc/zk.conf"));
		System.out.println(ConfigUtils.getInstance().getProp("connectionArgs"));
	}
}
