/*
 * Mutable box with one public field, so a KFKPublishServicePrx can be handed back through a
 * parameter.
 */
package com.tortanix.crawler;

public final class KFKPublishServicePrxHolder
{
    public KFKPublishServicePrxHolder()
    {
    }

    public KFKPublishServicePrxHolder(KFKPublishServicePrx value)
    {
        this.value = value;
    }

    public KFKPublishServicePrx value;
}
