/*
 * Declares delegate calls reportData, which takes an id and returns nothing, and queryData, which
 * returns a string; both carry a context map.
 */
package com.tortanix.crawler;

public interface _StatisticsServiceDel extends Ice._ObjectDel
{
    void reportData(String id, String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String queryData(String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
