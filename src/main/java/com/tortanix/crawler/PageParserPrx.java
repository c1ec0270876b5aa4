/*
 * Client interface of four operations: parse, parseFile and parseTest return strings, while
 * reloadConfig returns nothing. Every operation also has an overload taking a per-call context
 * map.
 */
package com.tortanix.crawler;

public interface PageParserPrx extends Ice.ObjectPrx
{
    public String parse(String request);

    public String parse(String request, java.util.Map<String, String> __ctx);

    public String parseFile(String request);

    public String parseFile(String request, java.util.Map<String, String> __ctx);

    public String parseTest(String page, String domPath);

    public String parseTest(String page, String domPath, java.util.Map<String, String> __ctx);

    public void reloadConfig(String reqData);

    public void reloadConfig(String reqData, java.util.Map<String, String> __ctx);
}
