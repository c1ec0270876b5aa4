/*
 * Declares getHostIP taking only the host string, with no Ice.Current.
 */
package com.tortanix.crawler;

public interface _DNSCacherOperationsNC
{
    String getHostIP(String host);
}
