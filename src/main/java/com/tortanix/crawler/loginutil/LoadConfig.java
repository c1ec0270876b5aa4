/*
 * Loads Java properties files, looking up each name first as a classpath resource and then as a
 * file path, and caches the result by name. getInstance creates the single shared instance on
 * first use. getPro checks the mapro map before calling getconfig, so each name is read once and
 * later calls return the same Properties object. A name that cannot be found or read yields an
 * empty Properties, and that empty result is cached as well.
 */
package com.tortanix.crawler.loginutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoadConfig {

	/** Define Log Object */
	public final static Log	LOG	= LogFactory.getLog(LoadConfig.class);
	private static LoadConfig loadConfig	= null;
	/** Conf use Properties handle */
	private Properties pro	= null;
	private Map<String, Properties> mapro = new HashMap<String, Properties>();

	public void destroy()
	{
		pro	= null;
	}

	
	private LoadConfig()
	{

	}

	/**
	 * Load a properties file from the classpath, falling back to the local file system
	 * 
	 * @param file
	 * @return
	 */
	public Properties getconfig(String file)
	{
		/** init Config */
		LOG.debug(Thread.currentThread().getName() + "--------------- Load config ----------------" + file);
		Properties pro	= null;
		// A null stream means no classpath resource matched; only then is the file system tried,
		// and only if the file exists.
		InputStream stream	= LoadConfig.class.getClassLoader().getResourceAsStream(file);
		if (null == stream)
		{
			try
			{
				File f	= new File(file);
				if (f.exists())
				{
					stream	= new FileInputStream(f);
				}
			} catch (SecurityException ex)
			{
				// may forbid access to the local file system
				LOG.error("security manager may forbid access to the local file system");
			} catch (FileNotFoundException e)
			{
				LOG.error(file + " not found", e);
			}
		}
		pro	= new Properties();
		if (null != stream)
		{
			try
			{
				pro.load(stream);
			} catch (IOException e)
			{
				LOG.error("read " + file + " error", e);
			} catch (Exception e)
			{
				LOG.error("read " + file + " error", e);
			} finally
			{
				try
				{
					if (null != stream)
						stream.close();
				} catch (IOException e)
				{
					LOG.error("read " + file + " error", e);
				}
				stream	= null;
				file	= null;
			}
			LOG.debug(Thread.currentThread().getName() + "--------------- init done ----------------" + file);
		}
		
		return pro;
	}

	public static LoadConfig getInstance(String configPath)
	{

		if (null == loadConfig)
		{

			loadConfig	= new LoadConfig();
		}

		return loadConfig;
	}

	public static LoadConfig getInstance()
	{
		/** Only Crate Once */
		if (null == loadConfig)
		{
			loadConfig	= new LoadConfig();
		}
		
		return loadConfig;
	}

	public Properties getPro(String filename)
	{
		// The pro field is overwritten on every lookup, so it holds whichever Properties was
		// fetched last; destroy clears only that field, not the mapro cache.
		if (mapro.containsKey(filename)) {
			pro = mapro.get(filename);
		} else {
			pro = getconfig(filename);
			mapro.put(filename, pro);
		}
		return pro;
	}


	/**
	 * Asks for weightconfig and config twice each, so the second calls are served from the cache,
	 * then logs every key and value of weightconfig.
	 */
	public static void main(String[] args)
	{
		Properties pro = LoadConfig.getInstance().getPro("weightconfig");
		LOG.info(LoadConfig.getInstance().getPro("config"));
		LOG.info(LoadConfig.getInstance().getPro("weightconfig"));
		LOG.info(LoadConfig.getInstance().getPro("test"));
		LOG.info(LoadConfig.getInstance().getPro("config"));
		Set<Object> set = pro.keySet(); 
		for (Object o : set) {

			String tempKey = o.toString(); 
			String value = pro.getProperty(tempKey); 
			LOG.info(tempKey+":"+value);
		}



	}
}
