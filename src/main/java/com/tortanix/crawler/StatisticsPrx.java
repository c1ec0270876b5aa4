/*
 * Client proxy API: queryData sends a query string and returns a string, optionally with context.
 */
package com.tortanix.crawler;

public interface StatisticsPrx extends Ice.ObjectPrx
{
    public String queryData(String query);
    public String queryData(String query, java.util.Map<String, String> __ctx);
}
