/*
 * Collocated delegate for the two result-reporting operations, used when the servant lives in the
 * same process. Each method builds an Ice.Current naming the operation, runs the servant call
 * through an anonymous Direct dispatched by the servant's __collocDispatch, and destroys the
 * Direct afterward. Neither operation returns a value, so no result holder is needed. System
 * exceptions are rethrown as they are, and everything else is passed to
 * LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _DispatchServerDelD extends Ice._ObjectDelD implements _DispatchServerDel
{
    public void reportResult(final String taskId, final String result, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // __initCurrent fills the Current with the operation name, Normal mode and the caller's
        // context. The servant receives this Current as its last argument.
        __initCurrent(__current, "reportResult", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    DispatchServer __servant = null;
                    // Only a servant that is a DispatchServer can serve reportResult. Any other
                    // type raises OperationNotExistException.
                    if(__obj != null && !(__obj instanceof DispatchServer))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (DispatchServer)__obj;
                    }
                    __servant.reportResult(taskId, result, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                // A user exception thrown by the servant is reported through the status and
                // rethrown via the Direct.
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // destroy runs whether dispatch succeeds or throws, so the Direct never outlives
                // the call.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Any non-system Throwable, including a user exception rethrown above, goes to
            // throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public void reportResults(final String results, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reportResults", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    DispatchServer __servant = null;
                    if(__obj != null && !(__obj instanceof DispatchServer))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (DispatchServer)__obj;
                    }
                    // This is the same dispatch as reportResult, except that the single results
                    // string is passed through.
                    __servant.reportResults(results, __current);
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
        catch(java.lang.Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }
}
