/*
 * Declares the four parser operations with no Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _PageParserOperationsNC
{
    String parse(String content);

    String parseFile(String file_name);

    String parseTest(String contents, String url);

    void reloadConfig(String biz);
}
