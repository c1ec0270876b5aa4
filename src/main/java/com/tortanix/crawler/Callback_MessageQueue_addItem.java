/*
 * Turns a finished asynchronous addItem call into a handler call: __completed reads the string
 * reply with end_addItem and hands it to response.
 */
package com.tortanix.crawler;

// Helper class for implementors with asynchronous mapping.

public abstract class Callback_MessageQueue_addItem extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        MessageQueuePrx __proxy = (MessageQueuePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_addItem(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Leaving here means response is not called after exception has been given the
            // failure.
            return;
        }
        response(__ret);
    }
}
