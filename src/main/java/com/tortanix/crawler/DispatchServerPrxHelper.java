/*
 * Client-side proxy for a remote dispatch server that receives crawl results through reportResult
 * and reportResults. Each public operation calls a private overload that resolves the context,
 * gets a delegate from the base class and repeats the call until it returns or the base class's
 * exception handlers throw. The static cast methods wrap an untyped ObjectPrx in this helper,
 * either after an ice_isA check against the server or without one. __read and __write move these
 * proxies through an Ice stream.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.LocalExceptionWrapper;

public final class DispatchServerPrxHelper extends ObjectPrxHelperBase implements DispatchServerPrx
{
    public void
    reportResult(String url, String resultData)
    {
        // false means no context was supplied, so the proxy's default context applies.
        reportResult(url, resultData, null, false);
    }

    public void
    reportResult(String url, String resultData, java.util.Map<String, String> __ctx)
    {
        reportResult(url, resultData, __ctx, true);
    }

    private void
    reportResult(String url, String resultData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicitly passed null becomes an empty context and does not fall back to the proxy's
        // default context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        // The retry count kept between attempts; __handleException returns the new count and
        // throws once retrying stops.
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // There is no two-way check, unlike value-returning operations, because
                // reportResult returns nothing.
                __delBase = __getDelegate(false);
                _DispatchServerDel __del = (_DispatchServerDel)__delBase;
                __del.reportResult(url, resultData, __ctx);
                // The return after a successful call is the only normal way out of the loop.
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                // This handler does not change the retry count; it either lets the loop repeat or
                // throws.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                // Any other local exception counts as an attempt, and the updated count decides
                // whether the loop runs again.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public void
    reportResults(String resultData)
    {
        reportResults(resultData, null, false);
    }

    public void
    reportResults(String resultData, java.util.Map<String, String> __ctx)
    {
        reportResults(resultData, __ctx, true);
    }

    private void
    reportResults(String resultData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Like reportResult, this operation is void and skips the two-way check.
                __delBase = __getDelegate(false);
                _DispatchServerDel __del = (_DispatchServerDel)__delBase;
                __del.reportResults(resultData, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public static DispatchServerPrx
    checkedCast(ObjectPrx __obj)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that is already a DispatchServerPrx is returned as is, without
                // contacting the server.
                __d = (DispatchServerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the server is asked whether it supports this type ID; if it does not,
                // the method returns null.
                if(__obj.ice_isA("::com::bfd::crawler::DispatchServer"))
                {
                    DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
                    // The helper takes over the given proxy's reference, so it targets the same
                    // object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DispatchServerPrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DispatchServerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the single-argument form, except that the context travels with the
                // ice_isA request.
                if(__obj.ice_isA("::com::bfd::crawler::DispatchServer", __ctx))
                {
                    DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DispatchServerPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            // With a facet, the typed fast path is skipped because ice_facet returns a new proxy,
            // so a remote check is always made.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A facet the server lacks raises FacetNotExistException, which is caught so that
                // the result stays null.
                if(__bb.ice_isA("::com::bfd::crawler::DispatchServer"))
                {
                    DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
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

    public static DispatchServerPrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::DispatchServer", __ctx))
                {
                    DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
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

    public static DispatchServerPrx
    uncheckedCast(ObjectPrx __obj)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Unchecked casts never contact the server, so a mismatched target fails only on
                // the first operation.
                __d = (DispatchServerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DispatchServerPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DispatchServerPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A fresh helper is built even when __obj already implements DispatchServerPrx.
            DispatchServerPrxHelper __h = new DispatchServerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        // This delegate is used when calls are marshaled to a remote target.
        return new _DispatchServerDelM();
    }

    protected _ObjectDelD
    __createDelegateD()
    {
        // This delegate is used when the servant is collocated in this process.
        return new _DispatchServerDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DispatchServerPrx v)
    {
        __os.writeProxy(v);
    }

    public static DispatchServerPrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream is returned as null, not wrapped.
        if(proxy != null)
        {
            DispatchServerPrxHelper result = new DispatchServerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
