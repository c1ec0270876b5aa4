/*
 * Client proxy for one remote update call returning an int, also offered with a context map.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface ItemFieldsPrx extends ObjectPrx {

	int update(String iid, String fmt, String fields);

	int update(String iid, String fmt, String fields, Map<String, String> __ctx);
}
