/*
 * Client proxy for the siteOperator interface, turning each Java call into an Ice invocation
 * through a delegate. Every operation passes from its public overloads to one private method that
 * settles the context and then loops: fetch the delegate, invoke it, and return on success. Local
 * failures go to the base class handlers, which either throw or let the loop try again, with a
 * retry count kept across attempts. Static casts build this proxy from a generic Ice proxy, and
 * __read and __write move it through an Ice stream.
 */
package com.tortanix.crawler;

import java.util.Map;

/**
 * Keeps no fields of its own; the target and the delegate are held by ObjectPrxHelperBase and
 * filled in by __copyFrom.
 */
public final class siteOperatorPrxHelper extends Ice.ObjectPrxHelperBase implements siteOperatorPrx
{
    public void addsite(String cid, String home)
    {
        // The false flag marks the context as not given, so the null stays null and the proxy's
        // default context applies.
        addsite(cid, home, null, false);
    }

    public void addsite(String cid, String home, Map<String, String> __ctx)
    {
        // The true flag records that the caller chose this map, even when it is null.
        addsite(cid, home, __ctx, true);
    }

    private void addsite(String cid, String home, Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null is replaced with the base class's empty context, so nothing is sent in
        // its place: addsite(cid, home, null) sends an empty context, while addsite(cid, home)
        // passes null on.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        // Retry counter carried between attempts. __handleException takes the old value and
        // returns the updated one, and throwing from a handler is the only way out of this loop
        // other than a successful return.
        int __cnt = 0;
        while(true)
        {
            // Reset on each attempt so the handlers learn which delegate failed, or receive null
            // if none was obtained.
            Ice._ObjectDel __delBase = null;
            try
            {
                // Fetches the delegate, which is built by __createDelegateM for remote calls or by
                // __createDelegateD for a collocated servant.
                __delBase = __getDelegate(false);
                _siteOperatorDel __del = (_siteOperatorDel)__delBase;
                __del.addsite(cid, home, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped failure goes to its own handler, which either rethrows or lets the
                // loop go round again without advancing the counter.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // Any other local failure advances the retry count that the handler uses to decide
                // whether to give up.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public void removesite(String cid)
    {
        removesite(cid, null, false);
    }

    public void removesite(String cid, Map<String, String> __ctx)
    {
        removesite(cid, __ctx, true);
    }

    /**
     * Same context handling and retry loop as addsite, forwarding only the cid.
     */
    private void removesite(String cid, Map<String, String> __ctx, boolean __explicitCtx)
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
                __delBase = __getDelegate(false);
                _siteOperatorDel __del = (_siteOperatorDel)__delBase;
                __del.removesite(cid, __ctx);
                return;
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

    public String querysite(String cid)
    {
        return querysite(cid, null, false);
    }

    public String querysite(String cid, Map<String, String> __ctx)
    {
        return querysite(cid, __ctx, true);
    }

    /**
     * Returns the string produced by the delegate, using the same context handling and retry loop
     * as addsite.
     */
    private String querysite(String cid, Map<String, String> __ctx, boolean __explicitCtx)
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
                // Runs inside the loop before the delegate is fetched, and raises an exception
                // when the proxy is not twoway, since the returned string needs a reply.
                __checkTwowayOnly("querysite");
                __delBase = __getDelegate(false);
                _siteOperatorDel __del = (_siteOperatorDel)__delBase;
                return __del.querysite(cid, __ctx);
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

    public void reprocess(String cid, String iid, String url)
    {
        reprocess(cid, iid, url, null, false);
    }

    public void reprocess(String cid, String iid, String url, Map<String, String> __ctx)
    {
        reprocess(cid, iid, url, __ctx, true);
    }

    /**
     * Forwards cid, iid and url with the same context and retry handling as addsite; because
     * nothing is returned, no twoway check is made.
     */
    private void reprocess(String cid, String iid, String url, Map<String, String> __ctx, boolean __explicitCtx)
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
                __delBase = __getDelegate(false);
                _siteOperatorDel __del = (_siteOperatorDel)__delBase;
                __del.reprocess(cid, iid, url, __ctx);
                return;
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

    public String queryReprocess(String cid, String iid, String url)
    {
        return queryReprocess(cid, iid, url, null, false);
    }

    public String queryReprocess(String cid, String iid, String url, Map<String, String> __ctx)
    {
        return queryReprocess(cid, iid, url, __ctx, true);
    }

    /**
     * Like querysite, this checks for a twoway proxy on each attempt before sending cid, iid and
     * url, and returns the delegate's string.
     */
    private String queryReprocess(String cid, String iid, String url, Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("queryReprocess");
                __delBase = __getDelegate(false);
                _siteOperatorDel __del = (_siteOperatorDel)__delBase;
                return __del.queryReprocess(cid, iid, url, __ctx);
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
     * A proxy that is already a siteOperatorPrx is returned unchanged with no remote call.
     * Otherwise the target is asked over the network whether it implements the siteOperator type
     * id, and a new helper copying the proxy is returned only if it answers yes. A null input or a
     * negative answer gives null.
     */
    public static siteOperatorPrx checkedCast(Ice.ObjectPrx __obj)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (siteOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::siteOperator"))
                {
                    siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, except that the ice_isA request carries the given context.
     */
    public static siteOperatorPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (siteOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::siteOperator", __ctx))
                {
                    siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always contacts the target, because the facet proxy is a different proxy and the plain Java
     * cast cannot be used. A facet missing on the server yields null instead of an exception.
     */
    public static siteOperatorPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            // ice_facet returns a proxy for the named facet of the same object and leaves __obj as
            // it was.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::siteOperator"))
                {
                    siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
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
     * Facet check as above, with the given context sent on the ice_isA request.
     */
    public static siteOperatorPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::siteOperator", __ctx))
                {
                    siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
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
     * Makes no remote check: any non-null proxy is wrapped as a siteOperatorPrx, so a type
     * mismatch is not detected here.
     */
    public static siteOperatorPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (siteOperatorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy without contacting the server, so a missing facet is not detected
     * here.
     */
    public static siteOperatorPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        siteOperatorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            siteOperatorPrxHelper __h = new siteOperatorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Called by the base class to build the delegate that marshals calls onto the wire.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _siteOperatorDelM();
    }

    /**
     * Called by the base class to build the delegate used when the servant is collocated.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _siteOperatorDelD();
    }

    public static void __write(IceInternal.BasicStream __os, siteOperatorPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a generic proxy and wraps it as a siteOperatorPrxHelper with no remote type check; a
     * null proxy in the stream yields null.
     */
    public static siteOperatorPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            siteOperatorPrxHelper result = new siteOperatorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
