/*
 * Ends an asynchronous removeKey call through its proxy and passes the int result to response, or
 * the failure to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_Deduplicator_removeKey extends Ice.TwowayCallback
{
    public abstract void response(int __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        DeduplicatorPrx __proxy = (DeduplicatorPrx) __result.getProxy();
        // Zero is only a placeholder, because response is skipped when the call fails.
        int __ret = 0;
        try
        {
            __ret = __proxy.end_removeKey(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
