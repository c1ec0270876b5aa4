/*
 * Delivers the outcome of an asynchronous addItemAtHead call: __completed calls end_addItemAtHead
 * on the result's proxy and passes the string to response, or an Ice local error to exception.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_addItemAtHead extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_addItemAtHead(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
