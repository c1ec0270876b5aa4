/*
 * Mutable box for a BizConfigurerPrx reference; value may stay null.
 */
package com.tortanix.crawler;

public final class BizConfigurerPrxHolder
{
    public BizConfigurerPrxHolder()
    {
    }

    public BizConfigurerPrxHolder(BizConfigurerPrx value)
    {
        this.value = value;
    }

    public BizConfigurerPrx value;
}
