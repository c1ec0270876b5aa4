/*
 * Typed completion handler for an asynchronous saveData call. __completed finishes the call
 * through end_saveData and passes the int reply to response, or a local failure to exception.
 */
package com.tortanix.crawler;

import Ice.AsyncResult;
import Ice.LocalException;
import Ice.TwowayCallback;

public abstract class Callback_DataOperator_saveData extends TwowayCallback
{
    public abstract void response(int ret);

    /**
     * Final so that response runs only when end_saveData returned normally, never after exception
     * has been called.
     */
    public final void __completed(AsyncResult __result)
    {
        DataOperatorPrx __proxy = (DataOperatorPrx)__result.getProxy();
        int __ret = 0;
        try
        {
            __ret = __proxy.end_saveData(__result);
        }
        catch(LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }

}
