/*
 * Finishes an asynchronous getItem call for a subclass: __completed casts the result's proxy,
 * reads the string via end_getItem and calls response, or calls exception on an Ice local error.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_getItem extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_getItem(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
