/*
 * Mutable box around one TraceManagePrx, letting a proxy be passed back through a parameter.
 */
package com.tortanix.crawler;

public final class TraceManagePrxHolder
{
    public
    TraceManagePrxHolder()
    {
    }

    public
    TraceManagePrxHolder(TraceManagePrx value)
    {
        this.value = value;
    }

    public TraceManagePrx value;
}
