/*
 * Declares delegate calls for the five parser operations; every call takes a per-call context map
 * and may throw LocalExceptionWrapper.
 */
package com.tortanix.crawler;

public interface _AdaptiveParserDel extends Ice._ObjectDel
{
    String parse(String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String parseOnePage(String bizname, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String parseFile(String file_name, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String parseTest(String contents, String url, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * reloadConfig is the only call here that returns nothing.
     */
    void reloadConfig(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
