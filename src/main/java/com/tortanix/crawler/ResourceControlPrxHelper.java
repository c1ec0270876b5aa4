/*
 * Implements the ResourceControlPrx client proxy on top of Ice's proxy base class. Every public
 * overload funnels into one private method per operation, along with a flag saying whether the
 * caller supplied a context. The blocking methods run a retry loop over the delegate that
 * __getDelegate returns. The begin_ methods marshal the arguments into an OutgoingAsync and return
 * it, and the matching end_ method waits on that result. The static checkedCast, uncheckedCast,
 * __read and __write methods turn plain Ice proxies into this type and move them through streams.
 */
package com.tortanix.crawler;

public final class ResourceControlPrxHelper extends Ice.ObjectPrxHelperBase implements ResourceControlPrx
{
    /**
     * Operation names, sent with each request and used for observers and result checks; each must
     * match the server's operation name exactly.
     */
    private static final String __getResource_name = "getResource";
    private static final String __releaseResource_name = "releaseResource";
    private static final String __reportConsume_name = "reportConsume";

    public String getResource(String resource, String key)
    {
        // With no context argument, __explicitCtx is false, so the proxy's own default context
        // applies.
        return getResource(resource, key, null, false);
    }

    public String getResource(String resource, String key, java.util.Map<String, String> __ctx)
    {
        return getResource(resource, key, __ctx, true);
    }

    private String getResource(String resource, String key, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context is swapped for _emptyContext, so it still counts as a
        // caller-supplied context rather than as none.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // The observer may be null, which is why the finally block checks it before detaching.
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __getResource_name, __ctx);
        // Retry count passed through __handleException, which returns the updated count or throws
        // once no further retry is allowed.
        int __cnt = 0;
        try
        {
            // The loop exits only by returning the reply or through an exception thrown by the
            // call or a handler. A handled failure loops back and asks __getDelegate again.
            while(true)
            {
                // Declared outside the try so the handlers learn which delegate failed; it stays
                // null if __getDelegate itself threw.
                Ice._ObjectDel __delBase = null;
                try
                {
                    // Rejects oneway and datagram proxies before any delegate is fetched, since
                    // the string result needs a reply.
                    __checkTwowayOnly(__getResource_name);
                    __delBase = __getDelegate(false);
                    _ResourceControlDel __del = (_ResourceControlDel)__delBase;
                    return __del.getResource(resource, key, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // __handleExceptionWrapper decides whether the wrapped failure allows a retry,
                    // and otherwise rethrows.
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    // Other local exceptions go through the counted retry path; the returned count
                    // is carried into the next pass.
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            // Detaching in finally closes the observer on success and on any exception thrown out
            // of the loop.
            if(__observer != null)
            {
                __observer.detach();
            }
        }
    }

    /**
     * The six public begin_getResource overloads differ only in whether they take a context and
     * which kind of callback they take. Each sets __explicitCtx to true exactly when it has a
     * context parameter.
     */
    public Ice.AsyncResult begin_getResource(String resource, String key)
    {
        return begin_getResource(resource, key, null, false, null);
    }

    public Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx)
    {
        return begin_getResource(resource, key, __ctx, true, null);
    }

    public Ice.AsyncResult begin_getResource(String resource, String key, Ice.Callback __cb)
    {
        return begin_getResource(resource, key, null, false, __cb);
    }

    public Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getResource(resource, key, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_getResource(String resource, String key, Callback_ResourceControl_getResource __cb)
    {
        return begin_getResource(resource, key, null, false, __cb);
    }

    public Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx, Callback_ResourceControl_getResource __cb)
    {
        return begin_getResource(resource, key, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_getResource(String resource, String key, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Checked before the OutgoingAsync exists, so a non-twoway proxy fails at this call itself
        // rather than through the returned result.
        __checkAsyncTwowayOnly(__getResource_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __getResource_name, __cb);
        try
        {
            // __explicitCtx is passed along as is, because this path does no null-to-empty context
            // swap of its own.
            __result.__prepare(__getResource_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Arguments are written in declared order, resource then key, and the server reads
            // them back in that same order.
            __os.writeString(resource);
            __os.writeString(key);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures while preparing, marshalling or sending are stored in the result
            // instead of being thrown. begin_ still returns, and the error shows up at
            // end_getResource or in the callback.
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public String end_getResource(Ice.AsyncResult __result)
    {
        // Rejects an AsyncResult that belongs to another proxy or another operation.
        Ice.AsyncResult.__check(__result, this, __getResource_name);
        // Waits for completion; false means the server answered with a user exception rather than
        // a normal reply.
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    // getResource declares no user exceptions, so any that arrives is rethrown as
                    // Ice.UnknownUserException carrying its Ice name and the original as cause.
                    __result.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The reply holds exactly one string, read between __startReadParams and
            // __endReadParams.
            IceInternal.BasicStream is = __result.__startReadParams();
            String __ret;
            __ret = is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // Local failures, including those raised while reading the reply, are reported to the
            // observer if there is one, then rethrown unchanged.
            Ice.Instrumentation.InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    public void releaseResource(String resource, String key, String data)
    {
        releaseResource(resource, key, data, null, false);
    }

    public void releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx)
    {
        releaseResource(resource, key, data, __ctx, true);
    }

    /**
     * Same context, retry and observer pattern as the private getResource. There is no twoway
     * check, so releaseResource also goes out over oneway proxies.
     */
    private void releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __releaseResource_name, __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __delBase = __getDelegate(false);
                    _ResourceControlDel __del = (_ResourceControlDel)__delBase;
                    __del.releaseResource(resource, key, data, __ctx, __observer);
                    return;
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            if(__observer != null)
            {
                __observer.detach();
            }
        }
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data)
    {
        return begin_releaseResource(resource, key, data, null, false, null);
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx)
    {
        return begin_releaseResource(resource, key, data, __ctx, true, null);
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data, Ice.Callback __cb)
    {
        return begin_releaseResource(resource, key, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_releaseResource(resource, key, data, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data, Callback_ResourceControl_releaseResource __cb)
    {
        return begin_releaseResource(resource, key, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Callback_ResourceControl_releaseResource __cb)
    {
        return begin_releaseResource(resource, key, data, __ctx, true, __cb);
    }

    /**
     * Unlike begin_getResource, this method has no twoway check. The three strings are written in
     * the order resource, key, data.
     */
    private Ice.AsyncResult begin_releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __releaseResource_name, __cb);
        try
        {
            __result.__prepare(__releaseResource_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(resource);
            __os.writeString(key);
            __os.writeString(data);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public void end_releaseResource(Ice.AsyncResult __result)
    {
        // The base helper's __end validates the result and waits for it; there is no reply value
        // to read.
        __end(__result, __releaseResource_name);
    }

    public void reportConsume(String resource, String key, long time, String consumed)
    {
        reportConsume(resource, key, time, consumed, null, false);
    }

    public void reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx)
    {
        reportConsume(resource, key, time, consumed, __ctx, true);
    }

    /**
     * Same retry and observer pattern as getResource, again without a twoway check.
     */
    private void reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        Ice.Instrumentation.InvocationObserver __observer = IceInternal.ObserverHelper.get(this, __reportConsume_name, __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __delBase = __getDelegate(false);
                    _ResourceControlDel __del = (_ResourceControlDel)__delBase;
                    __del.reportConsume(resource, key, time, consumed, __ctx, __observer);
                    return;
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            if(__observer != null)
            {
                __observer.detach();
            }
        }
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed)
    {
        return begin_reportConsume(resource, key, time, consumed, null, false, null);
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx)
    {
        return begin_reportConsume(resource, key, time, consumed, __ctx, true, null);
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, Ice.Callback __cb)
    {
        return begin_reportConsume(resource, key, time, consumed, null, false, __cb);
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_reportConsume(resource, key, time, consumed, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, Callback_ResourceControl_reportConsume __cb)
    {
        return begin_reportConsume(resource, key, time, consumed, null, false, __cb);
    }

    public Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Callback_ResourceControl_reportConsume __cb)
    {
        return begin_reportConsume(resource, key, time, consumed, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __reportConsume_name, __cb);
        try
        {
            __result.__prepare(__reportConsume_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(resource);
            __os.writeString(key);
            // time goes on the wire as a long between the key and consumed strings; the server
            // decodes fields in exactly this order.
            __os.writeLong(time);
            __os.writeString(consumed);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public void end_reportConsume(Ice.AsyncResult __result)
    {
        // Finished by the base helper's __end, because reportConsume returns nothing.
        __end(__result, __reportConsume_name);
    }

    /**
     * Returns null for a null proxy. An object that already implements ResourceControlPrx is
     * returned as is, with no server contact. Otherwise the server is asked through ice_isA, and
     * the proxy is wrapped in a new helper only on a yes; on a no the result is null.
     */
    public static ResourceControlPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof ResourceControlPrx)
            {
                __d = (ResourceControlPrx)__obj;
            }
            else
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the plain checkedCast, except that the ice_isA request carries the given context.
     */
    public static ResourceControlPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof ResourceControlPrx)
            {
                __d = (ResourceControlPrx)__obj;
            }
            else
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Switches to the named facet first and always asks the server, even when the object already
     * implements ResourceControlPrx. A missing facet yields null, while any other exception
     * propagates.
     */
    public static ResourceControlPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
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
     * Facet-plus-context form of the previous method; the only difference is that __ctx is passed
     * to ice_isA.
     */
    public static ResourceControlPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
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
     * No remote call is made: any non-null proxy is accepted, and the caller is responsible for it
     * really being a ResourceControl.
     */
    public static ResourceControlPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof ResourceControlPrx)
            {
                __d = (ResourceControlPrx)__obj;
            }
            else
            {
                ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper around the facet proxy, with neither an instanceof shortcut nor a
     * remote check.
     */
    public static ResourceControlPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ResourceControlPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ResourceControlPrxHelper __h = new ResourceControlPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids of this interface and its base; ice_staticId returns entry 1, the id that
     * checkedCast passes to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::ResourceControl"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Hooks that the base helper uses to build the delegate __getDelegate hands to the blocking
     * methods, which cast it to _ResourceControlDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ResourceControlDelM();
    }
    
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ResourceControlDelD();
    }
    
    public static void __write(IceInternal.BasicStream __os, ResourceControlPrx v)
    {
        __os.writeProxy(v);
    }
    
    public static ResourceControlPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy in the stream yields null; otherwise the proxy is wrapped as uncheckedCast
        // would, with no type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ResourceControlPrxHelper result = new ResourceControlPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
}
