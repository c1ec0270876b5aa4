/*
 * Completion handler for an asynchronous addTask call. __completed takes the proxy from the result
 * and calls end_addTask, then passes the String to response, or passes an Ice.LocalException to
 * exception instead.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_addTask extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_addTask(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
