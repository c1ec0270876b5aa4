/*
 * Completion handler for an asynchronous modifyTask call. __completed calls end_modifyTask on the
 * result's proxy and gives the String to response; if a local exception is thrown, only exception
 * is called.
 */
package com.tortanix.crawler;

public abstract class Callback_Scheduler_modifyTask extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        com.tortanix.crawler.SchedulerPrx __proxy = (com.tortanix.crawler.SchedulerPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_modifyTask(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
