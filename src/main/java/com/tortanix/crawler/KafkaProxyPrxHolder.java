/*
 * Mutable box for a KafkaProxyPrx, used to hand a proxy back through a parameter; value is null
 * after the no-argument constructor.
 */
package com.tortanix.crawler;

/**
 * Holder class for KafkaProxyPrx.
 **/
public final class KafkaProxyPrxHolder
{
    public KafkaProxyPrxHolder()
    {
    }

    public KafkaProxyPrxHolder(KafkaProxyPrx value)
    {
        this.value = value;
    }

    public KafkaProxyPrx value;
}
