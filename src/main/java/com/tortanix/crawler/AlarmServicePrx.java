package com.tortanix.crawler;

/**
 * Client view; the operation has an overload taking a per-call context.
 */
public interface AlarmServicePrx extends Ice.ObjectPrx
{
    public void sendAlarm(String serviceName, String hostIp, String content);
    public void sendAlarm(String serviceName, String hostIp, String content, java.util.Map<String, String> __ctx);
}
