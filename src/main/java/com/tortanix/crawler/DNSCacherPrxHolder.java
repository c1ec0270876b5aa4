/*
 * Holder with a public field for one DNSCacher proxy, null until set.
 */
package com.tortanix.crawler;

public final class DNSCacherPrxHolder
{
    public
    DNSCacherPrxHolder()
    {
    }

    public
    DNSCacherPrxHolder(DNSCacherPrx value)
    {
        this.value = value;
    }

    public DNSCacherPrx value;
}
