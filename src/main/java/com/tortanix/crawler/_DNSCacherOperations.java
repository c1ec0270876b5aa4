/*
 * Servant contract for getHostIP, which also receives the request's Ice.Current.
 */
package com.tortanix.crawler;

public interface _DNSCacherOperations
{
    String getHostIP(String host, Ice.Current __current);
}
