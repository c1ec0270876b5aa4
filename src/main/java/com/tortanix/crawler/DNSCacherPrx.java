/*
 * Client view of DNSCacher, giving a host-IP lookup by URL with an optional request context.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

public interface DNSCacherPrx extends ObjectPrx
{
    public String getHostIP(String url);
    public String getHostIP(String url, java.util.Map<String, String> __ctx);
}
