/*
 * Completion handler for an asynchronous queryTaskQueryParameters call. __completed ends the call
 * through the result's SchedulerPrx and sends the String to response; when an Ice.LocalException
 * is thrown, it calls exception and skips response.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_queryTaskQueryParameters extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_queryTaskQueryParameters(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
