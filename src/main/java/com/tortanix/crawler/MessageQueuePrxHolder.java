/*
 * Mutable wrapper around one MessageQueuePrx; the no-argument constructor leaves value null.
 */
package com.tortanix.crawler;

public final class MessageQueuePrxHolder
{
    public MessageQueuePrxHolder()
    {
    }

    public MessageQueuePrxHolder(MessageQueuePrx value)
    {
        this.value = value;
    }

    public MessageQueuePrx value;
}
