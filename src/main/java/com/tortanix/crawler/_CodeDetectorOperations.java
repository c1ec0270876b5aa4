/*
 * Servant contract for getCodePage, which also receives the request's Ice.Current.
 */
package com.tortanix.crawler;

public interface _CodeDetectorOperations
{
    String getCodePage(String content, Ice.Current __current);
}
