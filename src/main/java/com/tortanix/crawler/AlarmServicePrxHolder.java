/*
 * Mutable box for an AlarmServicePrx reference; value may stay null.
 */
package com.tortanix.crawler;

public final class AlarmServicePrxHolder
{
    public AlarmServicePrxHolder()
    {
    }

    public AlarmServicePrxHolder(AlarmServicePrx value)
    {
        this.value = value;
    }

    public AlarmServicePrx value;
}
