package com.tortanix.crawler.loginutil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.tortanix.crawler.login.LoginPluginInterface;

/**
 * One row of the loginPlugin table: the jar (or folder) at path, plus the libraries it exports, is
 * loaded through a PluginClassLoader and clazz is instantiated from it.
 */
public class Plugin {
	private int id;
	private String path;
	private String pid;
	private String siteID;
	private String type;
	private String name;
	private String pointClazz;
	private String clazz;
	private Map<String, String> attributes;
	private List<String> exportLibs;
	private int active;

	public Plugin getPlugin(int id, String path, String pid, String siteID, String type, String name,
			String pointClazz, String clazz, Map<String, String> attributes, List<String> exportLibs, int active) {
		Plugin plugin = new Plugin();
		plugin.id = id;
		plugin.path = path;
		plugin.pid = pid;
		plugin.siteID = siteID;
		plugin.type = type;
		plugin.name = name;
		plugin.pointClazz = pointClazz;
		plugin.clazz = clazz;
		plugin.attributes = attributes;
		plugin.exportLibs = exportLibs;
		plugin.active = active;
		return plugin;
	}

	public Object newInstance() throws Exception {
		List<URL> urls = new ArrayList<URL>();
		urls.add(new File(path).toURI().toURL());
		if (exportLibs != null) {
			for (String lib : exportLibs) {
				// An SQL NULL arrives as the text "null".
				if (lib != null && lib.trim().length() > 0 && !"null".equals(lib.trim())) {
					urls.add(new File(lib.trim()).toURI().toURL());
				}
			}
		}
		PluginClassLoader loader = new PluginClassLoader(urls.toArray(new URL[urls.size()]),
				LoginPluginInterface.class.getClassLoader());
		return loader.loadClass(clazz).getDeclaredConstructor().newInstance();
	}
}
