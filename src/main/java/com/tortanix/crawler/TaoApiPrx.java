/*
 * Client proxy type: queryApi and queryApis each send one string and get one back, optionally with
 * a context.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface TaoApiPrx extends ObjectPrx {
    public String queryApi(String apistr);

    public String queryApi(String apistr, Map<String, String> __ctx);

    public String queryApis(String apisstr);

    public String queryApis(String apisstr, Map<String, String> __ctx);
}
