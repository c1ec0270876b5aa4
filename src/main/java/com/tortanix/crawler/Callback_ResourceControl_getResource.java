/*
 * Abstract typed callback for an asynchronous getResource call. When the call completes,
 * __completed gets the string result through the proxy's end_getResource and passes it to
 * response, or hands an Ice.LocalException to exception instead.
 */
package com.tortanix.crawler;

/**
 *
 * Callback object for Getresource.
 *
 **/
public abstract class Callback_ResourceControl_getResource extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceControlPrx __proxy = (ResourceControlPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_getResource(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
