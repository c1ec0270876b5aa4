/*
 * Completes an asynchronous getQueueSize call: the string from end_getQueueSize is passed to
 * response, unless an Ice local error arises, in which case only exception runs.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_getQueueSize extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_getQueueSize(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
