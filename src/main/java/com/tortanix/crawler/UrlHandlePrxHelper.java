/*
 * Client proxy for a remote UrlHandle object with four operations: normalize, normalizeExt and
 * queryRule return strings, and reloadRule returns nothing. Each public overload calls a private
 * twin that turns an explicit null context into the empty one and then loops. On each pass it gets
 * a delegate, calls it and returns, and on a local failure it hands the exception and a per-call
 * attempt counter to the base-class handlers. The loop ends only by returning or by a rethrow from
 * those handlers. The static casts and the stream helpers produce UrlHandlePrx instances by
 * copying a plain proxy into a new helper.
 */
package com.tortanix.crawler;

public final class UrlHandlePrxHelper extends Ice.ObjectPrxHelperBase implements UrlHandlePrx
{
    /**
     * Sends without a context; null is passed through to the delegate.
     */
    public String normalize(String cid, String curl, String fromurl)
    {
        return normalize(cid, curl, fromurl, null, false);
    }

    public String normalize(String cid, String curl, String fromurl, java.util.Map<String, String> __ctx)
    {
        return normalize(cid, curl, fromurl, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String normalize(String cid, String curl, String fromurl, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context is replaced by the empty one, so the context-taking overload
        // never sends null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Counter passed to and returned from __handleException; the base class uses it to limit
        // retries for this call.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // normalize returns a string, so the call is refused up front on a proxy that is
                // not twoway.
                __checkTwowayOnly("normalize");
                // Kept inside the try so that failures while obtaining the delegate are retried
                // the same way; __delBase is null then.
                __delBase = __getDelegate(false);
                _UrlHandleDel __del = (_UrlHandleDel)__delBase;
                return __del.normalize(cid, curl, fromurl, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The wrapper handler either rethrows or lets the loop retry with the counter
                // unchanged.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // Rethrows when retrying is not allowed, otherwise returns the incremented count.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Same as normalize with an extra pageType argument forwarded to the delegate.
     */
    public String normalizeExt(String cid, String curl, String fromurl, String pageType)
    {
        return normalizeExt(cid, curl, fromurl, pageType, null, false);
    }

    public String normalizeExt(String cid, String curl, String fromurl, String pageType, java.util.Map<String, String> __ctx)
    {
        return normalizeExt(cid, curl, fromurl, pageType, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String normalizeExt(String cid, String curl, String fromurl, String pageType, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("normalizeExt");
                __delBase = __getDelegate(false);
                _UrlHandleDel __del = (_UrlHandleDel)__delBase;
                // All four arguments and the settled context go to the delegate in this order.
                return __del.normalizeExt(cid, curl, fromurl, pageType, __ctx);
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
     * Returns the remote reply for the given cid, with the same retry loop as normalize.
     */
    public String queryRule(String cid)
    {
        return queryRule(cid, null, false);
    }

    public String queryRule(String cid, java.util.Map<String, String> __ctx)
    {
        return queryRule(cid, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String queryRule(String cid, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("queryRule");
                __delBase = __getDelegate(false);
                _UrlHandleDel __del = (_UrlHandleDel)__delBase;
                return __del.queryRule(cid, __ctx);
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
     * Void call; the context handling and retry loop match the string-returning operations.
     */
    public void reloadRule(String cid)
    {
        reloadRule(cid, null, false);
    }

    public void reloadRule(String cid, java.util.Map<String, String> __ctx)
    {
        reloadRule(cid, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private void reloadRule(String cid, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Unlike the other three operations there is no twoway check here, so this call is
                // also allowed on a oneway proxy.
                __delBase = __getDelegate(false);
                _UrlHandleDel __del = (_UrlHandleDel)__delBase;
                __del.reloadRule(cid, __ctx);
                // The explicit return is needed because the method is void; without it the while
                // loop would invoke the delegate again.
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // A failure here may cause reloadRule to be sent again by the retry loop.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * A proxy that already implements UrlHandlePrx is returned as is with no network traffic. Any
     * other proxy is wrapped only if the target answers yes to ice_isA, and a no yields null.
     */
    public static UrlHandlePrx checkedCast(Ice.ObjectPrx __obj)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlHandlePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::UrlHandle"))
                {
                    UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as above, except that the ice_isA request carries __ctx.
     */
    public static UrlHandlePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlHandlePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::UrlHandle", __ctx))
                {
                    UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always goes to the network for the facet proxy; FacetNotExistException is caught, leaving
     * null as the result.
     */
    public static UrlHandlePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::UrlHandle"))
                {
                    UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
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

    public static UrlHandlePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::UrlHandle", __ctx))
                {
                    UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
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
     * Wraps without checking the remote type, so a wrong target fails only when an operation is
     * called.
     */
    public static UrlHandlePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlHandlePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Retargets to __facet and wraps without a cast attempt or a remote check.
     */
    public static UrlHandlePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UrlHandlePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UrlHandlePrxHelper __h = new UrlHandlePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The base class picks this delegate for calls that must be marshaled, and the direct delegate
     * below for a collocated servant.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _UrlHandleDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _UrlHandleDelD();
    }

    public static void __write(IceInternal.BasicStream __os, UrlHandlePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Null on the stream reads back as null; any other proxy becomes a new unchecked helper.
     */
    public static UrlHandlePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UrlHandlePrxHelper result = new UrlHandlePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
