/*
 * Client proxy implementation for DataOperator. Each public saveData and queryData overload
 * funnels into one private method per style. The blocking form takes a delegate, either remote or
 * collocated as built by __createDelegateM or __createDelegateD, and retries through the base
 * class exception handlers. The begin_ form writes the two string arguments into an OutgoingAsync,
 * and end_ waits for the reply and reads it. Static checkedCast and uncheckedCast turn an untyped
 * Ice.ObjectPrx into this type, and __write and __read move proxies through a stream.
 */
package com.tortanix.crawler;

public final class DataOperatorPrxHelper extends Ice.ObjectPrxHelperBase implements DataOperatorPrx
{
    /**
     * Operation name used for the twoway check, the observer, the result check and the request
     * itself; it has to match the operation name the server dispatches on.
     */
    private static final String __queryData_name = "queryData";

    public String queryData(String key, String timestamp)
    {
        return queryData(key, timestamp, null, false);
    }

    public String queryData(String key, String timestamp, java.util.Map<String, String> __ctx)
    {
        return queryData(key, timestamp, __ctx, true);
    }

    /**
     * Shared body of both blocking queryData overloads. __explicitCtx records whether the caller
     * used an overload that has a context parameter.
     */
    private String queryData(String key, String timestamp, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A context passed explicitly as null becomes the empty context, so it stays distinct from
        // the no-context overload, which passes null with __explicitCtx false.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // May be null when no instrumentation is attached, hence the null check in finally.
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __queryData_name, __ctx);
        // Retry count carried through __handleException from one loop pass to the next.
        int __cnt = 0;
        try
        {
            // The loop ends only through the return below or through an exception escaping a
            // handler. When a handler returns normally, another attempt starts with a freshly
            // obtained delegate.
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    // queryData returns a value, so a proxy that cannot receive replies is
                    // rejected before any attempt.
                    __checkTwowayOnly(__queryData_name);
                    __delBase = __getDelegate(false);
                    _DataOperatorDel __del = (_DataOperatorDel)__delBase;
                    return __del.queryData(key, timestamp, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // A failure that the delegate reported wrapped is handled here and does not
                    // update __cnt.
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    // Any other local failure goes to the base handler, which returns the updated
                    // retry count or throws.
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            // Runs on every exit path, whether the call returned or an exception left the loop.
            if(__observer != null)
            {
                __observer.detach();
            }
        }
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp)
    {
        return begin_queryData(key, timestamp, null, false, null);
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx)
    {
        return begin_queryData(key, timestamp, __ctx, true, null);
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp, Ice.Callback __cb)
    {
        return begin_queryData(key, timestamp, null, false, __cb);
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryData(key, timestamp, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp, Callback_DataOperator_queryData __cb)
    {
        return begin_queryData(key, timestamp, null, false, __cb);
    }

    public Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx, Callback_DataOperator_queryData __cb)
    {
        return begin_queryData(key, timestamp, __ctx, true, __cb);
    }

    /**
     * Shared body of the six begin_queryData overloads. __cb is null for the overloads without a
     * callback, and the caller then collects the result with end_queryData.
     */
    private Ice.AsyncResult begin_queryData(String key, String timestamp, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Checked up front because this operation needs a reply to deliver its string result.
        __checkAsyncTwowayOnly(__queryData_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __queryData_name, __cb);
        try
        {
            // Records the mode and the context; __explicitCtx has the same meaning as in the
            // blocking path.
            __result.__prepare(__queryData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Written in declaration order, key then timestamp. The receiver reads in that same
            // order, so reordering these writes breaks decoding.
            __os.writeString(key);
            __os.writeString(timestamp);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Failures while preparing or sending are not thrown here. They are stored in the
            // result and surface when end_queryData runs, directly or from the callback's
            // __completed.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Completes a call started by begin_queryData; Callback_DataOperator_queryData.__completed
     * calls it as well.
     */
    public String end_queryData(Ice.AsyncResult __result)
    {
        // Rejects a result that belongs to another proxy or another operation, for example an
        // AsyncResult returned by begin_saveData.
        Ice.AsyncResult.__check(__result, this, __queryData_name);
        // Blocks until the reply arrives. False means the reply carried a user exception instead
        // of a return value.
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __result.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // end_queryData declares no user exceptions, so any user exception received is
                    // rethrown as Ice.UnknownUserException carrying its Ice name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The reply holds exactly one string, the return value.
            IceInternal.BasicStream __is = __result.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // Local failures are reported to the observer, when there is one, before being
            // rethrown unchanged.
            Ice.Instrumentation.InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    private static final String __saveData_name = "saveData";

    public int saveData(String attr, String data)
    {
        return saveData(attr, data, null, false);
    }

    public int saveData(String attr, String data, java.util.Map<String, String> __ctx)
    {
        return saveData(attr, data, __ctx, true);
    }

    /**
     * Same context, retry and observer handling as the private queryData, returning the int reply.
     */
    private int saveData(String attr, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __saveData_name, __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly(__saveData_name);
                    __delBase = __getDelegate(false);
                    _DataOperatorDel __del = (_DataOperatorDel)__delBase;
                    return __del.saveData(attr, data, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            if(__observer != null)
            {
                __observer.detach();
            }
        }
    }

    public Ice.AsyncResult begin_saveData(String attr, String data)
    {
        return begin_saveData(attr, data, null, false, null);
    }

    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx)
    {
        return begin_saveData(attr, data, __ctx, true, null);
    }

    public Ice.AsyncResult begin_saveData(String attr, String data, Ice.Callback __cb)
    {
        return begin_saveData(attr, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_saveData(attr, data, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_saveData(String attr, String data, Callback_DataOperator_saveData __cb)
    {
        return begin_saveData(attr, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx, Callback_DataOperator_saveData __cb)
    {
        return begin_saveData(attr, data, __ctx, true, __cb);
    }

    /**
     * Same as the private begin_queryData, writing attr and then data.
     */
    private Ice.AsyncResult begin_saveData(String attr, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__saveData_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __saveData_name, __cb);
        try
        {
            __result.__prepare(__saveData_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(attr);
            __os.writeString(data);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Same checks as end_queryData; the reply holds a single int.
     */
    public int end_saveData(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __saveData_name);
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __result.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.__startReadParams();
            int __ret;
            __ret = __is.readInt();
            __result.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            Ice.Instrumentation.InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Returns null when __obj is null or the target reports that it does not support the
     * DataOperator type id. A proxy that already is a DataOperatorPrx is returned as is, without
     * contacting the target. Otherwise ice_isA asks the target, and on success a new helper
     * initialized from __obj by __copyFrom is returned.
     */
    public static DataOperatorPrx checkedCast(Ice.ObjectPrx __obj)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof DataOperatorPrx)
            {
                __d = (DataOperatorPrx)__obj;
            }
            else if(__obj.ice_isA(ice_staticId()))
            {
                DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument checkedCast, except that __ctx is sent along with the ice_isA
     * request.
     */
    public static DataOperatorPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof DataOperatorPrx)
            {
                __d = (DataOperatorPrx)__obj;
            }
            else if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Casts to the named facet. Unlike the plain form, it always asks the target, even when the
     * proxy is already typed. A facet that does not exist yields null rather than an exception.
     */
    public static DataOperatorPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet form that also sends __ctx with the ice_isA request; a missing facet again yields
     * null.
     */
    public static DataOperatorPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Performs no check against the target: any non-null proxy comes back typed, and a wrong type
     * shows up only when an operation is invoked.
     */
    public static DataOperatorPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof DataOperatorPrx)
            {
                __d = (DataOperatorPrx)__obj;
            }
            else
            {
                DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper for the facet proxy, even when __obj is already typed.
     */
    public static DataOperatorPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DataOperatorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            DataOperatorPrxHelper __h = new DataOperatorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids of this interface, the base object id first. ice_staticId returns the second entry,
     * which checkedCast passes to ice_isA.
     */
    public final static String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::DataOperator"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Factory the base class calls for the delegate that sends calls to a remote target.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _DataOperatorDelM();
    }

    /**
     * Factory for the delegate that dispatches straight to a servant in the same process,
     * implemented by _DataOperatorDelD.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _DataOperatorDelD();
    }

    public static void __write(IceInternal.BasicStream __os, DataOperatorPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy in the stream comes back as null. Any other proxy is wrapped in a new helper so
     * it is typed as DataOperatorPrx without contacting the target.
     */
    public static DataOperatorPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DataOperatorPrxHelper result = new DataOperatorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public final static long serialVersionUID = 0L;
}
