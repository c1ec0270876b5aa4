package com.tortanix.crawler;

/**
 * Mutable box for a SchedulerPrx, passed where a method returns a proxy through a parameter.
 */
public final class SchedulerPrxHolder
{
    public SchedulerPrxHolder()
    {
    }

    public SchedulerPrxHolder(SchedulerPrx value)
    {
        this.value = value;
    }

    public SchedulerPrx value;
}
