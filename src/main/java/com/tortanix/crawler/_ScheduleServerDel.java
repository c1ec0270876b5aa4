/*
 * Declares delegate calls task and batchtask, each sending a biz string with a context map and
 * returning a string.
 */
package com.tortanix.crawler;

public interface _ScheduleServerDel extends Ice._ObjectDel
{
    String task(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String batchtask(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
