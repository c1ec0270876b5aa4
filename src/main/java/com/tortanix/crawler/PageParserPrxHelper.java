/*
 * Client proxy for the PageParser remote object. parse and parseFile send one request string and
 * parseTest sends a page with a domPath; all three return the string reply. reloadConfig sends a
 * string and returns nothing. Every public overload calls a private twin that settles the context
 * and loops, passing failures to the Ice base class, which decides whether another attempt is
 * made. Static casts, delegate factories and stream helpers complete the proxy type.
 */
package com.tortanix.crawler;

public final class PageParserPrxHelper extends Ice.ObjectPrxHelperBase implements PageParserPrx
{
    public String parse(String request)
    {
        return parse(request, null, false);
    }

    public String parse(String request, java.util.Map<String, String> __ctx)
    {
        return parse(request, __ctx, true);
    }

    /**
     * The boolean marks whether a context argument was given; calls without one pass null and
     * false.
     */
    private String parse(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A caller-supplied null map is swapped for _emptyContext; a missing context stays null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Per-call retry count; only __handleException advances it, taking the old value and
        // returning the new.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // parse returns a value and so needs a reply. This check rejects a one-way proxy
                // before a delegate is fetched, on every pass of the loop.
                __checkTwowayOnly("parse");
                __delBase = __getDelegate(false);
                _PageParserDel __del = (_PageParserDel)__delBase;
                return __del.parse(request, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions are handled without advancing the retry count.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // Each plain local exception feeds the count back in; the loop continues only if
                // the handler returns instead of throwing.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public String parseFile(String request)
    {
        return parseFile(request, null, false);
    }

    public String parseFile(String request, java.util.Map<String, String> __ctx)
    {
        return parseFile(request, __ctx, true);
    }

    private String parseFile(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Same two-way requirement as parse, since parseFile also returns a string.
                __checkTwowayOnly("parseFile");
                __delBase = __getDelegate(false);
                _PageParserDel __del = (_PageParserDel)__delBase;
                return __del.parseFile(request, __ctx);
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

    public String parseTest(String page, String domPath)
    {
        return parseTest(page, domPath, null, false);
    }

    public String parseTest(String page, String domPath, java.util.Map<String, String> __ctx)
    {
        return parseTest(page, domPath, __ctx, true);
    }

    /**
     * page and domPath are forwarded unchanged, together with the settled context, to the
     * delegate.
     */
    private String parseTest(String page, String domPath, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Two-way only, like the other string-returning operations.
                __checkTwowayOnly("parseTest");
                __delBase = __getDelegate(false);
                _PageParserDel __del = (_PageParserDel)__delBase;
                return __del.parseTest(page, domPath, __ctx);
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
     * Void operation, so its private twin skips the two-way check and a one-way proxy may carry
     * it.
     */
    public void reloadConfig(String reqData)
    {
        reloadConfig(reqData, null, false);
    }

    public void reloadConfig(String reqData, java.util.Map<String, String> __ctx)
    {
        reloadConfig(reqData, __ctx, true);
    }

    private void reloadConfig(String reqData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _PageParserDel __del = (_PageParserDel)__delBase;
                __del.reloadConfig(reqData, __ctx);
                // Returning after the void call is what ends the loop on success.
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

    /**
     * A null argument gives null. A proxy already of this type is returned without a remote call.
     * Otherwise ice_isA queries the server, and a new helper copying the proxy is returned only on
     * a positive answer.
     */
    public static PageParserPrx checkedCast(Ice.ObjectPrx __obj)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (PageParserPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::PageParser"))
                {
                    PageParserPrxHelper __h = new PageParserPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as above, but the given context accompanies the ice_isA query.
     */
    public static PageParserPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (PageParserPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::PageParser", __ctx))
                {
                    PageParserPrxHelper __h = new PageParserPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static PageParserPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            // The facet variants switch to the facet proxy first and always query it; a missing
            // facet is caught and leaves the result null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::PageParser"))
                {
                    PageParserPrxHelper __h = new PageParserPrxHelper();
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

    public static PageParserPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::PageParser", __ctx))
                {
                    PageParserPrxHelper __h = new PageParserPrxHelper();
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
     * No server query: any non-null proxy not already of this type is wrapped in a new helper.
     */
    public static PageParserPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (PageParserPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                PageParserPrxHelper __h = new PageParserPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static PageParserPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        PageParserPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped unconditionally, without the type shortcut used by the
            // one-argument version.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            PageParserPrxHelper __h = new PageParserPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Base-class factory for the marshalling delegate used with remote servers; the next one makes
     * the direct delegate for collocated servants.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _PageParserDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _PageParserDelD();
    }

    /**
     * Writes the proxy as given; __read below rebuilds it as a helper.
     */
    public static void __write(IceInternal.BasicStream __os, PageParserPrx v)
    {
        __os.writeProxy(v);
    }

    public static PageParserPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy in the stream gives null; otherwise a fresh helper copies it so the caller
        // receives the typed interface.
        if(proxy != null)
        {
            PageParserPrxHelper result = new PageParserPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
