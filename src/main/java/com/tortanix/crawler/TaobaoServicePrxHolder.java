/*
 * Mutable box used to return a TaobaoServicePrx through an out parameter; starts null unless given
 * a value.
 */
package com.tortanix.crawler;

public final class TaobaoServicePrxHolder
{
    public TaobaoServicePrxHolder()
    {
    }

    public TaobaoServicePrxHolder(TaobaoServicePrx value)
    {
        this.value = value;
    }

    public TaobaoServicePrx value;
}
