/*
 * Loads classes from the given URLs, delegating first to the parent loader.
 */
package com.tortanix.crawler.loginutil;

import java.net.URL;
import java.net.URLClassLoader;

public class PluginClassLoader extends URLClassLoader {

	public PluginClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}
}
