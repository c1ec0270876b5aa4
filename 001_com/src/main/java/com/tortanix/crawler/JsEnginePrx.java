/*
 * Client proxy with two remote calls that take a flow id and return strings, each also offered
 * with a context map.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface JsEnginePrx extends ObjectPrx {

	String parsePage(String flowid);

	String parsePage(String flowid, Map<String, String> __ctx);

	String getAjaxRequest(String flowid);

	String getAjaxRequest(String flowid, Map<String, String> __ctx);
}
