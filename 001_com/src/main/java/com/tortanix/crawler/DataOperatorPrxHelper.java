/*
 * Client proxy for the remote DataOperator interface. Each synchronous call goes through a private
 * overload that normalizes the context, gets a delegate from the base class and loops on local
 * failures until it returns or the runtime stops retrying. The static cast methods turn a generic
 * ObjectPrx into this type, either trusting the caller or confirming with the server through
 * ice_isA, and __read and __write move the proxy through a BasicStream. The asynchronous query
 * hands the request to a callback object instead of using the retry loop.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

public final class DataOperatorPrxHelper extends ObjectPrxHelperBase implements DataOperatorPrx
{
    /**
     * Passes false, so a null context is kept and the runtime may apply the proxy's default
     * context.
     */
    public String
    queryData(String key, String timestamp)
    {
        return queryData(key, timestamp, null, false);
    }

    /**
     * Passes true, so even a null map is treated as an explicit, empty context rather than the
     * default.
     */
    public String
    queryData(String key, String timestamp, java.util.Map<String, String> __ctx)
    {
        return queryData(key, timestamp, __ctx, true);
    }

    /**
     * This is the shared body of both queryData overloads. The loop has no other exit, so it ends
     * only when the delegate returns a value or one of the exception handlers rethrows.
     */
    @SuppressWarnings("unchecked")
    private String
    queryData(String key, String timestamp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt carries the retry count between passes; __handleException takes the old count and
        // returns the new one.
        int __cnt = 0;
        while(true)
        {
        // This is reset on each pass, so a failure before a delegate is obtained reports null to
        // the handlers.
        _ObjectDel __delBase = null;
        try
        {
            // This throws when the proxy is not twoway, since the call needs a reply to return its
            // string.
            __checkTwowayOnly("queryData");
            // The base class picks the delegate, built by __createDelegateM or __createDelegateD
            // below, and the cast relies on it being one of those DataOperator delegate types.
            __delBase = __getDelegate(false);
            _DataOperatorDel __del = (_DataOperatorDel)__delBase;
            return __del.queryData(key, timestamp, __ctx);
        }
        catch(IceInternal.LocalExceptionWrapper __ex)
        {
            // A wrapped local exception leaves __cnt unchanged; the handler either lets the loop
            // run again or rethrows.
            __handleExceptionWrapper(__delBase, __ex, null);
        }
        catch(LocalException __ex)
        {
            __cnt = __handleException(__delBase, __ex, null, __cnt);
        }
        }
    }

    public boolean
    queryData_async(AMI_DataOperator_queryData __cb, String key, String timestamp)
    {
        return queryData_async(__cb, key, timestamp, null, false);
    }

    public boolean
    queryData_async(AMI_DataOperator_queryData __cb, String key, String timestamp, java.util.Map<String, String> __ctx)
    {
        return queryData_async(__cb, key, timestamp, __ctx, true);
    }

    /**
     * This is the shared body of the async overloads and uses the same context rule as the
     * synchronous path. There is no retry loop here, because sending the request and reporting its
     * outcome belong to the callback's __invoke, whose boolean is returned unchanged.
     */
    private boolean
    queryData_async(AMI_DataOperator_queryData __cb, String key, String timestamp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        return __cb.__invoke(this, __cb, key, timestamp, __ctx);
    }

    public int
    saveData(String attr, String data)
    {
        return saveData(attr, data, null, false);
    }

    public int
    saveData(String attr, String data, java.util.Map<String, String> __ctx)
    {
        return saveData(attr, data, __ctx, true);
    }

    /**
     * This follows the queryData retry pattern, and its int result comes straight from the
     * delegate.
     */
    @SuppressWarnings("unchecked")
    private int
    saveData(String attr, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
        _ObjectDel __delBase = null;
        try
        {
            __checkTwowayOnly("saveData");
            __delBase = __getDelegate(false);
            _DataOperatorDel __del = (_DataOperatorDel)__delBase;
            return __del.saveData(attr, data, __ctx);
        }
        catch(IceInternal.LocalExceptionWrapper __ex)
        {
            __handleExceptionWrapper(__delBase, __ex, null);
        }
        catch(LocalException __ex)
        {
            __cnt = __handleException(__delBase, __ex, null, __cnt);
        }
        }
    }

    /**
     * A proxy that already implements DataOperatorPrx is returned with no network traffic.
     * Otherwise ice_isA asks the remote object, and a negative answer gives null rather than an
     * exception. Null input gives null.
     */
    public static DataOperatorPrx
    checkedCast(ObjectPrx __obj)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DataOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is a remote call, so communication exceptions it raises are not caught here
                // and reach the caller.
                if(__obj.ice_isA("::com::bfd::crawler::DataOperator"))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the cast above, but the context is sent along with the ice_isA request.
     */
    public static DataOperatorPrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DataOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::DataOperator", __ctx))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * This skips the plain Java cast and always asks the facet proxy through ice_isA; a missing
     * facet yields null.
     */
    public static DataOperatorPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::DataOperator"))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static DataOperatorPrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::DataOperator", __ctx))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * There is no remote check: any non-null proxy is wrapped, so a wrong type shows up only when
     * an operation is invoked.
     */
    public static DataOperatorPrx
    uncheckedCast(ObjectPrx __obj)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DataOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * This always wraps a new helper over the facet proxy, even if the input already implements
     * DataOperatorPrx.
     */
    public static DataOperatorPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The base class calls this when it needs a marshaling delegate for remote calls.
     */
    protected _ObjectDelM
    __createDelegateM()
    {
        return new _DataOperatorDelM();
    }

    /**
     * Counterpart used for direct calls to a collocated servant.
     */
    protected _ObjectDelD
    __createDelegateD()
    {
        return new _DataOperatorDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DataOperatorPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy in the stream yields null; otherwise the generic proxy is copied into a new
     * helper so callers get the typed interface.
     */
    public static DataOperatorPrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DataOperatorPrxHelper result = new DataOperatorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
