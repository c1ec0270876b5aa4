/*
 * Client view of TaobaoService: one string-in, string-out call, with an optional per-call context.
 */
package com.tortanix.crawler;

public interface TaobaoServicePrx extends Ice.ObjectPrx
{
    public String queryData(String reqParams);
    public String queryData(String reqParams, java.util.Map<String, String> __ctx);
}
