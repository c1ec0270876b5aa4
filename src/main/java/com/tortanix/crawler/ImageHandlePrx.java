/*
 * Client proxy with two remote calls, saveData returning an int and queryData returning a string,
 * each also offered with a context map.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface ImageHandlePrx extends ObjectPrx {

	public int saveData(String key, String data);

	public int saveData(String key, String data, Map<String, String> __ctx);

	public String queryData(String key, String timestamp);

	public String queryData(String key, String timestamp, Map<String, String> __ctx);

}
