/*
 * Delegate interface for the six queue operations at the layer below the proxy: each method takes
 * the call arguments, an explicit context map and an invocation observer, and returns the String
 * reply. Every method declares IceInternal.LocalExceptionWrapper for reporting failures.
 */
package com.tortanix.crawler;

public interface _MessageQueueDel extends Ice._ObjectDel
{
    /**
     * Unlike the proxy there are no overloads here, so the context and observer are always given
     * explicitly.
     */
    String addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String getItem(String quename, long timeout, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String getQueueLength(String quename, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String getQueueSize(String quename, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
