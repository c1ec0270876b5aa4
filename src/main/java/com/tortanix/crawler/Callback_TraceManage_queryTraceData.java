/*
 * Delivers the string reply of an asynchronous queryTraceData call to response, or its local
 * failure to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_TraceManage_queryTraceData extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The proxy is read from the result itself, so the callback stores no proxy.
        TraceManagePrx __proxy = (TraceManagePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_queryTraceData(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
