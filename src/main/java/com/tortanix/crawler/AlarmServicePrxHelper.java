/*
 * Client-side proxy for the remote AlarmService interface. sendAlarm sends three strings through a
 * delegate taken from the Ice proxy base class, and keeps retrying until the call succeeds or the
 * base class's exception handlers let an exception escape. The static casts turn a plain
 * Ice.ObjectPrx into this proxy type: checkedCast confirms the remote type with ice_isA, while
 * uncheckedCast wraps the proxy without asking. __read and __write move these proxies through an
 * Ice stream. All proxy state lives in the inherited base and is copied in by __copyFrom.
 */
package com.tortanix.crawler;

public final class AlarmServicePrxHelper extends Ice.ObjectPrxHelperBase implements AlarmServicePrx
{
    public void
    sendAlarm(String procName, String type, String data)
    {
        // With no context given, this passes null with the explicit flag false, so the delegate
        // receives a null context.
        sendAlarm(procName, type, data, null, false);
    }

    public void
    sendAlarm(String procName, String type, String data, java.util.Map<String, String> __ctx)
    {
        sendAlarm(procName, type, data, __ctx, true);
    }

    private void
    sendAlarm(String procName, String type, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicitly passed null becomes _emptyContext, so the delegate sees null only when the
        // caller used the overload without a context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // __cnt carries the retry count between passes; __handleException takes the current count
        // and returns the updated one. The loop ends only through the return after a successful
        // call or through an exception that a handler lets escape.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // The delegate is fetched inside the try so that a failure to obtain it is also
                // handled; in that case __delBase is still null when it reaches the handlers.
                __delBase = __getDelegate(false);
                _AlarmServiceDel __del = (_AlarmServiceDel)__delBase;
                // Unlike the operations that return a value, this one makes no __checkTwowayOnly
                // call, because sendAlarm returns nothing.
                __del.sendAlarm(procName, type, data, __ctx);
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
     * If the argument already implements AlarmServicePrx, it is returned as is with no remote
     * call. Otherwise the remote object is asked through ice_isA, and a copy is wrapped only if it
     * answers yes. A no answer or a null argument gives null.
     */
    public static AlarmServicePrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (AlarmServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::AlarmService"))
                {
                    AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Works like the one-argument checkedCast, except that the ice_isA query carries __ctx; __ctx
     * goes unused when the Java cast succeeds.
     */
    public static AlarmServicePrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (AlarmServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::AlarmService", __ctx))
                {
                    AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * This facet variant skips the local cast shortcut: it always builds a proxy for __facet and
     * queries it. A missing facet yields null, because FacetNotExistException is swallowed, rather
     * than an error.
     */
    public static AlarmServicePrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::AlarmService"))
                {
                    AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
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
     * Performs the same facet check as the variant above, with __ctx sent along on the ice_isA
     * query.
     */
    public static AlarmServicePrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::AlarmService", __ctx))
                {
                    AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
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
     * Wraps the proxy without any remote query, so nothing confirms the target's type; an argument
     * that is already an AlarmServicePrx is returned unchanged.
     */
    public static AlarmServicePrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (AlarmServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always creates a new helper around the facet proxy and never checks that the facet exists.
     */
    public static AlarmServicePrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        AlarmServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            AlarmServicePrxHelper __h = new AlarmServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * These delegate factories return AlarmService-specific delegates, which the _AlarmServiceDel
     * cast in sendAlarm depends on.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _AlarmServiceDelM();
    }
    
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _AlarmServiceDelD();
    }
    
    public static void
    __write(IceInternal.BasicStream __os, AlarmServicePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Wraps the proxy read from the stream the way uncheckedCast does, with no type check; a null
     * proxy in the stream gives null.
     */
    public static AlarmServicePrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AlarmServicePrxHelper result = new AlarmServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
