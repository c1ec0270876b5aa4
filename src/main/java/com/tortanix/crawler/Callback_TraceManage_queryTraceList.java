/*
 * Completes an asynchronous queryTraceList call: the reply string goes to response, a local
 * failure to exception instead.
 */
package com.tortanix.crawler;

public abstract class Callback_TraceManage_queryTraceList extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TraceManagePrx __proxy = (TraceManagePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_queryTraceList(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        // Reached only when end_queryTraceList returned without a local failure.
        response(__ret);
    }
}
