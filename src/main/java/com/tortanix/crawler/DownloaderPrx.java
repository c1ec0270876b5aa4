/*
 * Typed client proxy for a downloader that returns page content as a String for a request String,
 * one request per call or many at once.
 */
package com.tortanix.crawler;

public interface DownloaderPrx extends Ice.ObjectPrx
{
    public String getPage(String request);
    /**
     * Each operation also has an overload that takes a per-call context map.
     */
    public String getPage(String request, java.util.Map<String, String> __ctx);

    public String getPages(String request);
    public String getPages(String request, java.util.Map<String, String> __ctx);
}
