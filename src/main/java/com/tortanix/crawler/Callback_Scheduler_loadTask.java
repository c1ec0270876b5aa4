/*
 * Completion handler for an asynchronous loadTask call. __completed obtains the proxy from the
 * AsyncResult and calls end_loadTask, then delivers the String reply to response, or reports an
 * Ice.LocalException through exception.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_loadTask extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_loadTask(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
