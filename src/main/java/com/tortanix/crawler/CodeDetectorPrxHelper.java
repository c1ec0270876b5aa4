/*
 * Client-side proxy for the remote CodeDetector interface. getCodePage sends one string through a
 * delegate from the Ice base class and returns the String reply, retrying until it succeeds or an
 * exception handler rethrows. Because the call returns a value, it first passes __checkTwowayOnly.
 * The static checkedCast and uncheckedCast methods convert a plain Ice.ObjectPrx, with and without
 * an ice_isA query, and __read and __write carry these proxies through an Ice stream. All proxy
 * state lives in the inherited base and is copied in by __copyFrom.
 */
package com.tortanix.crawler;

public final class CodeDetectorPrxHelper extends Ice.ObjectPrxHelperBase implements CodeDetectorPrx
{
    public String
    getCodePage(String data)
    {
        // This overload has no context, so it hands null on to the delegate, with the explicit
        // flag false.
        return getCodePage(data, null, false);
    }

    public String
    getCodePage(String data, java.util.Map<String, String> __ctx)
    {
        return getCodePage(data, __ctx, true);
    }

    private String
    getCodePage(String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A caller that explicitly passes null gets _emptyContext instead, so the delegate never
        // sees null from the context-taking overload.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // Every pass of the loop either returns the delegate's answer or lands in a handler; __cnt
        // is the retry count that __handleException updates and returns.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // The twoway check comes before the delegate is fetched, because a reply is needed
                // to produce the String result.
                __checkTwowayOnly("getCodePage");
                __delBase = __getDelegate(false);
                _CodeDetectorDel __del = (_CodeDetectorDel)__delBase;
                // data goes to the delegate unchanged, and the delegate's reply, including null or
                // empty, is returned as is.
                return __del.getCodePage(data, __ctx);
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
     * An argument that already implements CodeDetectorPrx is returned without a remote call.
     * Otherwise ice_isA decides: yes wraps a copy, while no or a null argument gives null.
     */
    public static CodeDetectorPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (CodeDetectorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::CodeDetector"))
                {
                    CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument checkedCast, with __ctx sent on the ice_isA query.
     */
    public static CodeDetectorPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (CodeDetectorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::CodeDetector", __ctx))
                {
                    CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always queries the facet proxy, so even an argument that is already a CodeDetectorPrx costs
     * a remote call. A missing facet yields null instead of an exception.
     */
    public static CodeDetectorPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::CodeDetector"))
                {
                    CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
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

    public static CodeDetectorPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::CodeDetector", __ctx))
                {
                    CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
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
     * Wraps the proxy with no remote check of its type.
     */
    public static CodeDetectorPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (CodeDetectorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Never checks that the facet exists; the new helper is returned whatever the target is.
     */
    public static CodeDetectorPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CodeDetectorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            CodeDetectorPrxHelper __h = new CodeDetectorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * These factories return CodeDetector-specific delegates, which the _CodeDetectorDel cast in
     * getCodePage needs.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _CodeDetectorDelM();
    }
    
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _CodeDetectorDelD();
    }
    
    public static void
    __write(IceInternal.BasicStream __os, CodeDetectorPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A non-null stream proxy is wrapped without a type check; null stays null.
     */
    public static CodeDetectorPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            CodeDetectorPrxHelper result = new CodeDetectorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
