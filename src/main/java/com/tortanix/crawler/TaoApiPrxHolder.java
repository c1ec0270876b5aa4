/*
 * Mutable box that lets a TaoApiPrx be passed back through an out parameter.
 */
package com.tortanix.crawler;

public final class TaoApiPrxHolder
{
    public TaoApiPrxHolder()
    {
    }

    public TaoApiPrxHolder(TaoApiPrx value)
    {
        this.value = value;
    }

    public TaoApiPrx value;
}
