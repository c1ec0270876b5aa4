/*
 * Declares one delegate call, sendAlarm, taking three strings plus a context map.
 */
package com.tortanix.crawler;

public interface _AlarmServiceDel extends Ice._ObjectDel
{
    void sendAlarm(String serviceName, String hostIp, String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
