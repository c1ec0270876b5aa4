/*
 * Declares getCodePage taking only the content string, with no Ice.Current.
 */
package com.tortanix.crawler;

public interface _CodeDetectorOperationsNC
{
    String getCodePage(String content);
}
