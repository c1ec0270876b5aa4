/*
 * Declares delegate calls for parsePage and getAjaxRequest, each passing one data string plus a
 * per-call context map.
 */
package com.tortanix.crawler;

public interface _JsEngineDel extends Ice._ObjectDel
{
    String parsePage(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String getAjaxRequest(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
