/*
 * Declares delegate calls queryApi and queryApis, each sending bizName with a context map and
 * returning a string.
 */
package com.tortanix.crawler;

public interface _TaoApiDel extends Ice._ObjectDel
{
    String queryApi(String bizName, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String queryApis(String bizName, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
