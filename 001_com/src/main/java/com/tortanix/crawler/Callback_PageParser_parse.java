/*
 * When an asynchronous parse call finishes, fetches its string result through the proxy and passes
 * it to response, or hands an Ice local exception to exception.
 */
package com.tortanix.crawler;

public abstract class Callback_PageParser_parse extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        PageParserPrx __proxy = (PageParserPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_parse(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
