/*
 * Mutable box around one PageParserPrx; value stays null under the no-argument constructor.
 */
package com.tortanix.crawler;

public final class PageParserPrxHolder
{
    public PageParserPrxHolder()
    {
    }

    public PageParserPrxHolder(PageParserPrx value)
    {
        this.value = value;
    }

    public PageParserPrx value;
}
