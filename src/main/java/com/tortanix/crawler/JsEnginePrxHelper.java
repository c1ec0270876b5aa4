/*
 * Implements the JsEngine proxy over Ice. A blocking call loops: on each pass it gets a delegate
 * from the base proxy, either the remote one or the collocated one created below, and returns its
 * result. A local exception goes to the base-class handlers, and the loop leaves only by returning
 * or by an exception thrown from those handlers. An asynchronous call writes its one string
 * argument into an OutgoingAsync and sends it. The matching end_ method waits, reads the string
 * reply and reports local failures to the invocation observer. The static cast and stream helpers
 * wrap plain proxies in this class.
 */
package com.tortanix.crawler;

public final class JsEnginePrxHelper extends Ice.ObjectPrxHelperBase implements JsEnginePrx
{
    /**
     * Operation name used for the request, the observer and the twoway checks.
     */
    private static final String __getAjaxRequest_name = "getAjaxRequest";

    public String getAjaxRequest(String id)
    {
        return getAjaxRequest(id, null, false);
    }

    public String getAjaxRequest(String id, java.util.Map<String, String> __ctx)
    {
        return getAjaxRequest(id, __ctx, true);
    }

    /**
     * Shared blocking path. __explicitCtx tells a caller who passed a map, even a null one, apart
     * from a caller who passed none. An explicit null becomes _emptyContext, while the implicit
     * case leaves __ctx null.
     */
    private String getAjaxRequest(String id, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // One observer covers the whole call across all retries, and the finally block detaches it
        // however the loop exits.
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __getAjaxRequest_name, __ctx);
        // Starts at 0 and is replaced by whatever __handleException returns, so the count carries
        // over from one pass to the next.
        int __cnt = 0;
        try
        {
            while(true)
            {
                // Reset on each pass so that the handlers receive null when the failure comes
                // before a delegate is obtained.
                Ice._ObjectDel __delBase = null;
                try
                {
                    // The operation returns a string, so the proxy must be twoway; this check runs
                    // before any delegate is fetched.
                    __checkTwowayOnly(__getAjaxRequest_name);
                    __delBase = __getDelegate(false);
                    // The cast holds because both delegates this class creates, _JsEngineDelM and
                    // _JsEngineDelD, implement _JsEngineDel.
                    _JsEngineDel __del = (_JsEngineDel)__delBase;
                    return __del.getAjaxRequest(id, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // Wrapped exceptions take a handler that is not given __cnt, so the retry
                    // count is left unchanged on this path.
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

    /**
     * Each public overload only picks the context, the explicit flag and the callback (null when
     * none), then uses the one private implementation.
     */
    public Ice.AsyncResult begin_getAjaxRequest(String id)
    {
        return begin_getAjaxRequest(id, null, false, null);
    }

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx)
    {
        return begin_getAjaxRequest(id, __ctx, true, null);
    }

    public Ice.AsyncResult begin_getAjaxRequest(String id, Ice.Callback __cb)
    {
        return begin_getAjaxRequest(id, null, false, __cb);
    }

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getAjaxRequest(id, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_getAjaxRequest(String id, Callback_JsEngine_getAjaxRequest __cb)
    {
        return begin_getAjaxRequest(id, null, false, __cb);
    }

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx, Callback_JsEngine_getAjaxRequest __cb)
    {
        return begin_getAjaxRequest(id, __ctx, true, __cb);
    }

    /**
     * Starts the call without waiting. A failed twoway check is thrown straight to the caller,
     * because it runs before the OutgoingAsync exists. Local failures while preparing, marshalling
     * or sending are recorded on the returned result through __exceptionAsync instead of being
     * thrown.
     */
    private Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getAjaxRequest_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __getAjaxRequest_name, __cb);
        try
        {
            __result.__prepare(__getAjaxRequest_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            // The one string argument is written between start and end of the parameters, and it
            // must match what the server reads.
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(id);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public String end_getAjaxRequest(Ice.AsyncResult __iresult)
    {
        // Checks that __iresult belongs to this proxy and to this operation before waiting on it.
        Ice.AsyncResult.__check(__iresult, this, __getAjaxRequest_name);
        boolean __ok = __iresult.__wait();
        try
        {
            // A false __ok means the reply carries a user exception. This operation declares none,
            // so any user exception is rethrown as UnknownUserException under its Ice name.
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The string reply has to be read between __startReadParams and __endReadParams.
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // Local failures are reported to the observer by their exception name, then rethrown
            // unchanged.
            Ice.Instrumentation.InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The parsePage methods below follow getAjaxRequest step for step. They differ only in the
     * operation name and in sending context instead of id.
     */
    private static final String __parsePage_name = "parsePage";

    public String parsePage(String context)
    {
        return parsePage(context, null, false);
    }

    public String parsePage(String context, java.util.Map<String, String> __ctx)
    {
        return parsePage(context, __ctx, true);
    }

    /**
     * Same context rule and retry loop as the blocking getAjaxRequest.
     */
    private String parsePage(String context, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __parsePage_name, __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly(__parsePage_name);
                    __delBase = __getDelegate(false);
                    _JsEngineDel __del = (_JsEngineDel)__delBase;
                    return __del.parsePage(context, __ctx, __observer);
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

    public Ice.AsyncResult begin_parsePage(String context)
    {
        return begin_parsePage(context, null, false, null);
    }

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx)
    {
        return begin_parsePage(context, __ctx, true, null);
    }

    public Ice.AsyncResult begin_parsePage(String context, Ice.Callback __cb)
    {
        return begin_parsePage(context, null, false, __cb);
    }

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_parsePage(context, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_parsePage(String context, Callback_JsEngine_parsePage __cb)
    {
        return begin_parsePage(context, null, false, __cb);
    }

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx, Callback_JsEngine_parsePage __cb)
    {
        return begin_parsePage(context, __ctx, true, __cb);
    }

    /**
     * Same ordering as begin_getAjaxRequest: only the twoway check can throw to the caller, and
     * later local failures are stored on the result.
     */
    private Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__parsePage_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __parsePage_name, __cb);
        try
        {
            __result.__prepare(__parsePage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(context);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public String end_parsePage(Ice.AsyncResult __iresult)
    {
        // Rejects a result from another proxy or another operation before blocking.
        Ice.AsyncResult.__check(__iresult, this, __parsePage_name);
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            Ice.Instrumentation.InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Returns null when __obj is null or when the target does not report the JsEngine type id. A
     * proxy that is already a JsEnginePrx is returned as it is, with no ice_isA request. Any other
     * proxy is checked with a remote ice_isA, and a match is copied into a new helper.
     */
    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof JsEnginePrx)
            {
                __d = (JsEnginePrx)__obj;
            }
            else
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as above, except that __ctx is sent with the ice_isA request.
     */
    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof JsEnginePrx)
            {
                __d = (JsEnginePrx)__obj;
            }
            else
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always retargets to __facet, even when __obj is already a JsEnginePrx. It returns null
     * instead of throwing when that facet does not exist.
     */
    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException __ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet variant that also sends __ctx with the ice_isA request; a missing facet still yields
     * null.
     */
    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException __ex)
            {
            }
        }
        return __d;
    }

    /**
     * Makes no remote call, so any non-null proxy is wrapped and the target's type is never
     * checked.
     */
    public static JsEnginePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof JsEnginePrx)
            {
                __d = (JsEnginePrx)__obj;
            }
            else
            {
                JsEnginePrxHelper __h = new JsEnginePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper on the facet-qualified proxy, without a type check.
     */
    public static JsEnginePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            JsEnginePrxHelper __h = new JsEnginePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids with the base object first. ice_staticId returns index 1, and checkedCast compares
     * against that value.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::JsEngine"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Delegate used when the call has to be marshalled to a remote target.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _JsEngineDelM();
    }

    /**
     * Delegate that dispatches straight to a servant in the same process.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _JsEngineDelD();
    }

    public static void __write(IceInternal.BasicStream __os, JsEnginePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; any other proxy is wrapped in a fresh helper without
     * a type check.
     */
    public static JsEnginePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            JsEnginePrxHelper result = new JsEnginePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
