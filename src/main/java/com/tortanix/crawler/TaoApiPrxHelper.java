/*
 * Client proxy for a remote TaoApi object: queryApi and queryApis each send a request string and
 * return the reply string. The static casts turn a plain Ice.ObjectPrx into this type, and __read
 * and __write carry it across a stream. Each public call passes into a private overload that
 * settles the context and then loops. On each pass it checks that the proxy is twoway, gets a
 * delegate from the base class and invokes it. The loop ends only when the call returns or when a
 * base-class exception handler rethrows.
 */
package com.tortanix.crawler;

public final class TaoApiPrxHelper extends Ice.ObjectPrxHelperBase implements TaoApiPrx
{
    /**
     * Passes a null context with __explicitCtx false, leaving the context choice to the delegate.
     */
    public String queryApi(String reqParams)
    {
        return queryApi(reqParams, null, false);
    }

    public String queryApi(String reqParams, java.util.Map<String, String> __ctx)
    {
        return queryApi(reqParams, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String queryApi(String reqParams, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicitly passed null becomes the empty context, so only the no-context overload
        // hands null down.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Attempt counter for this one call; __handleException takes it and returns the updated
        // count, letting the base class decide when to stop retrying.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Fails before anything is sent if the proxy is not twoway, since a reply string
                // is needed.
                __checkTwowayOnly("queryApi");
                // Obtained inside the try so that a failure while getting the delegate goes
                // through the same handlers, with __delBase still null.
                __delBase = __getDelegate(false);
                _TaoApiDel __del = (_TaoApiDel)__delBase;
                return __del.queryApi(reqParams, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // If this returns instead of throwing, the loop tries again without touching the
                // counter.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // Either rethrows, ending the call, or returns the new count and the loop retries.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public String queryApis(String reqParams)
    {
        return queryApis(reqParams, null, false);
    }

    public String queryApis(String reqParams, java.util.Map<String, String> __ctx)
    {
        return queryApis(reqParams, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String queryApis(String reqParams, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __checkTwowayOnly("queryApis");
                __delBase = __getDelegate(false);
                _TaoApiDel __del = (_TaoApiDel)__delBase;
                return __del.queryApis(reqParams, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Returns the object itself, with no remote call, when it already implements TaoApiPrx.
     * Otherwise it asks the target with ice_isA and wraps a copy only on a yes, so a wrong type
     * gives null rather than an exception. A null argument gives null.
     */
    public static TaoApiPrx checkedCast(Ice.ObjectPrx __obj)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaoApiPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::TaoApi"))
                {
                    TaoApiPrxHelper __h = new TaoApiPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TaoApiPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaoApiPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::TaoApi", __ctx))
                {
                    TaoApiPrxHelper __h = new TaoApiPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks remotely, because the facet proxy is a different proxy from __obj; a missing
     * facet is swallowed and yields null.
     */
    public static TaoApiPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::TaoApi"))
                {
                    TaoApiPrxHelper __h = new TaoApiPrxHelper();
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

    public static TaoApiPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::TaoApi", __ctx))
                {
                    TaoApiPrxHelper __h = new TaoApiPrxHelper();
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
     * Never contacts the target: a proxy that is not already TaoApiPrx is copied into a new helper
     * unchecked, so a type mismatch surfaces only when an operation is invoked.
     */
    public static TaoApiPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaoApiPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                TaoApiPrxHelper __h = new TaoApiPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TaoApiPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TaoApiPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            TaoApiPrxHelper __h = new TaoApiPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Called by the base class via __getDelegate; this delegate marshals the call, while the one
     * below serves a collocated servant directly.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _TaoApiDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _TaoApiDelD();
    }

    public static void __write(IceInternal.BasicStream __os, TaoApiPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream reads back as null; any other proxy is wrapped in a new helper
     * without a type check.
     */
    public static TaoApiPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TaoApiPrxHelper result = new TaoApiPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
