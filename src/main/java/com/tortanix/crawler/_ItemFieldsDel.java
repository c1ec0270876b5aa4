/*
 * Declares one delegate call, update, which takes three strings and a context map and returns an
 * int.
 */
package com.tortanix.crawler;

public interface _ItemFieldsDel extends Ice._ObjectDel
{
    int update(String bizName, String params, String itemId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
