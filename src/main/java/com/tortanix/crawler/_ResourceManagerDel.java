/*
 * Declares delegate calls queryResource and saveResource, both returning a string; only
 * saveResource also takes bizName.
 */
package com.tortanix.crawler;

public interface _ResourceManagerDel extends Ice._ObjectDel
{
    String queryResource(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String saveResource(String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
