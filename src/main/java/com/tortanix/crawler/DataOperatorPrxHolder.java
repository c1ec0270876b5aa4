/*
 * Mutable box holding a DataOperatorPrx; value stays null after the no-argument constructor.
 */
package com.tortanix.crawler;

public final class DataOperatorPrxHolder
{
    public DataOperatorPrxHolder()
    {
    }

    public DataOperatorPrxHolder(DataOperatorPrx value)
    {
        this.value = value;
    }

    public DataOperatorPrx value;
}
