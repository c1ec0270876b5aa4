/*
 * Client-side proxy for the remote BizConfigurer interface. getConfig and setConfig each pass
 * their strings to a delegate from the Ice base class and return the delegate's String result,
 * retrying in a loop governed by the base class's exception handlers. Because both operations
 * return a value, each first calls __checkTwowayOnly. The static casts adapt a plain Ice.ObjectPrx
 * to this type: checkedCast first checks the remote type with ice_isA, while uncheckedCast does
 * not. __read and __write carry these proxies through an Ice stream, and all state sits in the
 * inherited proxy base.
 */
package com.tortanix.crawler;

public final class BizConfigurerPrxHelper extends Ice.ObjectPrxHelperBase implements BizConfigurerPrx
{
    public String
    getConfig(String bizName, String configNames)
    {
        // This context-less overload passes null with the explicit flag false, so the delegate's
        // context stays null.
        return getConfig(bizName, configNames, null, false);
    }

    public String
    getConfig(String bizName, String configNames, java.util.Map<String, String> __ctx)
    {
        return getConfig(bizName, configNames, __ctx, true);
    }

    private String
    getConfig(String bizName, String configNames, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null from the caller is replaced by _emptyContext, which keeps it apart from
        // the context-less overload's null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // The loop exits only through a return with the delegate's result or through an exception
        // rethrown by a handler. __cnt is threaded through __handleException so that it can track
        // how many retries have been made.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // This check sits inside the try and runs on every pass, before the delegate is
                // fetched, because getConfig needs a reply to return its String.
                __checkTwowayOnly("getConfig");
                __delBase = __getDelegate(false);
                _BizConfigurerDel __del = (_BizConfigurerDel)__delBase;
                // configNames travels as a single String; the proxy does not split or check it.
                return __del.getConfig(bizName, configNames, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // This wrapper handler receives no retry count, unlike the Ice.LocalException
                // branch below, so __cnt is left unchanged on this path.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public String
    setConfig(String bizName, String configName, String configData)
    {
        return setConfig(bizName, configName, configData, null, false);
    }

    public String
    setConfig(String bizName, String configName, String configData, java.util.Map<String, String> __ctx)
    {
        return setConfig(bizName, configName, configData, __ctx, true);
    }

    private String
    setConfig(String bizName, String configName, String configData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Same twoway check as in getConfig, since setConfig also returns a String to the
                // caller.
                __checkTwowayOnly("setConfig");
                __delBase = __getDelegate(false);
                _BizConfigurerDel __del = (_BizConfigurerDel)__delBase;
                // The result is returned straight from the delegate, so a null or empty reply
                // reaches the caller unchanged.
                return __del.setConfig(bizName, configName, configData, __ctx);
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
     * A proxy that is already a BizConfigurerPrx comes back as is, with no remote traffic.
     * Anything else is queried with ice_isA and wrapped in a new helper only on a yes, so a
     * mismatch or a null argument returns null.
     */
    public static BizConfigurerPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (BizConfigurerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::BizConfigurer"))
                {
                    BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument checkedCast, but __ctx goes with the ice_isA request; it is unused
     * when the Java cast succeeds.
     */
    public static BizConfigurerPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (BizConfigurerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::BizConfigurer", __ctx))
                {
                    BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * This always contacts the remote facet, even when __obj is already a BizConfigurerPrx. A
     * missing facet returns null, because FacetNotExistException is caught and ignored.
     */
    public static BizConfigurerPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::BizConfigurer"))
                {
                    BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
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
     * Same facet lookup as above, with __ctx attached to the ice_isA query.
     */
    public static BizConfigurerPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::BizConfigurer", __ctx))
                {
                    BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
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
     * Makes no remote check: a foreign proxy is wrapped regardless of what type the target really
     * has.
     */
    public static BizConfigurerPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (BizConfigurerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Builds a helper for the facet proxy with neither a type check nor an existence check.
     */
    public static BizConfigurerPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        BizConfigurerPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            BizConfigurerPrxHelper __h = new BizConfigurerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * These factories supply BizConfigurer-specific delegates so that the _BizConfigurerDel casts
     * in getConfig and setConfig hold.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _BizConfigurerDelM();
    }
    
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _BizConfigurerDelD();
    }
    
    public static void
    __write(IceInternal.BasicStream __os, BizConfigurerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A non-null proxy from the stream is wrapped without a type check, as in uncheckedCast, and
     * null is returned as null.
     */
    public static BizConfigurerPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            BizConfigurerPrxHelper result = new BizConfigurerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
