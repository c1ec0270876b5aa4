/*
 * Declares getPage and getPages taking only the data string.
 */
package com.tortanix.crawler;

public interface _DownloaderOperationsNC
{
    String getPage(String data);

    String getPages(String data);
}
