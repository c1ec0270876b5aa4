/*
 * Client proxy for the KFKPublishService remote object, whose single operation putData sends a
 * project name, attributes and data and returns nothing. Both public overloads reach a private one
 * that settles the context and retries through the Ice base class handlers. The static casts turn
 * an Ice.ObjectPrx into this type, either after asking the server or without asking, and __write
 * and __read move such proxies through an Ice stream.
 */
package com.tortanix.crawler;

public final class KFKPublishServicePrxHelper extends Ice.ObjectPrxHelperBase implements KFKPublishServicePrx
{
    public void putData(String projName, String attrs, String data)
    {
        putData(projName, attrs, data, null, false);
    }

    public void putData(String projName, String attrs, String data, java.util.Map<String, String> __ctx)
    {
        putData(projName, attrs, data, __ctx, true);
    }

    /**
     * Shared body; the flag is true only when the caller supplied a context argument, and in that
     * case a null map is replaced by _emptyContext.
     */
    private void putData(String projName, String attrs, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Starts at zero for each call; __handleException returns the updated count, so retries
        // never carry over between calls.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // No two-way check here: putData has no return value, so it may also go through a
                // one-way proxy.
                __delBase = __getDelegate(false);
                _KFKPublishServiceDel __del = (_KFKPublishServiceDel)__delBase;
                __del.putData(projName, attrs, data, __ctx);
                // The explicit return is the only normal way out of the endless loop once the call
                // succeeds.
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapped exceptions do not touch the retry count, unlike the plain local
                // exceptions below.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Returns the argument itself when it already has this type. Otherwise ice_isA asks the
     * server, and a negative answer gives null, as does a null argument.
     */
    public static KFKPublishServicePrx checkedCast(Ice.ObjectPrx __obj)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KFKPublishServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::KFKPublishService"))
                {
                    KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static KFKPublishServicePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KFKPublishServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::KFKPublishService", __ctx))
                {
                    KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static KFKPublishServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            // With a facet the server is always asked about the facet proxy;
            // FacetNotExistException is caught and the result stays null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::KFKPublishService"))
                {
                    KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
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

    public static KFKPublishServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::KFKPublishService", __ctx))
                {
                    KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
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
     * Skips any server check: a non-null proxy not already of this type is always wrapped in a new
     * helper.
     */
    public static KFKPublishServicePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KFKPublishServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static KFKPublishServicePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        KFKPublishServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            KFKPublishServicePrxHelper __h = new KFKPublishServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Base-class hooks supplying the marshalling delegate for remote calls and the direct one for
     * collocated calls.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _KFKPublishServiceDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _KFKPublishServiceDelD();
    }

    public static void __write(IceInternal.BasicStream __os, KFKPublishServicePrx v)
    {
        __os.writeProxy(v);
    }

    public static KFKPublishServicePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // Null stays null; otherwise the read proxy is copied into a new helper.
        if(proxy != null)
        {
            KFKPublishServicePrxHelper result = new KFKPublishServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
