/*
 * Declares delegate calls for four parser operations; each takes a per-call context map and may
 * throw LocalExceptionWrapper.
 */
package com.tortanix.crawler;

public interface _PageParserDel extends Ice._ObjectDel
{
    String parse(String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String parseFile(String file_name, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * parseTest is the only call here that sends two strings, contents and url.
     */
    String parseTest(String contents, String url, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reloadConfig(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
