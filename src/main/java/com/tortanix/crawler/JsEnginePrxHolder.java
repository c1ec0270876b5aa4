/*
 * Mutable holder that lets a JsEnginePrx be passed back through an out parameter.
 */
package com.tortanix.crawler;

public final class JsEnginePrxHolder
{
    public JsEnginePrxHolder()
    {
    }

    public JsEnginePrxHolder(JsEnginePrx value)
    {
        this.value = value;
    }

    public JsEnginePrx value;
}
