/*
 * Typed client proxy for DNSCacher, whose single operation, getHostIP, returns a string for a URL.
 * Both overloads meet in a private method that normalizes the context, takes a delegate from the
 * base class and keeps looping while the exception handlers allow retries. Static checked and
 * unchecked casts turn a generic ObjectPrx into this type, and __read and __write move it through
 * a BasicStream.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

public final class DNSCacherPrxHelper extends ObjectPrxHelperBase implements DNSCacherPrx
{
    /**
     * A null context with the flag false lets the proxy's default context apply.
     */
    public String
    getHostIP(String url)
    {
        return getHostIP(url, null, false);
    }

    /**
     * The flag true marks the context as chosen by the caller, even when it is null.
     */
    public String
    getHostIP(String url, java.util.Map<String, String> __ctx)
    {
        return getHostIP(url, __ctx, true);
    }

    /**
     * This returns only through the delegate's result; otherwise the handlers either loop again or
     * throw.
     */
    @SuppressWarnings("unchecked")
    private String
    getHostIP(String url, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null becomes the shared empty context, so it is not confused with a call
        // that gave no context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Attempt count passed into and back out of __handleException.
        int __cnt = 0;
        while(true)
        {
        _ObjectDel __delBase = null;
        try
        {
            // The lookup needs a reply, so proxies that are not twoway are refused.
            __checkTwowayOnly("getHostIP");
            __delBase = __getDelegate(false);
            // This cast expects the delegate built by __createDelegateM or __createDelegateD
            // below.
            _DNSCacherDel __del = (_DNSCacherDel)__delBase;
            return __del.getHostIP(url, __ctx);
        }
        catch(IceInternal.LocalExceptionWrapper __ex)
        {
            __handleExceptionWrapper(__delBase, __ex, null);
        }
        catch(LocalException __ex)
        {
            // A rethrow here ends the loop once the runtime stops retrying.
            __cnt = __handleException(__delBase, __ex, null, __cnt);
        }
        }
    }

    /**
     * This returns the argument itself when it already implements DNSCacherPrx; otherwise a remote
     * ice_isA decides between a new helper and null.
     */
    public static DNSCacherPrx
    checkedCast(ObjectPrx __obj)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DNSCacherPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::DNSCacher"))
                {
                    DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as above, with the context sent only on the ice_isA request.
     */
    public static DNSCacherPrx
    checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DNSCacherPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::DNSCacher", __ctx))
                {
                    DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet form always asks the server, and a nonexistent facet gives null instead of
     * throwing.
     */
    public static DNSCacherPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::DNSCacher"))
                {
                    DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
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

    public static DNSCacherPrx
    checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::DNSCacher", __ctx))
                {
                    DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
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
     * There is no server round trip here; the type is taken on trust.
     */
    public static DNSCacherPrx
    uncheckedCast(ObjectPrx __obj)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DNSCacherPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * This wraps the facet proxy in a new helper without any check.
     */
    public static DNSCacherPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DNSCacherPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DNSCacherPrxHelper __h = new DNSCacherPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate for marshaled calls to a remote servant.
     */
    protected _ObjectDelM
    __createDelegateM()
    {
        return new _DNSCacherDelM();
    }

    /**
     * Delegate for direct calls to a collocated servant.
     */
    protected _ObjectDelD
    __createDelegateD()
    {
        return new _DNSCacherDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, DNSCacherPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy is read as null; anything else is wrapped in a new helper.
     */
    public static DNSCacherPrx
    __read(IceInternal.BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DNSCacherPrxHelper result = new DNSCacherPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
