/*
 * Completion handler for an asynchronous removeTask call. __completed calls end_removeTask on the
 * proxy taken from the result, then delivers the String to response, or routes a local exception
 * to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_removeTask extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_removeTask(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
