/*
 * Client proxy declaring getCodePage, from string to string, plus a context overload.
 */
package com.tortanix.crawler;

public interface CodeDetectorPrx extends Ice.ObjectPrx
{
    public String getCodePage(String data);
    public String getCodePage(String data, java.util.Map<String, String> __ctx);
}
