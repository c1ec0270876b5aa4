/*
 * Internal call contract for the delegates the proxy helper picks. Each call receives the request
 * context and the observer, and failures can arrive as LocalExceptionWrapper for the helper's
 * retry handling.
 */
package com.tortanix.crawler;

public interface _DataOperatorDel extends Ice._ObjectDel
{
    int saveData(String attr, String data, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer) throws IceInternal.LocalExceptionWrapper;

    String queryData(String key, String timestamp, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer) throws IceInternal.LocalExceptionWrapper;
}
