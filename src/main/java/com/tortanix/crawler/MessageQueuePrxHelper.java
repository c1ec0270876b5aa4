/*
 * Gives client code typed access to a remote message queue service over the Ice runtime, with six
 * operations: addItem, addItemAtHead, addItems, getItem, getQueueLength and getQueueSize. Each
 * operation has a synchronous form and a begin_/end_ asynchronous pair. The synchronous forms
 * fetch a delegate from the proxy base and retry in a loop for as long as the base class's
 * exception handlers return. The begin_ forms marshal the arguments into an OutgoingAsync and send
 * it. The end_ forms wait on that result and read back one string. Static cast helpers turn
 * untyped proxies into this type, and __read/__write move proxies through a stream.
 */
package com.tortanix.crawler;

import Ice.Instrumentation.InvocationObserver;

/**
 * Every synchronous method also reports to the invocation observer that the base supplies. The
 * cast helpers and __read build instances with the no-argument constructor and then copy another
 * proxy's state into them with __copyFrom.
 */
public final class MessageQueuePrxHelper extends Ice.ObjectPrxHelperBase implements MessageQueuePrx
{
    /**
     * Shared by begin_addItem and end_addItem. The end method passes it to AsyncResult.__check, so
     * it can only finish a result that was started for addItem on this proxy.
     */
    private static final String __addItem_name = "addItem";

    /**
     * Passes a null context and false. No per-call context is used, and the proxy's own context
     * stays in effect.
     */
    public String addItem(String quename, String data, long timeout)
    {
        return addItem(quename, data, timeout, null, false);
    }

    /**
     * The explicit flag is true here, so a caller who passes a null map still gets the empty
     * context below. That is different from omitting the argument.
     */
    public String addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return addItem(quename, data, timeout, __ctx, true);
    }

    /**
     * Shared worker for both public addItem forms. It returns the string reply from the delegate,
     * or throws once the exception handlers stop retrying.
     */
    private String addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // For example, addItem(q, d, t, null) arrives with true and null and sends _emptyContext.
        // addItem(q, d, t) arrives with false and null, and the null is passed on unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Fetched once, before the retry loop, so every attempt of this call reports to the same
        // observer. It can be null, which is why the finally block checks it.
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "addItem", __ctx);
        // Attempt count for this call. It starts at zero and is passed to __handleException, which
        // returns the updated value.
        int __cnt = 0;
        try
        {
            // The loop exits only through the return on success or an exception escaping a
            // handler. If a handler returns normally, the loop makes another attempt.
            while(true)
            {
                // Reset on each pass. If __getDelegate itself throws, the handlers receive null
                // rather than a delegate from an earlier attempt.
                Ice._ObjectDel __delBase = null;
                try
                {
                    // addItem returns a value, so the proxy must be two-way. The check runs again
                    // on every attempt, before a delegate is fetched.
                    __checkTwowayOnly("addItem");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // The delegate carries out the remote call with the same arguments, context
                    // and observer, and its string result is returned unchanged.
                    return __del.addItem(quename, data, timeout, __ctx, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // Wrapped local exceptions go to their own handler, which does not touch the
                    // attempt count.
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(Ice.LocalException __ex)
                {
                    // The returned count feeds the next attempt's call. Plain local exceptions are
                    // the only ones that advance it here.
                    __cnt = __handleException(__delBase, __ex, null, __cnt, __observer);
                }
            }
        }
        finally
        {
            if(__observer != null)
            {
                // Runs on success and on every exception path, so the observer is released exactly
                // once per call.
                __observer.detach();
            }
        }
    }

    /**
     * The six public begin_addItem overloads all funnel into the private one. Those taking a
     * context set the explicit flag, and those without a callback pass null.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout)
    {
        return begin_addItem(quename, data, timeout, null, false, null);
    }

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return begin_addItem(quename, data, timeout, __ctx, true, null);
    }

    /**
     * A generic Ice.Callback is accepted here. The overloads further down accept the
     * addItem-specific callback type, and both are handed on as IceInternal.CallbackBase.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, Ice.Callback __cb)
    {
        return begin_addItem(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addItem(quename, data, timeout, __ctx, true, __cb);
    }

    /**
     * Callback_MessageQueue_addItem is passed where a CallbackBase is expected, so the private
     * method treats it like any other callback.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, Callback_MessageQueue_addItem __cb)
    {
        return begin_addItem(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItem __cb)
    {
        return begin_addItem(quename, data, timeout, __ctx, true, __cb);
    }

    /**
     * Builds and sends the asynchronous request. Failures from preparing or sending are stored in
     * the returned result instead of being thrown.
     */
    private Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        // Runs before the try block, so whatever it throws reaches the caller directly and is not
        // stored in an AsyncResult.
        __checkAsyncTwowayOnly(__addItem_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __addItem_name, __cb);
        try
        {
            // The request is marked OperationMode.Normal rather than idempotent. The
            // explicit-context flag travels with the context here, instead of being resolved as in
            // the synchronous path.
            __result.__prepare(__addItem_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // The order quename, data, timeout (written as a long) must match the order in which
            // the receiving side reads the parameters.
            __os.writeString(quename);
            __os.writeString(data);
            __os.writeLong(timeout);
            __result.__endWriteParams();
            // The parameters are closed before sending, so the encapsulation is complete when the
            // request leaves.
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions raised while preparing, marshaling or sending are recorded in the
            // result. They then appear when end_addItem is called or through the callback.
            __result.__exceptionAsync(__ex);
        }
        // The result is returned even after a recorded failure, so callers always get a non-null
        // AsyncResult unless the two-way check threw.
        return __result;
    }

    /**
     * Blocks until the reply arrives and returns its string, so it must be given the AsyncResult
     * from begin_addItem on this same proxy.
     */
    public String end_addItem(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __addItem_name);
        String __ret = null;
        // __wait blocks until completion. A false return means the reply carries a user exception
        // rather than a normal result.
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    // No user exception type is caught by name here, so whatever it throws is
                    // rewrapped below as UnknownUserException carrying the original's Ice name.
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // A successful reply holds one string, read between the start and end of the parameter
            // encapsulation.
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // A local failure while waiting for or reading the reply is reported to the invocation
            // observer, if there is one, and is then rethrown unchanged.
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The operation name checked by end_addItemAtHead. It has the same parameter shape as addItem
     * but a different name on the wire.
     */
    private static final String __addItemAtHead_name = "addItemAtHead";

    /**
     * Forwards without a context, exactly as addItem does.
     */
    public String addItemAtHead(String quename, String data, long timeout)
    {
        return addItemAtHead(quename, data, timeout, null, false);
    }

    public String addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return addItemAtHead(quename, data, timeout, __ctx, true);
    }

    /**
     * Same retry, observer and context handling as the addItem worker. Only the operation name and
     * the delegate method differ.
     */
    private String addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // The observer is keyed on "addItemAtHead", so metrics for this call are kept apart from
        // those for addItem.
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "addItemAtHead", __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly("addItemAtHead");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // Returns the delegate's string reply. Any local exception goes to the same
                    // two handlers as in the other workers.
                    return __del.addItemAtHead(quename, data, timeout, __ctx, __observer);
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
     * These overloads mirror begin_addItem: a context sets the explicit flag, and a missing
     * callback is passed as null.
     */
    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout)
    {
        return begin_addItemAtHead(quename, data, timeout, null, false, null);
    }

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return begin_addItemAtHead(quename, data, timeout, __ctx, true, null);
    }

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, Ice.Callback __cb)
    {
        return begin_addItemAtHead(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addItemAtHead(quename, data, timeout, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, Callback_MessageQueue_addItemAtHead __cb)
    {
        return begin_addItemAtHead(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItemAtHead __cb)
    {
        return begin_addItemAtHead(quename, data, timeout, __ctx, true, __cb);
    }

    /**
     * Marshals the same three values as begin_addItem, but under the addItemAtHead name, so the
     * receiver dispatches to a different operation.
     */
    private Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addItemAtHead_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __addItemAtHead_name, __cb);
        try
        {
            __result.__prepare(__addItemAtHead_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Written in the order quename, data, timeout. The receiver reads the parameters in
            // this same order.
            __os.writeString(quename);
            __os.writeString(data);
            __os.writeLong(timeout);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Rejects results from other operations through __check with the addItemAtHead name, then
     * reads one string.
     */
    public String end_addItemAtHead(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __addItemAtHead_name);
        String __ret = null;
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception in the reply becomes UnknownUserException, keeping the
                    // original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // Marks the invocation as failed on the observer before rethrowing the local
            // exception.
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The operation name for addItems, used by both the asynchronous start and the matching end
     * method.
     */
    private static final String __addItems_name = "addItems";

    /**
     * Takes the same three arguments as addItem. The data string is sent as one value, with no
     * splitting done here.
     */
    public String addItems(String quename, String data, long timeout)
    {
        return addItems(quename, data, timeout, null, false);
    }

    public String addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return addItems(quename, data, timeout, __ctx, true);
    }

    /**
     * Worker for both synchronous addItems forms. A null context is replaced by the empty one only
     * when it was passed explicitly.
     */
    private String addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Creates the observer for "addItems". It is detached in the finally block whether the
        // call returns or throws.
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "addItems", __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly("addItems");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // On success this return leaves the loop. On failure the catches below decide
                    // whether the loop runs again.
                    return __del.addItems(quename, data, timeout, __ctx, __observer);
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
     * Six entry points that differ only in the context and callback they supply to the private
     * begin_addItems.
     */
    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout)
    {
        return begin_addItems(quename, data, timeout, null, false, null);
    }

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx)
    {
        return begin_addItems(quename, data, timeout, __ctx, true, null);
    }

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, Ice.Callback __cb)
    {
        return begin_addItems(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addItems(quename, data, timeout, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, Callback_MessageQueue_addItems __cb)
    {
        return begin_addItems(quename, data, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItems __cb)
    {
        return begin_addItems(quename, data, timeout, __ctx, true, __cb);
    }

    /**
     * Checks for a two-way proxy, writes quename, data and timeout, and sends. Local failures from
     * preparation onward are kept in the result.
     */
    private Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__addItems_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __addItems_name, __cb);
        try
        {
            __result.__prepare(__addItems_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // The write order here matches addItem: two strings, then the long timeout.
            __os.writeString(quename);
            __os.writeString(data);
            __os.writeLong(timeout);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Waits for the addItems reply and returns its single string, or throws the stored exception.
     */
    public String end_addItems(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __addItems_name);
        String __ret = null;
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The operation name for getItem, which sends only a queue name and a timeout.
     */
    private static final String __getItem_name = "getItem";

    /**
     * Forwards with no context. The worker below then leaves the context null.
     */
    public String getItem(String quename, long timeout)
    {
        return getItem(quename, timeout, null, false);
    }

    public String getItem(String quename, long timeout, java.util.Map<String, String> __ctx)
    {
        return getItem(quename, timeout, __ctx, true);
    }

    /**
     * The same retry loop as the other workers, but with two parameters and no data string.
     */
    private String getItem(String quename, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Observer for "getItem". A null result means no observer is attached and the detach step
        // is skipped.
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "getItem", __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly("getItem");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // Returns whatever string the delegate reads from the reply. This method does
                    // not treat an empty or null value specially.
                    return __del.getItem(quename, timeout, __ctx, __observer);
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
     * The same overload pattern as the other begin_ methods, minus the data argument.
     */
    public Ice.AsyncResult begin_getItem(String quename, long timeout)
    {
        return begin_getItem(quename, timeout, null, false, null);
    }

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx)
    {
        return begin_getItem(quename, timeout, __ctx, true, null);
    }

    public Ice.AsyncResult begin_getItem(String quename, long timeout, Ice.Callback __cb)
    {
        return begin_getItem(quename, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getItem(quename, timeout, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_getItem(String quename, long timeout, Callback_MessageQueue_getItem __cb)
    {
        return begin_getItem(quename, timeout, null, false, __cb);
    }

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_getItem __cb)
    {
        return begin_getItem(quename, timeout, __ctx, true, __cb);
    }

    /**
     * Sends the getItem request with two parameters. A failure after the two-way check is stored
     * in the result rather than thrown.
     */
    private Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getItem_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __getItem_name, __cb);
        try
        {
            __result.__prepare(__getItem_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // Only the queue name and the long timeout are written, in that order, with no data
            // string between them.
            __os.writeString(quename);
            __os.writeLong(timeout);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Finishes a getItem started on this proxy and reads one string from the reply.
     */
    public String end_getItem(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __getItem_name);
        String __ret = null;
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // Converts any user exception in the reply to UnknownUserException, keeping
                    // the original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The operation name for getQueueLength, which takes only a queue name.
     */
    private static final String __getQueueLength_name = "getQueueLength";

    /**
     * The result is typed as a String, not a number. Callers receive the reply text as the service
     * sent it.
     */
    public String getQueueLength(String quename)
    {
        return getQueueLength(quename, null, false);
    }

    public String getQueueLength(String quename, java.util.Map<String, String> __ctx)
    {
        return getQueueLength(quename, __ctx, true);
    }

    /**
     * Worker for getQueueLength. The context and retry handling match the other operations.
     */
    private String getQueueLength(String quename, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "getQueueLength", __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly("getQueueLength");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // Passes only the queue name, context and observer to the delegate.
                    return __del.getQueueLength(quename, __ctx, __observer);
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
     * Overloads for the single-argument asynchronous form. The context-taking ones mark the
     * context as explicit.
     */
    public Ice.AsyncResult begin_getQueueLength(String quename)
    {
        return begin_getQueueLength(quename, null, false, null);
    }

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx)
    {
        return begin_getQueueLength(quename, __ctx, true, null);
    }

    public Ice.AsyncResult begin_getQueueLength(String quename, Ice.Callback __cb)
    {
        return begin_getQueueLength(quename, null, false, __cb);
    }

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getQueueLength(quename, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_getQueueLength(String quename, Callback_MessageQueue_getQueueLength __cb)
    {
        return begin_getQueueLength(quename, null, false, __cb);
    }

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx, Callback_MessageQueue_getQueueLength __cb)
    {
        return begin_getQueueLength(quename, __ctx, true, __cb);
    }

    /**
     * Marshals a single string parameter and sends it. The two-way check comes first, outside the
     * try block.
     */
    private Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getQueueLength_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __getQueueLength_name, __cb);
        try
        {
            __result.__prepare(__getQueueLength_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            // quename is the only parameter written for this operation.
            __os.writeString(quename);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Waits for the getQueueLength reply and returns it as a string.
     */
    public String end_getQueueLength(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __getQueueLength_name);
        String __ret = null;
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            // A single string is read back, matching the String return type of the synchronous
            // form.
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * The operation name for getQueueSize. It has the same single-parameter shape as
     * getQueueLength.
     */
    private static final String __getQueueSize_name = "getQueueSize";

    public String getQueueSize(String quename)
    {
        return getQueueSize(quename, null, false);
    }

    public String getQueueSize(String quename, java.util.Map<String, String> __ctx)
    {
        return getQueueSize(quename, __ctx, true);
    }

    /**
     * Worker for getQueueSize. It differs from the getQueueLength worker only in the name and the
     * delegate method.
     */
    private String getQueueSize(String quename, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        InvocationObserver __observer = IceInternal.ObserverHelper.get(this, "getQueueSize", __ctx);
        int __cnt = 0;
        try
        {
            while(true)
            {
                Ice._ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly("getQueueSize");
                    __delBase = __getDelegate(false);
                    _MessageQueueDel __del = (_MessageQueueDel)__delBase;
                    // A successful delegate call ends the loop. A local exception sends control to
                    // the handlers below.
                    return __del.getQueueSize(quename, __ctx, __observer);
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

    public Ice.AsyncResult begin_getQueueSize(String quename)
    {
        return begin_getQueueSize(quename, null, false, null);
    }

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx)
    {
        return begin_getQueueSize(quename, __ctx, true, null);
    }

    public Ice.AsyncResult begin_getQueueSize(String quename, Ice.Callback __cb)
    {
        return begin_getQueueSize(quename, null, false, __cb);
    }

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getQueueSize(quename, __ctx, true, __cb);
    }

    public Ice.AsyncResult begin_getQueueSize(String quename, Callback_MessageQueue_getQueueSize __cb)
    {
        return begin_getQueueSize(quename, null, false, __cb);
    }

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx, Callback_MessageQueue_getQueueSize __cb)
    {
        return begin_getQueueSize(quename, __ctx, true, __cb);
    }

    /**
     * Writes the queue name as the sole parameter and sends the request under the getQueueSize
     * name.
     */
    private Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx, boolean __explicitCtx, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getQueueSize_name);
        IceInternal.OutgoingAsync __result = new IceInternal.OutgoingAsync(this, __getQueueSize_name, __cb);
        try
        {
            __result.__prepare(__getQueueSize_name, Ice.OperationMode.Normal, __ctx, __explicitCtx);
            IceInternal.BasicStream __os = __result.__startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(quename);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(Ice.LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Completes a getQueueSize started on this proxy and returns the reply string.
     */
    public String end_getQueueSize(Ice.AsyncResult __iresult)
    {
        Ice.AsyncResult.__check(__iresult, this, __getQueueSize_name);
        String __ret = null;
        boolean __ok = __iresult.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __iresult.__throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __iresult.__startReadParams();
            __ret = __is.readString();
            __iresult.__endReadParams();
            return __ret;
        }
        catch(Ice.LocalException ex)
        {
            // Reports the failure name to the observer, if one exists, before the exception
            // propagates.
            InvocationObserver __obsv = __iresult.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * @param __obj The untyped proxy.
     * @return A proxy for this type, or <code>null</code> if the object does not
     * support this type.
     **/
    public static MessageQueuePrx checkedCast(Ice.ObjectPrx __obj)
    {
        // Stays null when __obj is null or when the server reports that the object lacks this
        // type.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            // A proxy already of this type is returned as is, with no round trip to the server.
            if(__obj instanceof MessageQueuePrx)
            {
                __d = (MessageQueuePrx)__obj;
            }
            else if(__obj.ice_isA(ice_staticId()))
            {
                // Reached only after ice_isA returned true. The new helper copies the untyped
                // proxy's state.
                MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * @param __obj The untyped proxy.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or <code>null</code> if the object does not
     * support this type.
     **/
    public static MessageQueuePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        // The context is used only by the ice_isA request. The instanceof shortcut makes no remote
        // call, so it never sends the context.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof MessageQueuePrx)
            {
                __d = (MessageQueuePrx)__obj;
            }
            else if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that a facet of the object implements this type.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @return A proxy for this type, or <code>null</code> if the object does not
     * support this type or if the facet does not exist.
     **/
    public static MessageQueuePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // The facet proxy always differs from __obj, so there is no instanceof shortcut and the
        // server is always asked.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            // The type check runs against this facet-specific proxy rather than __obj, and the
            // helper copies from it.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A missing facet is caught above and gives null instead of an exception. Other exceptions
        // from ice_isA propagate to the caller.
        return __d;
    }

    /**
     * Contacts the remote server to verify that a facet of the object implements this type.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or <code>null</code> if the object does not
     * support this type or if the facet does not exist.
     **/
    public static MessageQueuePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        // The same as the facet overload above, except that the context accompanies the ice_isA
        // request.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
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
     * Downcasts the given proxy to this type without contacting the remote server.
     * @param __obj The untyped proxy.
     * @return A proxy for this type.
     **/
    public static MessageQueuePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // Makes no server contact, so any non-null proxy is converted without checking whether the
        // object implements this type.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            if(__obj instanceof MessageQueuePrx)
            {
                __d = (MessageQueuePrx)__obj;
            }
            else
            {
                // A proxy that is not already of this type is wrapped in a new helper holding
                // copied state.
                MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Downcasts the given proxy to this type without contacting the remote server.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @return A proxy for this type.
     **/
    public static MessageQueuePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // Always builds a new helper for the facet proxy, even when __obj is already of this type.
        MessageQueuePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            MessageQueuePrxHelper __h = new MessageQueuePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 1 holds this interface's type ID, which ice_staticId returns and the checked casts
     * send to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::MessageQueue"
    };

    /**
     * Provides the Slice type ID of this type.
     * @return The Slice type ID.
     **/
    public static String ice_staticId()
    {
        // Returns the second entry of __ids, the ID that checkedCast asks the server to confirm.
        return __ids[1];
    }

    /**
     * Factory overrides for the proxy base. Both produce MessageQueue delegates, which the casts
     * to _MessageQueueDel in the synchronous methods rely on.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _MessageQueueDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _MessageQueueDelD();
    }

    public static void __write(IceInternal.BasicStream __os, MessageQueuePrx v)
    {
        // Writes the proxy as an ordinary Ice proxy, so __read can restore it on the other side.
        __os.writeProxy(v);
    }

    public static MessageQueuePrx __read(IceInternal.BasicStream __is)
    {
        // Reads an untyped proxy. A null one gives null, and a non-null one is wrapped without a
        // server check, much like uncheckedCast.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MessageQueuePrxHelper result = new MessageQueuePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * A fixed serialization version for this proxy class.
     */
    public static final long serialVersionUID = 0L;
}
