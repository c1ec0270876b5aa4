/*
 * Mutable holder for a DispatchServerPrx, used to pass a proxy out through a parameter.
 */
package com.tortanix.crawler;

public final class DispatchServerPrxHolder
{
    public
    DispatchServerPrxHolder()
    {
    }

    public
    DispatchServerPrxHolder(DispatchServerPrx value)
    {
        this.value = value;
    }

    /**
     * This field is null until it is set by the constructor or directly.
     */
    public DispatchServerPrx value;
}
