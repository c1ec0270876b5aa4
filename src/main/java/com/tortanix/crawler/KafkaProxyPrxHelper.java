/*
 * Client-side implementation of the remote object. Each blocking call gets a delegate and loops
 * through the Ice base class's exception handlers until a value returns or a handler lets a
 * failure escape. Each begin_ call marshals its arguments into an Ice.AsyncResult and sends it,
 * and each end_ call waits for that result and unmarshals the reply. The public blocking and
 * begin_ overloads each pass into one private method per operation and style, which also records
 * whether the caller supplied a context. Static checkedCast and uncheckedCast turn a generic proxy
 * into this type, __read and __write move proxies across streams, and two factory methods supply
 * the marshaling and collocated delegates.
 */
package com.tortanix.crawler;

import IceInternal.ObserverHelper;

public final class KafkaProxyPrxHelper extends Ice.ObjectPrxHelperBase implements KafkaProxyPrx
{
    /**
     * Operation name used in the request, for the observer, and in the end_put2Kafka check that a
     * result belongs to this operation.
     */
    private static final String __put2Kafka_name = "put2Kafka";

    public int put2Kafka(String topic, String data)
    {
        // false marks that the caller gave no context, which the private overload treats
        // differently from an empty one.
        return put2Kafka(topic, data, null, false);
    }

    public int put2Kafka(String topic, String data, java.util.Map<String, String> __ctx)
    {
        // true marks the context as caller-supplied, even when it is null.
        return put2Kafka(topic, data, __ctx, true);
    }

    private int put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A caller-supplied null becomes the shared empty map, so it is not treated like the
        // overload that takes no context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // The observer may be null, which is why the finally block checks for null before
        // detaching it.
        final Ice.Instrumentation.InvocationObserver __observer = ObserverHelper.get(this, __put2Kafka_name, __ctx);
        // Counts retries. __handleException returns the updated count, and the loop below ends
        // only by returning a result or when a handler lets an exception escape.
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    // Rejects proxies that cannot carry the int reply; the check is repeated on
                    // every pass.
                    __checkTwowayOnly(__put2Kafka_name);
                    // Returns either a _KafkaProxyDelM or a _KafkaProxyDelD, built by the factory
                    // methods below; both implement _KafkaProxyDel, so this cast holds.
                    __delBase = __getDelegate(false);
                    _KafkaProxyDel __del = (_KafkaProxyDel)__delBase;
                    return __del.put2Kafka(topic, data, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // Wrapped failures come from the delegates and go to their own handler, which
                    // does not update the retry count.
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    // __delBase is still null here if the twoway check or the delegate lookup
                    // threw.
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            if(__observer != null)
            {
                // Runs whether the call returned or threw, so every observer that is created is
                // detached.
                __observer.detach();
            }
        }
    }

    /**
     * The six begin_put2Kafka overloads differ only in whether a context and which kind of
     * callback are given; all pass into the private overload.
     */
    public Ice.AsyncResult begin_put2Kafka(String topic, String data)
    {
        return begin_put2Kafka(topic, data, null, false, null);
    }

    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx)
    {
        return begin_put2Kafka(topic, data, __ctx, true, null);
    }

    public Ice.AsyncResult begin_put2Kafka(String topic, String data, Ice.Callback __cb)
    {
        return begin_put2Kafka(topic, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_put2Kafka(topic, data, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_put2Kafka(String topic, String data, com.tortanix.crawler.Callback_KafkaProxy_put2Kafka __cb)
    {
        return begin_put2Kafka(topic, data, null, false, __cb);
    }

    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, com.tortanix.crawler.Callback_KafkaProxy_put2Kafka __cb)
    {
        return begin_put2Kafka(topic, data, __ctx, true, __cb);
    }

    /**
     * Has no retry loop. Marshaling or send failures are stored in the result and surface through
     * end_put2Kafka or the callback.
     */
    private Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Runs before the result exists, so a proxy that cannot get a reply fails right away in
        // the caller's thread.
        __checkAsyncTwowayOnly(__put2Kafka_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __put2Kafka_name, __cb);
        try
        {
            __result.__prepare(__put2Kafka_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Arguments are written in the order topic, then data; _KafkaProxyDelM writes the same
            // order.
            __os.writeString(topic);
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

    public int end_put2Kafka(Ice.AsyncResult __result)
    {
        // Rejects a result that was not produced by begin_put2Kafka on this proxy.
        Ice.AsyncResult.__check(__result, this, __put2Kafka_name);
        // Blocks until the reply or a failure arrives; false means the reply carries a user
        // exception.
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    // put2Kafka declares no user exceptions, so any one received is rethrown as
                    // UnknownUserException carrying its type id.
                    __result.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.__startReadParams();
            int __ret;
            __ret = __is.readInt();
            __result.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException __ex)
        {
            // A failure while reading the reply is reported to the invocation's observer, if any,
            // before it is rethrown to the caller.
            final Ice.Instrumentation.InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(__ex.ice_name());
            }
            throw __ex;
        }
    }

    /**
     * Operation name for the request, the observer and the end_readFromKafka result check.
     */
    private static final String __readFromKafka_name = "readFromKafka";

    public String readFromKafka(String topic, String group, int whenc)
    {
        return readFromKafka(topic, group, whenc, null, false);
    }

    public String readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx)
    {
        return readFromKafka(topic, group, whenc, __ctx, true);
    }

    /**
     * Same context handling, retry loop and observer cleanup as the blocking put2Kafka, returning
     * the reply string.
     */
    private String readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        final Ice.Instrumentation.InvocationObserver __observer = ObserverHelper.get(this, __readFromKafka_name, __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    // Rejects proxies that cannot carry the string reply.
                    __checkTwowayOnly(__readFromKafka_name);
                    __delBase = __getDelegate(false);
                    _KafkaProxyDel __del = (_KafkaProxyDel)__delBase;
                    return __del.readFromKafka(topic, group, whenc, __ctx, __observer);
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

    /**
     * The six begin_readFromKafka overloads only vary the context and callback arguments before
     * passing them into the private overload.
     */
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc)
    {
        return begin_readFromKafka(topic, group, whenc, null, false, null);
    }

    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx)
    {
        return begin_readFromKafka(topic, group, whenc, __ctx, true, null);
    }

    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, Ice.Callback __cb)
    {
        return begin_readFromKafka(topic, group, whenc, null, false, __cb);
    }

    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readFromKafka(topic, group, whenc, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, com.tortanix.crawler.Callback_KafkaProxy_readFromKafka __cb)
    {
        return begin_readFromKafka(topic, group, whenc, null, false, __cb);
    }

    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, com.tortanix.crawler.Callback_KafkaProxy_readFromKafka __cb)
    {
        return begin_readFromKafka(topic, group, whenc, __ctx, true, __cb);
    }

    private Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readFromKafka_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __readFromKafka_name, __cb);
        try
        {
            __result.__prepare(__readFromKafka_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Arguments are written in the order topic, group, whenc, matching _KafkaProxyDelM.
            __os.writeString(topic);
            __os.writeString(group);
            __os.writeInt(whenc);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    public String end_readFromKafka(Ice.AsyncResult __result)
    {
        Ice.AsyncResult.__check(__result, this, __readFromKafka_name);
        // false means the reply carries a user exception rather than the string.
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    // No user exceptions are declared, so any received one becomes
                    // UnknownUserException.
                    __result.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.__startReadParams();
            String __ret;
            // The reply holds a single string and nothing else.
            __ret = __is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException __ex)
        {
            final Ice.Instrumentation.InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(__ex.ice_name());
            }
            throw __ex;
        }
    }

    /**
     * Returns null for a null proxy or for one whose object does not report this type id. A proxy
     * that is already a KafkaProxyPrx is returned as it is with no remote call; otherwise ice_isA
     * asks the server, and a match is copied into a new helper.
     */
    public static KafkaProxyPrx checkedCast(Ice.ObjectPrx __obj)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KafkaProxyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the overload above, but sends __ctx with the ice_isA request.
     */
    public static KafkaProxyPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KafkaProxyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the server when __obj is non-null, because the facet gives a different target; a
     * missing facet yields null rather than an exception.
     */
    public static KafkaProxyPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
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
     * Facet variant that also sends __ctx with the ice_isA request.
     */
    public static KafkaProxyPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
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
     * Never contacts the server. A proxy of another class is copied into a helper without any
     * check of its type.
     */
    public static KafkaProxyPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (KafkaProxyPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Builds a new helper whenever __obj is non-null, even if it is already this type, because the
     * facet gives a different proxy; no type check is made.
     */
    public static KafkaProxyPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        KafkaProxyPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            KafkaProxyPrxHelper __h = new KafkaProxyPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Type ids for this interface. Index 1 is this interface's id, which ice_staticId returns and
     * the checked casts pass to ice_isA.
     */
    public final static String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::KafkaProxy"
    };
    public final static long serialVersionUID = 0L;

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Delegate for calls that marshal arguments and go over a connection.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _KafkaProxyDelM();
    }

    /**
     * Delegate for calls dispatched straight to a collocated servant.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _KafkaProxyDelD();
    }

    public static void __write(IceInternal.BasicStream __os, KafkaProxyPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; otherwise the proxy is wrapped in a new helper with
     * no remote type check.
     */
    public static KafkaProxyPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            KafkaProxyPrxHelper result = new KafkaProxyPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
