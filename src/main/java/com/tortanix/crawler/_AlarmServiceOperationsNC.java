/*
 * Declares sendAlarm with its three strings and no Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _AlarmServiceOperationsNC
{
    void sendAlarm(String serviceName, String hostIp, String content);
}
