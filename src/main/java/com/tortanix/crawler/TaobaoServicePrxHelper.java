/*
 * Client proxy for a remote TaobaoService with the single operation queryData. Both public
 * overloads feed one private method that fixes up the context and then retries the delegate call
 * in a loop until it returns or a base-class handler throws. The static casts and the __read and
 * __write helpers convert between Ice.ObjectPrx and this type, each time wrapping a copy in a new
 * helper.
 */
package com.tortanix.crawler;

public final class TaobaoServicePrxHelper extends Ice.ObjectPrxHelperBase implements TaobaoServicePrx
{
    /**
     * No context given: null travels to the delegate unchanged.
     */
    public String queryData(String reqParams)
    {
        return queryData(reqParams, null, false);
    }

    public String queryData(String reqParams, java.util.Map<String, String> __ctx)
    {
        return queryData(reqParams, __ctx, true);
    }

    @SuppressWarnings("unchecked")
    private String queryData(String reqParams, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null is swapped for the empty context; the implicit case keeps null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Shared with __handleException across passes of the loop so that retries are bounded by
        // the base class.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // queryData returns a value, so a oneway or datagram proxy is rejected here before
                // the delegate is used.
                __checkTwowayOnly("queryData");
                __delBase = __getDelegate(false);
                _TaobaoServiceDel __del = (_TaobaoServiceDel)__delBase;
                return __del.queryData(reqParams, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local failure is handled without advancing __cnt.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // Rethrows when no more retries are allowed; otherwise the loop starts a fresh
                // attempt with a new delegate.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * A Java cast succeeds for objects that are already TaobaoServicePrx and skips the remote
     * ice_isA round trip. A failed remote check returns null.
     */
    public static TaobaoServicePrx checkedCast(Ice.ObjectPrx __obj)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaobaoServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::TaobaoService"))
                {
                    TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TaobaoServicePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaobaoServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::TaobaoService", __ctx))
                {
                    TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet is always checked remotely. If the facet does not exist, the result is null
     * instead of an exception.
     */
    public static TaobaoServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::TaobaoService"))
                {
                    TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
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

    public static TaobaoServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::TaobaoService", __ctx))
                {
                    TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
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
     * No remote check at all; any non-null proxy yields a TaobaoServicePrx.
     */
    public static TaobaoServicePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TaobaoServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TaobaoServicePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TaobaoServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            TaobaoServicePrxHelper __h = new TaobaoServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _TaobaoServiceDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _TaobaoServiceDelD();
    }

    public static void __write(IceInternal.BasicStream __os, TaobaoServicePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Returns null for a null proxy on the stream.
     */
    public static TaobaoServicePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TaobaoServicePrxHelper result = new TaobaoServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
