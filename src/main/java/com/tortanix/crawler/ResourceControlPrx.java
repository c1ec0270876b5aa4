/*
 * Client-side proxy for three remote operations: reportConsume, getResource and releaseResource.
 * Each operation has a blocking form, with or without a request-context map. Each also has begin_
 * forms that return an Ice.AsyncResult, optionally taking a context and a generic or typed
 * callback. The matching end_ method takes that AsyncResult and finishes the call, returning
 * getResource's string and nothing for the other two.
 */
package com.tortanix.crawler;

public interface ResourceControlPrx extends Ice.ObjectPrx
{
    /**
     * Of the three operations, only getResource returns a value; the typed callbacks for
     * reportConsume and releaseResource extend Ice.OnewayCallback, not TwowayCallback.
     */
    void reportConsume(String resource, String key, long time, String consumed);
    void reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, Ice.Callback __cb);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, Callback_ResourceControl_reportConsume __cb);
    Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Callback_ResourceControl_reportConsume __cb);
    void end_reportConsume(Ice.AsyncResult __result);
    /**
     * The helper checks that the proxy is twoway before sending, because a string reply cannot
     * come back over a oneway proxy.
     */
    String getResource(String resource, String key);
    String getResource(String resource, String key, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getResource(String resource, String key);
    Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_getResource(String resource, String key, Ice.Callback __cb);
    Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_getResource(String resource, String key, Callback_ResourceControl_getResource __cb);
    Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx, Callback_ResourceControl_getResource __cb);
    /**
     * Blocks until the reply arrives; a user exception sent by the server comes back wrapped in
     * Ice.UnknownUserException.
     */
    String end_getResource(Ice.AsyncResult __result);
    void releaseResource(String resource, String key, String data);
    void releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data, Ice.Callback __cb);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data, Callback_ResourceControl_releaseResource __cb);
    Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Callback_ResourceControl_releaseResource __cb);
    void end_releaseResource(Ice.AsyncResult __result);
}
