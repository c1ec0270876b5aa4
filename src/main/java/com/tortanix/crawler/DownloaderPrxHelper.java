/*
 * Client-side proxy for a remote downloader that fetches pages through getPage and getPages. Each
 * public operation calls a private overload that resolves the context, rejects proxies unable to
 * receive a reply, gets a delegate from the base class and loops until the call returns or the
 * base class's exception handling throws. The static cast methods turn an untyped ObjectPrx into
 * this helper, with or without an ice_isA check. __read and __write carry these proxies through an
 * Ice stream.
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

public final class DownloaderPrxHelper extends ObjectPrxHelperBase implements DownloaderPrx
{
    public String
    getPage(String request)
    {
        // false marks the context as not supplied, so the proxy's default context is used.
        return getPage(request, null, false);
    }

    public String
    getPage(String request, java.util.Map<String, String> __ctx)
    {
        return getPage(request, __ctx, true);
    }

    private String
    getPage(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context is replaced by an empty one, which stops the proxy's default
        // context from being applied.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        // Retry count carried between attempts; __handleException returns the new value and throws
        // when the base class stops retrying.
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // getPage returns a String, so a oneway or batch proxy is refused here before any
                // request is made.
                __checkTwowayOnly("getPage");
                __delBase = __getDelegate(false);
                _DownloaderDel __del = (_DownloaderDel)__delBase;
                // Returning here is the only normal exit from the loop.
                return __del.getPage(request, __ctx);
            }
            catch(LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions leave the retry count unchanged; the handler either
                // lets the loop repeat or throws.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public String
    getPages(String request)
    {
        return getPages(request, null, false);
    }

    public String
    getPages(String request, java.util.Map<String, String> __ctx)
    {
        return getPages(request, __ctx, true);
    }

    private String
    getPages(String request, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // getPages also returns a value, so the same two-way requirement applies.
                __checkTwowayOnly("getPages");
                __delBase = __getDelegate(false);
                _DownloaderDel __del = (_DownloaderDel)__delBase;
                return __del.getPages(request, __ctx);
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

    public static DownloaderPrx
    checkedCast(ObjectPrx __obj)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements DownloaderPrx is returned directly, with no
                // remote call.
                __d = (DownloaderPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the server is asked whether it supports this type ID; if it does not,
                // the result stays null.
                if(__obj.ice_isA("::com::bfd::crawler::Downloader"))
                {
                    DownloaderPrxHelper __h = new DownloaderPrxHelper();
                    // The helper copies the given proxy's reference, so both address the same
                    // object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DownloaderPrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DownloaderPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::Downloader", __ctx))
                {
                    DownloaderPrxHelper __h = new DownloaderPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static DownloaderPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            // ice_facet produces a new proxy, so the facet forms always check remotely instead of
            // trying a Java cast.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A nonexistent facet raises FacetNotExistException, which is caught so the method
                // returns null.
                if(__bb.ice_isA("::com::bfd::crawler::Downloader"))
                {
                    DownloaderPrxHelper __h = new DownloaderPrxHelper();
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

    public static DownloaderPrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Downloader", __ctx))
                {
                    DownloaderPrxHelper __h = new DownloaderPrxHelper();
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

    public static DownloaderPrx
    uncheckedCast(ObjectPrx __obj)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Unchecked casts make no remote call, so a wrong target is detected only when
                // getPage or getPages is invoked.
                __d = (DownloaderPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DownloaderPrxHelper __h = new DownloaderPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static DownloaderPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DownloaderPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A new helper is created even when __obj already implements DownloaderPrx.
            DownloaderPrxHelper __h = new DownloaderPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        // This delegate is used for requests marshaled to a remote target.
        return new _DownloaderDelM();
    }

    protected _ObjectDelD
    __createDelegateD()
    {
        // This delegate is used when the servant is collocated in this process.
        return new _DownloaderDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DownloaderPrx v)
    {
        __os.writeProxy(v);
    }

    public static DownloaderPrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream yields null rather than a helper.
        if(proxy != null)
        {
            DownloaderPrxHelper result = new DownloaderPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
