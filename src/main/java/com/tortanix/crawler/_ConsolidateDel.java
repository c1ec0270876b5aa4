/*
 * Declares delegate calls merge and reload, each taking one string and a context map and returning
 * an int.
 */
package com.tortanix.crawler;

public interface _ConsolidateDel extends Ice._ObjectDel
{
    int merge(String bizName, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int reload(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
