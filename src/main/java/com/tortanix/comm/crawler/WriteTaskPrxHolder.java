/*
 * Mutable box whose public value field holds one WriteTaskPrx that code can replace.
 */
package com.tortanix.comm.crawler;

public final class WriteTaskPrxHolder
{
    public WriteTaskPrxHolder()
    {
    }

    public WriteTaskPrxHolder(WriteTaskPrx value)
    {
        this.value = value;
    }

    public WriteTaskPrx value;
}
