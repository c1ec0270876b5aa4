/*
 * Declares one delegate call, getHostIP, taking a host string and a context map.
 */
package com.tortanix.crawler;

public interface _DNSCacherDel extends Ice._ObjectDel
{
    String getHostIP(String host, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
