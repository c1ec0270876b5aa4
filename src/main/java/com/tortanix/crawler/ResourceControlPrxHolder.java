/*
 * Mutable box for one ResourceControlPrx in the public value field, null unless set.
 */
package com.tortanix.crawler;

public final class ResourceControlPrxHolder
{
    public ResourceControlPrxHolder()
    {
    }
    
    public ResourceControlPrxHolder(ResourceControlPrx value)
    {
        this.value = value;
    }
    
    public ResourceControlPrx value;
}
