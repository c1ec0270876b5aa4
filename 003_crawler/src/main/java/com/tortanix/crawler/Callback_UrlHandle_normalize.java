/*
 * Takes the completion of an asynchronous normalize request and passes the resulting string to the
 * subclass's response method.
 */
package com.tortanix.crawler;

public abstract class Callback_UrlHandle_normalize extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        UrlHandlePrx __proxy = (UrlHandlePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_normalize(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Returning here means response never runs after a local failure.
            return;
        }
        response(__ret);
    }
}
