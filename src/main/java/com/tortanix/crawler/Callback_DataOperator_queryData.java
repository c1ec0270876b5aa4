/*
 * Typed completion handler for an asynchronous queryData call. The runtime calls __completed,
 * which finishes the call through the proxy's end_queryData and passes the string reply to
 * response, or a local failure to exception.
 */
package com.tortanix.crawler;

import Ice.AsyncResult;
import Ice.LocalException;
import Ice.TwowayCallback;

public abstract class Callback_DataOperator_queryData extends TwowayCallback
{
    public abstract void response(String ret);

    /**
     * Final so that every subclass gets the same routing: response runs only when end_queryData
     * returned, never after exception.
     */
    public final void __completed(AsyncResult __result)
    {
        DataOperatorPrx __proxy = (DataOperatorPrx)__result.getProxy();
        String __ret = null;
        try
        {
            __ret = __proxy.end_queryData(__result);
        }
        catch(LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }

}
