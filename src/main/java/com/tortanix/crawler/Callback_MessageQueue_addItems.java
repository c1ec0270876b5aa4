/*
 * Bridges a completed addItems request to subclass handlers: the proxy's end_addItems yields the
 * string given to response, while an Ice local error goes to exception and response is skipped.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_addItems extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_addItems(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
