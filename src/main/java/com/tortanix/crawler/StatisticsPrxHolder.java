/*
 * Mutable box holding a StatisticsPrx, usable as an out value for a proxy.
 */
package com.tortanix.crawler;

public final class StatisticsPrxHolder
{
    public StatisticsPrxHolder()
    {
    }

    public StatisticsPrxHolder(StatisticsPrx value)
    {
        this.value = value;
    }

    public StatisticsPrx value;
}
