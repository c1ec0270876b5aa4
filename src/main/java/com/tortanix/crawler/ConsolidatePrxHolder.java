/*
 * Mutable wrapper whose public value field holds one Consolidate proxy, null by default.
 */
package com.tortanix.crawler;

public final class ConsolidatePrxHolder
{
    public
    ConsolidatePrxHolder()
    {
    }

    public
    ConsolidatePrxHolder(ConsolidatePrx value)
    {
        this.value = value;
    }

    public ConsolidatePrx value;
}
