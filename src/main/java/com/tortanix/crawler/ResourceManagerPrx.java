/*
 * Client interface: queryResource takes a request and saveResource takes a request with a cookie.
 * Both return strings, and each has an overload taking a context map.
 */
package com.tortanix.crawler;

public interface ResourceManagerPrx extends Ice.ObjectPrx
{
    public String queryResource(String request);

    public String queryResource(String request, java.util.Map<String, String> __ctx);

    public String saveResource(String request, String cookie);

    public String saveResource(String request, String cookie, java.util.Map<String, String> __ctx);
}
