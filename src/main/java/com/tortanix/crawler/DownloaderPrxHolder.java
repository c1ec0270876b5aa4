/*
 * Mutable box holding one DownloaderPrx, which any code sharing the holder can replace.
 */
package com.tortanix.crawler;

public final class DownloaderPrxHolder
{
    public DownloaderPrxHolder()
    {
    }

    public DownloaderPrxHolder(DownloaderPrx value)
    {
        this.value = value;
    }

    /**
     * Public and null until set by a constructor or assignment.
     */
    public DownloaderPrx value;
}
