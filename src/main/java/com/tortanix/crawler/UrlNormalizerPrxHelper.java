/*
 * Gives clients a typed proxy for one remote normalize operation. The public overloads funnel into
 * a private method that fetches a delegate and retries after local Ice failures. The static cast
 * methods turn a generic Ice.ObjectPrx into this proxy type, and only checkedCast asks the remote
 * object for its type id. __read and __write move the proxy through a BasicStream, and the two
 * __createDelegate factories supply the delegate types the base class picks from.
 */
package com.tortanix.crawler;

public final class UrlNormalizerPrxHelper extends Ice.ObjectPrxHelperBase implements UrlNormalizerPrx
{
    /**
     * Passes null with the explicit flag off, so no empty map is put in place of the missing
     * context.
     */
    public String normalize(String bizName, String type, String url, String baseurl, boolean bNormalize)
    {
        return normalize(bizName, type, url, baseurl, bNormalize, null, false);
    }

    /**
     * Marks the context as explicit, so a null map passed here is replaced by _emptyContext in the
     * private overload.
     */
    public String normalize(String bizName, String type, String url, String baseurl, boolean bNormalize, java.util.Map<String, String> __ctx)
    {
        return normalize(bizName, type, url, baseurl, bNormalize, __ctx, true);
    }

    private String normalize(String bizName, String type, String url, String baseurl, boolean bNormalize, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null context becomes _emptyContext; an implicit one stays null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt is the retry count kept across loop passes: __handleException takes it and returns
        // the new value. The loop ends only when the call returns or an exception escapes a
        // handler.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Checked before any delegate is fetched, since the String result needs a reply.
                __checkTwowayOnly("normalize");
                // The delegate is fetched again on every pass, so a retry can get a new one; if
                // fetching fails, __delBase stays null and that null goes to the handler.
                __delBase = __getDelegate(false);
                _UrlNormalizerDel __del = (_UrlNormalizerDel)__delBase;
                return __del.normalize(bizName, type, url, baseurl, bNormalize, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local exception goes to __handleExceptionWrapper without changing
                // __cnt, and then the loop tries again.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * A plain Java cast is tried first. Only if that fails is the remote object asked through
     * ice_isA, which costs a round trip. Returns null for null input or for a failed type check.
     */
    public static UrlNormalizerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlNormalizerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::UrlNormalizer"))
                {
                    UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the overload above, but the ice_isA request carries __ctx.
     */
    public static UrlNormalizerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlNormalizerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::UrlNormalizer", __ctx))
                {
                    UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks the facet proxy through ice_isA and never tries the local cast. A missing
     * facet yields null instead of an exception.
     */
    public static UrlNormalizerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::UrlNormalizer"))
                {
                    UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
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

    public static UrlNormalizerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::UrlNormalizer", __ctx))
                {
                    UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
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
     * No remote check: an object that fails the Java cast is wrapped by copying it into a new
     * helper.
     */
    public static UrlNormalizerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UrlNormalizerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always wraps the facet proxy in a new helper, even when __obj is already a UrlNormalizerPrx.
     */
    public static UrlNormalizerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UrlNormalizerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UrlNormalizerPrxHelper __h = new UrlNormalizerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _UrlNormalizerDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _UrlNormalizerDelD();
    }

    public static void __write(IceInternal.BasicStream __os, UrlNormalizerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy in the stream yields null; otherwise the proxy read is wrapped in a new helper.
     */
    public static UrlNormalizerPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UrlNormalizerPrxHelper result = new UrlNormalizerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
