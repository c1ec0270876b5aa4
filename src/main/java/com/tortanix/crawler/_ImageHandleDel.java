/*
 * Declares delegate calls saveData, which returns an int, and queryData, which returns a string;
 * both are keyed by bizName and carry a context map.
 */
package com.tortanix.crawler;

public interface _ImageHandleDel extends Ice._ObjectDel
{
    int saveData(String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String queryData(String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
