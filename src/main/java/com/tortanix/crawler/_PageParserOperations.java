/*
 * Servant contract for parse, parseFile, parseTest and reloadConfig, each receiving the
 * Ice.Current of the request.
 */
package com.tortanix.crawler;

public interface _PageParserOperations
{
    String parse(String content, Ice.Current __current);

    String parseFile(String file_name, Ice.Current __current);

    String parseTest(String contents, String url, Ice.Current __current);

    void reloadConfig(String biz, Ice.Current __current);
}
