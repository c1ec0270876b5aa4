/*
 * Client proxy type for statistics: reportData sends three strings and returns nothing, and
 * queryData returns a string. Each also has an overload taking a context map.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface StatisticsServicePrx extends ObjectPrx {
    public void reportData(String ProcName, String statType, String data);

    public void reportData(String ProcName, String statType, String data,
            Map<String, String> __ctx);

    public String queryData(String datatype, String query);

    public String queryData(String datatype, String query, Map<String, String> __ctx);
}
