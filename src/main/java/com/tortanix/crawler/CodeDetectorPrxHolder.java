/*
 * Mutable box for a CodeDetectorPrx reference; value may stay null.
 */
package com.tortanix.crawler;

public final class CodeDetectorPrxHolder
{
    public CodeDetectorPrxHolder()
    {
    }

    public CodeDetectorPrxHolder(CodeDetectorPrx value)
    {
        this.value = value;
    }

    public CodeDetectorPrx value;
}
