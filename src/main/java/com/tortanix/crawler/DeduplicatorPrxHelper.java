/*
 * Client-side proxy for a remote deduplicator reached over Ice, offering isDuplicate and reset.
 * Each public operation calls a private overload that resolves the context, gets a delegate from
 * the base class and loops, letting the base class decide after each local exception whether to
 * try again. The static cast methods wrap an untyped ObjectPrx in this helper, either after asking
 * the target with ice_isA or with no check at all. __read and __write carry these proxies through
 * an Ice stream.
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

public final class DeduplicatorPrxHelper extends ObjectPrxHelperBase implements DeduplicatorPrx
{
    public String
    isDuplicate(String request, boolean bAdd)
    {
        // Passing false marks the context as not supplied, so the proxy's own default context is
        // used.
        return isDuplicate(request, bAdd, null, false);
    }

    public String
    isDuplicate(String request, boolean bAdd, java.util.Map<String, String> __ctx)
    {
        return isDuplicate(request, bAdd, __ctx, true);
    }

    private String
    isDuplicate(String request, boolean bAdd, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A caller who explicitly passes null gets an empty context instead of falling back to the
        // proxy's default context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        // The retry count persists across attempts; __handleException returns the updated value
        // and throws once the base class gives up.
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // isDuplicate returns a String, so a oneway or batch proxy could not deliver the
                // reply; such a proxy is rejected before any delegate is fetched.
                __checkTwowayOnly("isDuplicate");
                __delBase = __getDelegate(false);
                _DeduplicatorDel __del = (_DeduplicatorDel)__delBase;
                // The loop ends only through this return or through an exception that escapes one
                // of the handlers below.
                return __del.isDuplicate(request, bAdd, __ctx);
            }
            catch(LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions go to a separate handler, and the retry count is not
                // updated on this path.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public void
    reset()
    {
        reset(null, false);
    }

    public void
    reset(java.util.Map<String, String> __ctx)
    {
        reset(__ctx, true);
    }

    private void
    reset(java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // reset has no two-way check, unlike isDuplicate, because it returns nothing.
                __delBase = __getDelegate(false);
                _DeduplicatorDel __del = (_DeduplicatorDel)__delBase;
                __del.reset(__ctx);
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

    public static DeduplicatorPrx
    checkedCast(ObjectPrx __obj)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements DeduplicatorPrx is returned unchanged, with no
                // remote call.
                __d = (DeduplicatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the server is asked whether it supports this type ID, and a negative
                // answer leaves the result null.
                if(__obj.ice_isA("::com::bfd::crawler::Deduplicator"))
                {
                    DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
                    // The new helper copies the given proxy's reference, so it addresses the same
                    // remote object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DeduplicatorPrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DeduplicatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the single-argument form, except that the given context is sent with the
                // ice_isA request.
                if(__obj.ice_isA("::com::bfd::crawler::Deduplicator", __ctx))
                {
                    DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DeduplicatorPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            // The facet forms always make the remote check, because ice_facet yields a different
            // proxy even when __obj is already typed.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet arrives as FacetNotExistException, which is swallowed, so the
                // method returns null.
                if(__bb.ice_isA("::com::bfd::crawler::Deduplicator"))
                {
                    DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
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

    public static DeduplicatorPrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Deduplicator", __ctx))
                {
                    DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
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

    public static DeduplicatorPrx
    uncheckedCast(ObjectPrx __obj)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Unchecked casts make no remote call, so a wrong target shows up only when an
                // operation is invoked.
                __d = (DeduplicatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DeduplicatorPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DeduplicatorPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A new helper is always built here, even when __obj already implements
            // DeduplicatorPrx.
            DeduplicatorPrxHelper __h = new DeduplicatorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        // This delegate is used when requests are marshaled to the target.
        return new _DeduplicatorDelM();
    }

    protected _ObjectDelD
    __createDelegateD()
    {
        // This delegate is used when the servant is collocated in the same process.
        return new _DeduplicatorDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DeduplicatorPrx v)
    {
        __os.writeProxy(v);
    }

    public static DeduplicatorPrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream decodes to null rather than to a helper.
        if(proxy != null)
        {
            DeduplicatorPrxHelper result = new DeduplicatorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
