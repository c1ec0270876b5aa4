/*
 * Completion handler for an asynchronous addTasks call. __completed casts the result's proxy to
 * SchedulerPrx and calls end_addTasks, then hands the String to response, or hands a local
 * exception to exception and returns.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_addTasks extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_addTasks(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
