/*
 * Adapts a finished asynchronous getAjaxRequest call to a typed callback: the string result goes
 * to response, and a local failure goes to exception instead.
 */
package com.tortanix.crawler;

public abstract class Callback_JsEngine_getAjaxRequest extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        JsEnginePrx __proxy = (JsEnginePrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_getAjaxRequest(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Returning here means response is never called after a failure.
            return;
        }
        response(__ret);
    }
}
