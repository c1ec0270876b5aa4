/*
 * Client-side proxy for the remote FlowQuota service. Each operation has a no-context overload, a
 * context overload and a private worker that runs the call through a delegate inside a retry loop.
 * The Ice base class obtains that delegate from __createDelegateM for remote calls or from
 * __createDelegateD for collocated servants. The static checkedCast and uncheckedCast methods turn
 * a plain ObjectPrx into this type, and __write and __read move the proxy through an Ice stream.
 * Instances keep no state of their own beyond what ObjectPrxHelperBase holds.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public final class FlowQuotaPrxHelper extends ObjectPrxHelperBase implements FlowQuotaPrx
{
    /**
     * Passes null with false, so no context map is forwarded; the overload below treats even a
     * null map as explicit.
     */
    public String queryQuota(String flowid, String node, String key, String strategy)
    {
        return queryQuota(flowid, node, key, strategy, null, false);
    }

    public String queryQuota(String flowid, String node, String key, String strategy, Map<String, String> __ctx)
    {
        return queryQuota(flowid, node, key, strategy, __ctx, true);
    }

    /**
     * Shared worker for both public overloads; the loop ends only by returning the server's string
     * or by an exception thrown out of one of the two handlers below.
     */
    private String queryQuota(String flowid, String node, String key, String strategy, Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit but null context becomes the empty context, while the implicit overload
        // keeps forwarding null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // Attempt counter that starts at zero for each call and is fed back through
        // __handleException, so the base class can count retries across loop passes.
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // queryQuota returns a value, so a proxy that cannot wait for a reply is rejected
                // here, before any delegate is fetched.
                __checkTwowayOnly("queryQuota");
                __delBase = __getDelegate(false);
                _FlowQuotaDel __del = (_FlowQuotaDel)__delBase;
                return __del.queryQuota(flowid, node, key, strategy, __ctx);
                 
            }
            catch(LocalExceptionWrapper __ex)
            {
                // The base class either returns, which sends the loop round again, or throws;
                // __cnt is left unchanged on this path.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                // Other local failures advance the attempt count; when the base class decides not
                // to retry, it throws and ends the loop.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public void reload(String flowid,
                       String node)
    {
        reload(flowid, node, null, false);
    }

    public void reload(String flowid,
                       String node, Map<String, String> __ctx)
    {
        reload(flowid, node, __ctx, true);
    }

    private void reload(String flowid,
                       String node,
                       Map<String, String> __ctx, boolean __explicitCtx)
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
                // Unlike queryQuota, reload and reportConsume skip __checkTwowayOnly, so they also
                // run through oneway proxies, which suits their void result.
                __delBase = __getDelegate(false);
                _FlowQuotaDel __del = (_FlowQuotaDel)__delBase;
                __del.reload(flowid, node, __ctx);
                // The explicit return is required because a void call would otherwise fall back
                // into the while loop and repeat.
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

    public void reportConsume(String flowid,
                           String node,
                           long total,
                           String info)
    {
        reportConsume(flowid, node, total, info, null, false);
    }

    public void reportConsume(String flowid,
                           String node,
                           long total,
                           String info,
                           Map<String, String> __ctx)
    {
        reportConsume(flowid, node, total, info, __ctx, true);
    }

    private void reportConsume(String flowid,
                           String node,
                           long total,
                           String info,
                           Map<String, String> __ctx, boolean __explicitCtx)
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
                __delBase = __getDelegate(false);
                _FlowQuotaDel __del = (_FlowQuotaDel)__delBase;
                // total is sent exactly as given; this side checks no range on it.
                __del.reportConsume(flowid, node, total, info, __ctx);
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

    /**
     * Returns null for a null input, and the input itself if it already implements FlowQuotaPrx.
     * If the server confirms the type through ice_isA, it returns a new helper copied from the
     * input; otherwise it returns null.
     */
    public static FlowQuotaPrx checkedCast(ObjectPrx __obj)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (FlowQuotaPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only this branch makes a remote call; an exception from ice_isA is not caught
                // here and reaches the caller.
                if(__obj.ice_isA("::com::bfd::crawler::FlowQuota"))
                {
                    FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same steps as the overload above, except that the context map travels with the ice_isA
     * request.
     */
    public static FlowQuotaPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (FlowQuotaPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::FlowQuota", __ctx))
                {
                    FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet variants always ask the server, even when the input already has this type, because
     * the facet proxy names a different target.
     */
    public static FlowQuotaPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this check is swallowed, so a missing facet yields
                // null just like a type mismatch.
                if(__bb.ice_isA("::com::bfd::crawler::FlowQuota"))
                {
                    FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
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

    public static FlowQuotaPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::FlowQuota", __ctx))
                {
                    FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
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
     * Never contacts the server: any non-null proxy is returned as is or wrapped, so a wrong type
     * only shows up when an operation is invoked.
     */
    public static FlowQuotaPrx uncheckedCast(ObjectPrx __obj)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (FlowQuotaPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper around the facet proxy, even when the input is already a
     * FlowQuotaPrx.
     */
    public static FlowQuotaPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        FlowQuotaPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            FlowQuotaPrxHelper __h = new FlowQuotaPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate that marshals requests for a remote server.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _FlowQuotaDelM();
    }

    /**
     * Delegate that dispatches calls directly to a collocated servant.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _FlowQuotaDelD();
    }

    /**
     * Writes v in the stream's proxy encoding; __read below is the inverse.
     */
    public static void __write(BasicStream __os, FlowQuotaPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; otherwise the raw proxy is wrapped without any
     * remote type check.
     */
    public static FlowQuotaPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            FlowQuotaPrxHelper result = new FlowQuotaPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

}
