/*
 * Routes a completed getQueueLength request: end_getQueueLength on the result's proxy supplies the
 * string passed to response, while an Ice local error goes to exception and returns early.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_getQueueLength extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_getQueueLength(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
