/*
 * Declares one delegate call, getCodePage, which maps a content string to a string.
 */
package com.tortanix.crawler;

public interface _CodeDetectorDel extends Ice._ObjectDel
{
    String getCodePage(String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
