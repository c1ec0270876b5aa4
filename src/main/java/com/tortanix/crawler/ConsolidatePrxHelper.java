/*
 * Typed client proxy for the Consolidate service, with two synchronous int-returning operations,
 * merge and reload, and no asynchronous form. Each public overload feeds a private body that turns
 * an explicit null context into an empty one, fetches a delegate from the base class and loops,
 * letting the exception handlers decide between retrying and rethrowing. The static casts convert
 * a generic ObjectPrx, optionally verifying the remote type with ice_isA, and __read and __write
 * carry the proxy through a BasicStream.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

public final class ConsolidatePrxHelper extends ObjectPrxHelperBase implements ConsolidatePrx
{
    /**
     * No context is supplied, so null is passed on with the flag false, leaving the default
     * context in force.
     */
    public int
    merge(String data)
    {
        return merge(data, null, false);
    }

    /**
     * The caller chose a context, so the flag is true.
     */
    public int
    merge(String data, java.util.Map<String, String> __ctx)
    {
        return merge(data, __ctx, true);
    }

    /**
     * The while loop ends only by returning the delegate's result or by an exception escaping a
     * handler.
     */
    @SuppressWarnings("unchecked")
    private int
    merge(String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry counter threaded through __handleException, which returns the next value.
        int __cnt = 0;
        while(true)
        {
        // This is cleared on each attempt, so the handlers see null if the failure came before a
        // delegate was obtained.
        _ObjectDel __delBase = null;
        try
        {
            // This throws unless the proxy is twoway, because merge needs a reply to deliver its
            // int.
            __checkTwowayOnly("merge");
            // The delegate comes from __createDelegateM or __createDelegateD below, which is why
            // this cast to _ConsolidateDel is expected to hold.
            __delBase = __getDelegate(false);
            _ConsolidateDel __del = (_ConsolidateDel)__delBase;
            return __del.merge(data, __ctx);
        }
        catch(IceInternal.LocalExceptionWrapper __ex)
        {
            // Wrapped exceptions do not touch __cnt; the handler either retries or rethrows.
            __handleExceptionWrapper(__delBase, __ex, null);
        }
        catch(LocalException __ex)
        {
            __cnt = __handleException(__delBase, __ex, null, __cnt);
        }
        }
    }

    public int
    reload(String cid)
    {
        return reload(cid, null, false);
    }

    public int
    reload(String cid, java.util.Map<String, String> __ctx)
    {
        return reload(cid, __ctx, true);
    }

    /**
     * Same retry structure as merge, sending the cid argument instead.
     */
    @SuppressWarnings("unchecked")
    private int
    reload(String cid, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
            __checkTwowayOnly("reload");
            __delBase = __getDelegate(false);
            _ConsolidateDel __del = (_ConsolidateDel)__delBase;
            return __del.reload(cid, __ctx);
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
     * A direct Java cast is tried first, which costs nothing. Only on ClassCastException does
     * ice_isA query the server, and null is returned if the object is not a Consolidate.
     */
    public static ConsolidatePrx
    checkedCast(ObjectPrx __obj)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ConsolidatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::Consolidate"))
                {
                    ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Context-carrying variant, where the context goes only to the ice_isA request.
     */
    public static ConsolidatePrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ConsolidatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::Consolidate", __ctx))
                {
                    ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * This targets the named facet and always consults ice_isA; a FacetNotExistException becomes a
     * null result.
     */
    public static ConsolidatePrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Consolidate"))
                {
                    ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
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

    public static ConsolidatePrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Consolidate", __ctx))
                {
                    ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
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
     * This trusts the caller and wraps the proxy without any remote check.
     */
    public static ConsolidatePrx
    uncheckedCast(ObjectPrx __obj)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ConsolidatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * This unconditionally wraps a new helper around the facet proxy.
     */
    public static ConsolidatePrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ConsolidatePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ConsolidatePrxHelper __h = new ConsolidatePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factory the base class uses for marshaled remote calls.
     */
    protected _ObjectDelM
    __createDelegateM()
    {
        return new _ConsolidateDelM();
    }

    /**
     * Factory for the collocated, direct-dispatch delegate.
     */
    protected _ObjectDelD
    __createDelegateD()
    {
        return new _ConsolidateDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, ConsolidatePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null in the stream stays null, and a real proxy is copied into a new helper.
     */
    public static ConsolidatePrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ConsolidatePrxHelper result = new ConsolidatePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
