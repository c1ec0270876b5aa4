/*
 * Collocated delegate for DataOperator: it calls the servant directly instead of sending a
 * request. Each method builds an Ice.Current for the call and wraps the servant call in an
 * IceInternal.Direct, whose run method the servant's collocated dispatch invokes. The result comes
 * back through a holder, and exceptions are either passed through or wrapped for the proxy
 * helper's retry handling.
 */
package com.tortanix.crawler;

public final class _DataOperatorDelD extends Ice._ObjectDelD implements _DataOperatorDel
{
    public String queryData(String key, String timestamp, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer) throws IceInternal.LocalExceptionWrapper
    {
        // The Current gives the servant the operation name, mode and context, as a remote dispatch
        // would.
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryData", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct subclass can only capture final locals, so it writes its result
        // into this holder.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    DataOperator __servant = null;

                    // An object that is not a DataOperator cannot serve this operation, so the
                    // call is reported as OperationNotExistException.
                    if(__obj != null && !(__obj instanceof DataOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (DataOperator)__obj;
                    }
                    __result.value = __servant.queryData(key, timestamp, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // __collocDispatch runs run against the servant and returns a status. A user
                // exception is recorded as a status rather than thrown, so it is rethrown here.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Released whether the dispatch succeeded or threw.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Ice system exceptions propagate unchanged to the proxy helper.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Every other throwable, including local and user exceptions from the servant, goes to
            // LocalExceptionWrapper.throwWrapper, whose wrapper the helper's LocalExceptionWrapper
            // catch handles.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    /**
     * Same collocated path as queryData, using an IntHolder for the int reply.
     */
    public int saveData(String attr, String data, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer) throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "saveData", Ice.OperationMode.Normal, __ctx);
        final Ice.IntHolder __result = new Ice.IntHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    DataOperator __servant = null;

                    if(__obj != null && !(__obj instanceof DataOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (DataOperator)__obj;
                    }
                    __result.value = __servant.saveData(attr, data, __current);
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
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }
}
