/*
 * Servant contract for getPage and getPages, each receiving Ice.Current.
 */
package com.tortanix.crawler;

public interface _DownloaderOperations
{
    String getPage(String data, Ice.Current __current);

    String getPages(String data, Ice.Current __current);
}
