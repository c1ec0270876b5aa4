/*
 * Declares delegate calls getPage and getPages, each sending one data string with a context map
 * and returning a string.
 */
package com.tortanix.crawler;

public interface _DownloaderDel extends Ice._ObjectDel
{
    String getPage(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String getPages(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
