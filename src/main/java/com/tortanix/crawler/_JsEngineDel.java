/*
 * Per-call delegate used by the proxy's blocking loop. A LocalExceptionWrapper thrown here goes to
 * a different handler than other local exceptions.
 */
package com.tortanix.crawler;

public interface _JsEngineDel extends Ice._ObjectDel
{
    String parsePage(String context, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String getAjaxRequest(String id, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
