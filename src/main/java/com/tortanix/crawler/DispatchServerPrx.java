/*
 * Typed client proxy for a dispatch server that accepts reports of crawl results, either for a
 * single URL or as a batch.
 */
package com.tortanix.crawler;

public interface DispatchServerPrx extends Ice.ObjectPrx
{
    public void reportResult(String url, String resultData);
    /**
     * Each operation has an overload that takes a per-call context map.
     */
    public void reportResult(String url, String resultData, java.util.Map<String, String> __ctx);

    public void reportResults(String resultData);
    public void reportResults(String resultData, java.util.Map<String, String> __ctx);
}
