/*
 * Mutable box for a siteOperatorPrx, letting a method hand a proxy back through a parameter.
 */
package com.tortanix.crawler;

/**
 * Holder for a siteOperator proxy
 */
public final class siteOperatorPrxHolder
{
    public siteOperatorPrxHolder()
    {
    }

    public siteOperatorPrxHolder(siteOperatorPrx value)
    {
        this.value = value;
    }

    public siteOperatorPrx value;
}
