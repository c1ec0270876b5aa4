/*
 * Returns the name of the thread that calls getCurrentThreadName.
 */
package com.tortanix.crawler.utils;

public class ThreadUtils {

	public static String getCurrentThreadName(){
		return Thread.currentThread().getName();
	}
}
