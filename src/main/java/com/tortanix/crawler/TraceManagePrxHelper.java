/*
 * Client-side Ice proxy for a remote trace-management object with four operations: adding a trace
 * task, querying trace data, querying a trace list and reporting trace data. Each operation has a
 * synchronous form and a begin_/end_ pair. The synchronous form loops over the delegate from
 * __getDelegate and retries through the base class's exception handlers until the call returns or
 * a handler throws. The begin_ method marshals the string arguments into an OutgoingAsync, and the
 * end_ method later waits for it and unmarshals the string result. Public overloads only fix
 * whether a context was given and which callback to use, then funnel into one private method per
 * form. Static cast helpers turn an untyped ObjectPrx into this type, with or without an ice_isA
 * round trip, and __read/__write move proxies through a BasicStream.
 */
package com.tortanix.crawler;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FacetNotExistException;
import Ice.FormatType;
import Ice.Instrumentation.InvocationObserver;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.ObserverHelper;
import IceInternal.OutgoingAsync;

import java.util.Map;

public final class TraceManagePrxHelper extends ObjectPrxHelperBase implements TraceManagePrx
{
    /**
     * Passes explicitCtx=false to mark that the caller supplied no context; for example
     * addTraceTask("x") reaches the core with a null context and false.
     */
    public String addTraceTask(String taskData)
    {
        return addTraceTask(taskData, null, false);
    }

    /**
     * Marks the context as explicit even when it is null; for example addTraceTask("x", null)
     * reaches the core with true and is sent with an empty context.
     */
    public String addTraceTask(String taskData, java.util.Map<String, String> __ctx)
    {
        return addTraceTask(taskData, __ctx, true);
    }

    /**
     * Synchronous core of addTraceTask. Each loop pass checks that the proxy is two-way, fetches
     * the current delegate and invokes it, and a successful return leaves the loop. A
     * LocalExceptionWrapper goes to __handleExceptionWrapper and any other LocalException goes to
     * __handleException. If either handler returns instead of throwing, the loop tries again with
     * a freshly fetched delegate. The finally block detaches the observer on every exit, including
     * a thrown exception.
     */
    @SuppressWarnings("unchecked")
    private String addTraceTask(String taskData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context becomes the shared empty map, so no null context reaches the
        // delegate when the caller chose to pass one.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Carries the retry count from one loop pass to the next; it starts at zero and only
        // __handleException changes it.
        int __cnt = 0;
        final String __f = "addTraceTask";
        Map __context = __ctx;
        // The observer may be absent, so the finally block checks it for null before detaching it.
        InvocationObserver __observer = ObserverHelper.get(this, __f, __context);
        try
        {
            while(true)
            {
                // Reset on every pass so that, if __getDelegate itself fails, the handlers receive
                // null rather than the previous pass's delegate.
                _ObjectDel __delBase = null;
                try
                {
                    // Checked on every pass before a delegate is fetched, because this operation
                    // returns a String and needs a reply.
                    __checkTwowayOnly(__f);
                    __delBase = __getDelegate(false);
                    // The cast relies on the delegate having come from __createDelegateM or
                    // __createDelegateD further down this class.
                    _TraceManageDel __del = (_TraceManageDel)__delBase;
                    return __del.addTraceTask(taskData, __context, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    // Returning normally from this handler means the call may be retried, so
                    // control falls through to the next loop pass.
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(LocalException __ex)
                {
                    // The updated count is kept so that the next failure is handled with the
                    // number of earlier attempts.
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
     * No context and no callback: explicitCtx is false and the callback is null, so the call is
     * only tracked through the returned AsyncResult.
     */
    public AsyncResult begin_addTraceTask(String taskData)
    {
        return begin_addTraceTask(taskData, null, false, null);
    }

    /**
     * Supplying a context, even null, sets explicitCtx to true.
     */
    public AsyncResult begin_addTraceTask(String taskData, java.util.Map<String, String> __ctx)
    {
        return begin_addTraceTask(taskData, __ctx, true, null);
    }

    /**
     * Generic Ice callback; it is passed on as a CallbackBase to the private method.
     */
    public AsyncResult begin_addTraceTask(String taskData, Callback __cb)
    {
        return begin_addTraceTask(taskData, null, false, __cb);
    }

    public AsyncResult begin_addTraceTask(String taskData, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_addTraceTask(taskData, __ctx, true, __cb);
    }

    /**
     * Typed callback for this operation; it takes the same path into the private method as the
     * generic one.
     */
    public AsyncResult begin_addTraceTask(String taskData, Callback_TraceManage_addTraceTask __cb)
    {
        return begin_addTraceTask(taskData, null, false, __cb);
    }

    public AsyncResult begin_addTraceTask(String taskData, java.util.Map<String, String> __ctx, Callback_TraceManage_addTraceTask __cb)
    {
        return begin_addTraceTask(taskData, __ctx, true, __cb);
    }

    /**
     * Asynchronous core. It prepares the request with the operation name, Normal mode and the
     * context, writes taskData as the only parameter and sends it. A LocalException raised while
     * preparing, marshalling or sending is not thrown here. Instead __exceptionAsync records it on
     * the result, and the caller sees it through end_addTraceTask or the callback. The same result
     * object is returned in every case.
     */
    private AsyncResult begin_addTraceTask(String taskData, java.util.Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        // Runs before the OutgoingAsync exists, so a failure here is thrown straight to the caller
        // instead of being stored in a result.
        __checkAsyncTwowayOnly("addTraceTask");
        OutgoingAsync __result = new OutgoingAsync(this, "addTraceTask", __cb);
        try
        {
            __result.__prepare("addTraceTask", OperationMode.Normal, __ctx, __explicitCtx);
            // Parameters must be written between __startWriteParams and __endWriteParams, in the
            // order the server reads them; here there is a single string.
            BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
            __os.writeString(taskData);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Blocks in __wait until the reply arrives, then reads the single string result. __check
     * rejects a result that belongs to another proxy or another operation. A false __wait means
     * the server replied with a user exception, and any such exception is rethrown as an
     * UnknownUserException. A LocalException anywhere in this path is reported to the observer by
     * its ice_name and then rethrown unchanged.
     */
    public String end_addTraceTask(AsyncResult __result)
    {
        AsyncResult.__check(__result, this, "addTraceTask");
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    // Throws the stored user exception so that the catch below can wrap it; this
                    // line is reached only when __wait returned false.
                    __result.__throwUserException();
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the reply in the layout the server wrote: one string between __startReadParams
            // and __endReadParams.
            IceInternal.BasicStream __is = __result.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(LocalException ex)
        {
            // The observer is taken from the result rather than created here, because the result's
            // invocation owns it.
            InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Sends both strings without a context, using explicitCtx=false.
     */
    public String queryTraceData(String traceID, String extraData)
    {
        return queryTraceData(traceID, extraData, null, false);
    }

    public String queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx)
    {
        return queryTraceData(traceID, extraData, __ctx, true);
    }

    /**
     * Same retry loop as addTraceTask, forwarding traceID and extraData to the delegate's
     * queryTraceData; the two-way check applies because a String comes back.
     */
    @SuppressWarnings("unchecked")
    private String queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // As in addTraceTask, an explicit null context becomes the empty map.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        final String __f = "queryTraceData";
        Map __context = __ctx;
        InvocationObserver __observer = ObserverHelper.get(this, __f, __context);
        try
        {
            while(true)
            {
                _ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly(__f);
                    __delBase = __getDelegate(false);
                    _TraceManageDel __del = (_TraceManageDel)__delBase;
                    // Argument order here must match the delegate interface: traceID first, then
                    // extraData.
                    return __del.queryTraceData(traceID, extraData, __context, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(LocalException __ex)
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
     * Each begin_queryTraceData overload maps an optional context and an optional callback onto
     * the private method; passing a context sets explicitCtx to true.
     */
    public AsyncResult begin_queryTraceData(String traceID, String extraData)
    {
        return begin_queryTraceData(traceID, extraData, null, false, null);
    }

    public AsyncResult begin_queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx)
    {
        return begin_queryTraceData(traceID, extraData, __ctx, true, null);
    }

    public AsyncResult begin_queryTraceData(String traceID, String extraData, Callback __cb)
    {
        return begin_queryTraceData(traceID, extraData, null, false, __cb);
    }

    public AsyncResult begin_queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryTraceData(traceID, extraData, __ctx, true, __cb);
    }

    public AsyncResult begin_queryTraceData(String traceID, String extraData, Callback_TraceManage_queryTraceData __cb)
    {
        return begin_queryTraceData(traceID, extraData, null, false, __cb);
    }

    public AsyncResult begin_queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx, Callback_TraceManage_queryTraceData __cb)
    {
        return begin_queryTraceData(traceID, extraData, __ctx, true, __cb);
    }

    /**
     * Asynchronous core of queryTraceData; a LocalException during preparing, marshalling or
     * sending is stored on the returned result instead of being thrown.
     */
    private AsyncResult begin_queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryTraceData");
        OutgoingAsync __result = new OutgoingAsync(this, "queryTraceData", __cb);
        try
        {
            __result.__prepare("queryTraceData", OperationMode.Normal, __ctx, __explicitCtx);
            BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
            // Writes traceID and then extraData; swapping these two lines would swap the values
            // the server reads.
            __os.writeString(traceID);
            __os.writeString(extraData);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Same completion steps as end_addTraceTask: check the result, wait, wrap any user exception,
     * then read one string.
     */
    public String end_queryTraceData(AsyncResult __result)
    {
        AsyncResult.__check(__result, this, "queryTraceData");
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __result.__throwUserException();
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // One string result; reading more or fewer values than the server wrote would break
            // the read that follows.
            IceInternal.BasicStream __is = __result.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(LocalException ex)
        {
            InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Sends the query condition without a context, using explicitCtx=false.
     */
    public String queryTraceList(String queryCondition)
    {
        return queryTraceList(queryCondition, null, false);
    }

    public String queryTraceList(String queryCondition, java.util.Map<String, String> __ctx)
    {
        return queryTraceList(queryCondition, __ctx, true);
    }

    /**
     * Retry loop for queryTraceList with a single string argument; structured exactly like
     * addTraceTask's loop.
     */
    @SuppressWarnings("unchecked")
    private String queryTraceList(String queryCondition, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        final String __f = "queryTraceList";
        Map __context = __ctx;
        InvocationObserver __observer = ObserverHelper.get(this, __f, __context);
        try
        {
            while(true)
            {
                _ObjectDel __delBase = null;
                try
                {
                    __checkTwowayOnly(__f);
                    __delBase = __getDelegate(false);
                    _TraceManageDel __del = (_TraceManageDel)__delBase;
                    // A successful call returns from inside the loop, which also ends the retries.
                    return __del.queryTraceList(queryCondition, __context, __observer);
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(LocalException __ex)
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
     * Overloads for queryTraceList follow the same rule: any context argument, null included,
     * marks the context as explicit.
     */
    public AsyncResult begin_queryTraceList(String queryCondition)
    {
        return begin_queryTraceList(queryCondition, null, false, null);
    }

    public AsyncResult begin_queryTraceList(String queryCondition, java.util.Map<String, String> __ctx)
    {
        return begin_queryTraceList(queryCondition, __ctx, true, null);
    }

    public AsyncResult begin_queryTraceList(String queryCondition, Callback __cb)
    {
        return begin_queryTraceList(queryCondition, null, false, __cb);
    }

    public AsyncResult begin_queryTraceList(String queryCondition, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryTraceList(queryCondition, __ctx, true, __cb);
    }

    public AsyncResult begin_queryTraceList(String queryCondition, Callback_TraceManage_queryTraceList __cb)
    {
        return begin_queryTraceList(queryCondition, null, false, __cb);
    }

    public AsyncResult begin_queryTraceList(String queryCondition, java.util.Map<String, String> __ctx, Callback_TraceManage_queryTraceList __cb)
    {
        return begin_queryTraceList(queryCondition, __ctx, true, __cb);
    }

    /**
     * Asynchronous core of queryTraceList: it checks for a two-way proxy, writes the one string
     * and sends, with local failures recorded on the result.
     */
    private AsyncResult begin_queryTraceList(String queryCondition, java.util.Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryTraceList");
        OutgoingAsync __result = new OutgoingAsync(this, "queryTraceList", __cb);
        try
        {
            __result.__prepare("queryTraceList", OperationMode.Normal, __ctx, __explicitCtx);
            BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
            __os.writeString(queryCondition);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * Waits for the queryTraceList reply, wraps any user exception as unknown, and returns the one
     * string read from the reply.
     */
    public String end_queryTraceList(AsyncResult __result)
    {
        AsyncResult.__check(__result, this, "queryTraceList");
        boolean __ok = __result.__wait();
        try
        {
            if(!__ok)
            {
                try
                {
                    __result.__throwUserException();
                }
                catch(UserException __ex)
                {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.__startReadParams();
            String __ret;
            __ret = __is.readString();
            __result.__endReadParams();
            return __ret;
        }
        catch(LocalException ex)
        {
            InvocationObserver __obsv = __result.__getObserver();
            if(__obsv != null)
            {
                __obsv.failed(ex.ice_name());
            }
            throw ex;
        }
    }

    /**
     * Reports four strings and expects no result; there is no context, so explicitCtx is false.
     */
    public void reportTraceData(String traceID, String process, String time, String data)
    {
        reportTraceData(traceID, process, time, data, null, false);
    }

    public void reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx)
    {
        reportTraceData(traceID, process, time, data, __ctx, true);
    }

    /**
     * Retry loop for reportTraceData. Unlike the three operations that return a String, it never
     * calls __checkTwowayOnly, so this call is not limited to two-way proxies. The context,
     * observer and handler logic match addTraceTask.
     */
    @SuppressWarnings("unchecked")
    private void reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        final String __f = "reportTraceData";
        Map __context = __ctx;
        InvocationObserver __observer = ObserverHelper.get(this, __f, __context);
        try
        {
            while(true)
            {
                _ObjectDel __delBase = null;
                try
                {
                    __delBase = __getDelegate(false);
                    _TraceManageDel __del = (_TraceManageDel)__delBase;
                    __del.reportTraceData(traceID, process, time, data, __context, __observer);
                    // This explicit return is the only way out of the loop on success; without it
                    // a finished void call would loop and send the report again.
                    return;
                }
                catch(IceInternal.LocalExceptionWrapper __ex)
                {
                    __handleExceptionWrapper(__delBase, __ex, __observer);
                }
                catch(LocalException __ex)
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
     * The begin_reportTraceData overloads map an optional context and an optional callback onto
     * the private method, like the other operations.
     */
    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data)
    {
        return begin_reportTraceData(traceID, process, time, data, null, false, null);
    }

    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx)
    {
        return begin_reportTraceData(traceID, process, time, data, __ctx, true, null);
    }

    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, Callback __cb)
    {
        return begin_reportTraceData(traceID, process, time, data, null, false, __cb);
    }

    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_reportTraceData(traceID, process, time, data, __ctx, true, __cb);
    }

    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, Callback_TraceManage_reportTraceData __cb)
    {
        return begin_reportTraceData(traceID, process, time, data, null, false, __cb);
    }

    public AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx, Callback_TraceManage_reportTraceData __cb)
    {
        return begin_reportTraceData(traceID, process, time, data, __ctx, true, __cb);
    }

    /**
     * Asynchronous core of reportTraceData, with no __checkAsyncTwowayOnly, matching the
     * synchronous form. It writes traceID, process, time and data in that order and sends, storing
     * any LocalException on the result.
     */
    private AsyncResult begin_reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb)
    {
        OutgoingAsync __result = new OutgoingAsync(this, "reportTraceData", __cb);
        try
        {
            __result.__prepare("reportTraceData", OperationMode.Normal, __ctx, __explicitCtx);
            BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
            __os.writeString(traceID);
            __os.writeString(process);
            __os.writeString(time);
            __os.writeString(data);
            __result.__endWriteParams();
            __result.__send(true);
        }
        catch(LocalException __ex)
        {
            __result.__exceptionAsync(__ex);
        }
        return __result;
    }

    /**
     * No result to read, so the base class's __end finishes the call using the operation name.
     */
    public void end_reportTraceData(AsyncResult __result)
    {
        __end(__result, "reportTraceData");
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param __obj The untyped proxy.
     * @return A proxy for this type, or null if the object does not support this type.
    **/
    public static TraceManagePrx checkedCast(ObjectPrx __obj)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            // An object that already has this type is returned as is, without any remote call.
            if(__obj instanceof TraceManagePrx)
            {
                __d = (TraceManagePrx)__obj;
            }
            else
            {
                // Only otherwise does ice_isA ask the server; a false answer leaves the result
                // null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    // Wraps the same target in a new typed helper initialised from __obj through
                    // __copyFrom.
                    TraceManagePrxHelper __h = new TraceManagePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param __obj The untyped proxy.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not support this type.
    **/
    public static TraceManagePrx checkedCast(ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            // Same shortcut as the context-free form; the context is used only when the server has
            // to be asked.
            if(__obj instanceof TraceManagePrx)
            {
                __d = (TraceManagePrx)__obj;
            }
            else
            {
                // Sends __ctx with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    TraceManagePrxHelper __h = new TraceManagePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that a facet of the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @return A proxy for this type, or null if the object does not support this type.
    **/
    public static TraceManagePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            // The facet forms always build a facet proxy and always ask the server, even if __obj
            // already has this type, because the facet is a different target.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this check is caught and ignored below, so a
                // missing facet yields null in the same way as a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    TraceManagePrxHelper __h = new TraceManagePrxHelper();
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
     * Contacts the remote server to verify that a facet of the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not support this type.
    **/
    public static TraceManagePrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Same as the facet form above, with __ctx sent along with the ice_isA request.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    TraceManagePrxHelper __h = new TraceManagePrxHelper();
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
     * Downcasts the given proxy to this type without contacting the remote server.
     * @param __obj The untyped proxy.
     * @return A proxy for this type.
    **/
    public static TraceManagePrx uncheckedCast(ObjectPrx __obj)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            // Reuses a proxy that already has this type instead of wrapping it again.
            if(__obj instanceof TraceManagePrx)
            {
                __d = (TraceManagePrx)__obj;
            }
            else
            {
                // No remote check: any non-null proxy is wrapped whether or not the object
                // implements this type, so a mismatch is not detected here.
                TraceManagePrxHelper __h = new TraceManagePrxHelper();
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
    public static TraceManagePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        TraceManagePrx __d = null;
        if(__obj != null)
        {
            // The facet form always builds a new facet proxy and wraps it, even when __obj already
            // has this type.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            TraceManagePrxHelper __h = new TraceManagePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 1 selects this type's own id rather than the base object id.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }
    
    /**
     * Base id first and this type's id second; ice_staticId depends on this order, and checkedCast
     * sends that id to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::TraceManage"
    };

    /**
     * Base-class hook that supplies this type's delegate; the synchronous methods cast what
     * __getDelegate returns to _TraceManageDel.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _TraceManageDelM();
    }

    /**
     * Second delegate hook; its result must also be castable to _TraceManageDel for the
     * synchronous methods to work.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _TraceManageDelD();
    }

    /**
     * Writes the proxy into the stream; it is the counterpart of __read below.
     */
    public static void __write(IceInternal.BasicStream __os, TraceManagePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy in the stream gives null; a non-null one is rewrapped as this type without a
     * remote check, as in uncheckedCast.
     */
    public static TraceManagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TraceManagePrxHelper result = new TraceManagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;

    private static final String __addTraceTask_name = "addTraceTask";

    private static final String __queryTraceData_name = "queryTraceData";

    private static final String __queryTraceList_name = "queryTraceList";

    private static final String __reportTraceData_name = "reportTraceData";
}
