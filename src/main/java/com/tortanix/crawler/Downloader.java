/*
 * Joins both operation interfaces and Ice.Object into one type, adding no members.
 */
package com.tortanix.crawler;

public interface Downloader extends com.tortanix.crawler._DownloaderOperations, com.tortanix.crawler._DownloaderOperationsNC, Ice.Object
{
}
