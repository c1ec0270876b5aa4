/*
 * Completion handler for an asynchronous parseTest call: the proxy's end_parseTest yields the
 * string passed to response, while a local Ice exception reaches exception and stops there.
 */
package com.tortanix.crawler;

public abstract class Callback_PageParser_parseTest extends Ice.TwowayCallback
{
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        PageParserPrx __proxy = (PageParserPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_parseTest(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
