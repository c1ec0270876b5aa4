/*
 * Servant contract for sendAlarm, which returns nothing and receives Ice.Current.
 */
package com.tortanix.crawler;

public interface _AlarmServiceOperations
{
    void sendAlarm(String serviceName, String hostIp, String content, Ice.Current __current);
}
