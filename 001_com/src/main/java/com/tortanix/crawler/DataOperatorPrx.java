/*
 * Client-side view of DataOperator, where each operation comes with and without a request context
 * map, and queryData also has a callback-based asynchronous form whose boolean result comes from
 * the callback.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

public interface DataOperatorPrx extends ObjectPrx
{
    public String queryData(String key, String timestamp);
    public String queryData(String key, String timestamp, java.util.Map<String, String> __ctx);

    public boolean queryData_async(AMI_DataOperator_queryData __cb, String key, String timestamp);
    public boolean queryData_async(AMI_DataOperator_queryData __cb, String key, String timestamp, java.util.Map<String, String> __ctx);

    public int saveData(String attr, String data);
    public int saveData(String attr, String data, java.util.Map<String, String> __ctx);
}
