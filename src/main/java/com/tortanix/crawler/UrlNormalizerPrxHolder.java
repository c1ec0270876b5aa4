/*
 * Wraps one UrlNormalizerPrx in a public field, so a method can hand a proxy back through an
 * argument.
 */
package com.tortanix.crawler;

public final class UrlNormalizerPrxHolder
{
    public UrlNormalizerPrxHolder()
    {
    }

    public UrlNormalizerPrxHolder(UrlNormalizerPrx value)
    {
        this.value = value;
    }

    public UrlNormalizerPrx value;
}
