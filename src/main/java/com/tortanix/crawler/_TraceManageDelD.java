/*
 * Runs TraceManage calls directly on a servant in the same process, using Ice's collocated Direct
 * dispatch. Each of the four methods fills an Ice.Current with its operation name and the caller's
 * context. It then wraps the servant call in an anonymous Direct and lets the servant dispatch it
 * through __collocDispatch. A recorded user exception is rethrown, and the Direct is destroyed
 * whether the call succeeds or fails. Ice system exceptions pass through unchanged, any other
 * throwable goes to LocalExceptionWrapper.throwWrapper, and string results leave the anonymous
 * class through a StringHolder.
 */
package com.tortanix.crawler;

import IceInternal.Direct;

public final class _TraceManageDelD extends Ice._ObjectDelD implements _TraceManageDel
{
    @Override
    public String
    addTraceTask(final String taskData, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Current's id, facet and operation are what OperationNotExistException reports if the
        // servant has the wrong type, so it must be initialised before the Direct is built.
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "addTraceTask", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct can only use final locals, so the servant's return value is passed
        // out through the holder's mutable value field.
        final Ice.StringHolder __result = new Ice.StringHolder();
        Direct __direct = null;
        try
        {
            // Direct keeps the Current, and run is invoked with the target servant once
            // __collocDispatch starts the call.
            __direct = new Direct(__current)
            {
                public Ice.DispatchStatus
                run(Ice.Object __obj)
                {
                    TraceManage __servant = null;
                    // A null object passes this check and reaches the cast; an object of any other
                    // type is refused with OperationNotExistException.
                    if(__obj != null && !(__obj instanceof TraceManage))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __servant = (TraceManage)__obj;
                    __result.value = __servant.addTraceTask(taskData, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // A status of DispatchUserException means a user exception was recorded during
                // dispatch, and throwUserException raises it here.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // The assert only checks when assertions are enabled; otherwise any status other
                // than a user exception falls through to the return.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Runs on both the normal return and every exception path, so the Direct is
                // released exactly once per call.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            // Catches everything else, including a user exception raised above, and hands it to
            // throwWrapper, matching the method's throws clause.
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        // The compiler treats throwWrapper as a call that may return, so a return is still
        // required; if reached it yields the holder's current value.
        return __result.value;
    }

    /**
     * Follows the same path as addTraceTask, passing both the trace ID and the extra data string
     * to the servant.
     */
    @Override
    public String
    queryTraceData(final String traceID, final String extraData, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryTraceData", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public Ice.DispatchStatus
                run(Ice.Object __obj)
                {
                    TraceManage __servant = null;
                    if(__obj != null && !(__obj instanceof TraceManage))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __servant = (TraceManage)__obj;
                    __result.value = __servant.queryTraceData(traceID, extraData, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * Same dispatch path as addTraceTask, forwarding the single query condition string.
     */
    @Override
    public String
    queryTraceList(final String queryCondition, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryTraceList", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public Ice.DispatchStatus
                run(Ice.Object __obj)
                {
                    TraceManage __servant = null;
                    if(__obj != null && !(__obj instanceof TraceManage))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __servant = (TraceManage)__obj;
                    __result.value = __servant.queryTraceList(queryCondition, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * Void variant of the same path: no holder is created, and a normal dispatch simply ends the
     * method.
     */
    @Override
    public void
    reportTraceData(final String traceID, final String process, final String time, final String data, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reportTraceData", Ice.OperationMode.Normal, __ctx);
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public Ice.DispatchStatus
                run(Ice.Object __obj)
                {
                    TraceManage __servant = null;
                    if(__obj != null && !(__obj instanceof TraceManage))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __servant = (TraceManage)__obj;
                    __servant.reportTraceData(traceID, process, time, data, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Nothing is returned after a successful dispatch, so control leaves through the
                // finally block.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
    }
}
