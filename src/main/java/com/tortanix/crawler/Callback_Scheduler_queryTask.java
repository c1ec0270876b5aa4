/*
 * Completion handler for an asynchronous queryTask call. __completed finishes the call with
 * end_queryTask on the result's proxy, then passes the reply to response, or passes an
 * Ice.LocalException to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_queryTask extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_queryTask(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
