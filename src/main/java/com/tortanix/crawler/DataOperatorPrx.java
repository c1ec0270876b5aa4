/*
 * Client proxy contract for the remote saveData and queryData operations. Each operation comes as
 * a blocking call, as begin_ methods that start it and return an Ice.AsyncResult, and as an end_
 * method that waits for the reply and returns it. Overloads taking a context map send that map
 * with the request. Overloads taking a callback are notified when the call completes.
 */
package com.tortanix.crawler;

public interface DataOperatorPrx extends Ice.ObjectPrx
{
    public int saveData(String attr, String data);
    public int saveData(String attr, String data, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_saveData(String attr, String data);
    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_saveData(String attr, String data, Ice.Callback __cb);
    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_saveData(String attr, String data, Callback_DataOperator_saveData __cb);
    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx, Callback_DataOperator_saveData __cb);

    /**
     * Must receive the AsyncResult returned by a begin_saveData call on this same proxy. Blocks
     * until the reply arrives.
     */
    public int end_saveData(Ice.AsyncResult __result);

    public String queryData(String key, String timestamp);
    public String queryData(String key, String timestamp, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryData(String key, String timestamp);
    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_queryData(String key, String timestamp, Ice.Callback __cb);
    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_queryData(String key, String timestamp, Callback_DataOperator_queryData __cb);
    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx, Callback_DataOperator_queryData __cb);

    /**
     * Must receive the AsyncResult returned by a begin_queryData call on this same proxy.
     */
    public String end_queryData(Ice.AsyncResult __result);
}
