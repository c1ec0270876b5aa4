/*
 * Per-operation interface that the helper's blocking methods call on the delegate from
 * __getDelegate. Each method takes the context and the observer, and may throw
 * LocalExceptionWrapper, which the helper's retry loop handles.
 */
package com.tortanix.crawler;

public interface _ResourceControlDel extends Ice._ObjectDel
{
    void reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String getResource(String resource, String key, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    void releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
