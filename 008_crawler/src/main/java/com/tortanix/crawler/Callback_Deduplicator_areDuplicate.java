/*
 * Ends an asynchronous areDuplicate call through its proxy and hands the String result to
 * response, or the failure to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_Deduplicator_areDuplicate extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        DeduplicatorPrx __proxy = (DeduplicatorPrx) __result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_areDuplicate(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Return so response never runs after a failure.
            return;
        }
        response(__ret);
    }
}
