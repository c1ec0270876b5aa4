/*
 * Client proxy for the JsEngine remote object: getAjaxRequest and parsePage each send one string
 * and return the string reply. Every public overload feeds a private one that settles the context,
 * fetches a delegate from the Ice base proxy and loops, handing each failure to the base class to
 * decide on a retry. Static checkedCast and uncheckedCast turn a plain Ice.ObjectPrx into this
 * type, and __write and __read carry such proxies through an Ice stream.
 */
package com.tortanix.crawler;

import Ice.ObjectPrxHelperBase;

public final class JsEnginePrxHelper extends ObjectPrxHelperBase implements JsEnginePrx
{
    public String getAjaxRequest(String request)
    {
        return getAjaxRequest(request, null, false);
    }

    public String getAjaxRequest(String request, java.util.Map<String, String> __ctx)
    {
        return getAjaxRequest(request, __ctx, true);
    }

    /**
     * The flag tells a call with no context argument apart from one whose caller passed a map,
     * which may be null.
     */
    private String getAjaxRequest(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null map becomes _emptyContext; the no-context overload passes null on
        // to the delegate.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry count, changed only by __handleException, which takes the current value and
        // returns the next one.
        int __cnt = 0;
        // The loop ends only by returning the reply or by an exception thrown out of a handler.
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // A value is expected back, so a one-way proxy is refused here, on each attempt,
                // before any delegate is obtained.
                __checkTwowayOnly("getAjaxRequest");
                __delBase = __getDelegate(false);
                _JsEngineDel __del = (_JsEngineDel)__delBase;
                return __del.getAjaxRequest(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions go to their own handler and leave the retry count
                // unchanged.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public String parsePage(String request)
    {
        return parsePage(request, null, false);
    }

    public String parsePage(String request, java.util.Map<String, String> __ctx)
    {
        return parsePage(request, __ctx, true);
    }

    private String parsePage(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("parsePage");
                __delBase = __getDelegate(false);
                _JsEngineDel __del = (_JsEngineDel)__delBase;
                return __del.parsePage(request, __ctx);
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
     * Null in gives null out. An object already of this type is returned as is, with no remote
     * call. Otherwise the server is asked through ice_isA: a yes produces a new helper copying the
     * proxy, and a no gives null.
     */
    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (JsEnginePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::JsEngine"))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (JsEnginePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::JsEngine", __ctx))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            // The facet variants always ask the server about the facet proxy, and a missing facet
            // is swallowed so the result stays null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::JsEngine"))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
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

    public static JsEnginePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::JsEngine", __ctx))
                {
                    JsEnginePrxHelper __h = new JsEnginePrxHelper();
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
     * No remote check: any non-null proxy not already of this type is wrapped in a new helper,
     * whatever the server implements.
     */
    public static JsEnginePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        JsEnginePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (JsEnginePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                JsEnginePrxHelper __h = new JsEnginePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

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
     * Factory hooks for the base proxy: this one builds the delegate that marshals calls to a
     * remote server, and the next builds the direct one for a collocated servant.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _JsEngineDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _JsEngineDelD();
    }

    public static void __write(IceInternal.BasicStream __os, JsEnginePrx v)
    {
        __os.writeProxy(v);
    }

    public static JsEnginePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream stays null; any other is copied into a fresh helper.
        if(proxy != null)
        {
            JsEnginePrxHelper result = new JsEnginePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
