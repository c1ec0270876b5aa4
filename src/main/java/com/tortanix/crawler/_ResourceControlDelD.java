/*
 * Each of the three operations fills a fresh Ice.Current with its operation name, Normal mode and
 * the caller's context. It then captures its arguments in an anonymous IceInternal.Direct and lets
 * the target servant run that Direct through __collocDispatch, so the ResourceControl servant
 * receives the caller's own Java objects. A string result comes back through a final holder, and a
 * user exception the servant raised is rethrown through the Direct. Once the Direct exists it is
 * destroyed in a finally block. Ice.SystemException reaches the caller unchanged, while every
 * other Throwable is passed to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _ResourceControlDelD extends Ice._ObjectDelD implements _ResourceControlDel
{
    public void reportConsume(final String resource, final String key, final long time, final String consumed, final java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Current is final because the anonymous Direct below reads its id, facet and
        // operation when it has to report a missing operation.
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reportConsume", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    ResourceControl __servant = null;
                    // Only a servant implementing ResourceControl can take this call; any other
                    // servant type is reported as an OperationNotExistException built from the
                    // identity, facet and operation name held in the Current.
                    if(__obj != null && !(__obj instanceof ResourceControl))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (ResourceControl)__obj;
                    }
                    __servant.reportConsume(resource, key, time, consumed, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // The servant runs the Direct and reports a status. DispatchUserException means
                // the servant raised a user exception that the Direct kept, and throwUserException
                // raises it here so the Throwable catch below can wrap it.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // This check runs only when the JVM enables assertions; otherwise the method just
                // returns after any status other than DispatchUserException.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Runs even when throwUserException throws, so the Direct is destroyed on both the
                // normal and the exception path.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are rethrown as they are; this catch must stay ahead of the
            // Throwable catch, which would otherwise wrap them too.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Every other failure lands here, including the rethrown user exception and the
            // OperationNotExistException from run, because LocalExceptionWrapper is the only
            // checked exception the method declares.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public String getResource(final String resource, final String key, final java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getResource", Ice.OperationMode.Normal, __ctx);
        // A final holder is needed because the anonymous Direct cannot assign a local variable of
        // this method; run stores the servant's return value in it for the caller.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    ResourceControl __servant = null;
                    if(__obj != null && !(__obj instanceof ResourceControl))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (ResourceControl)__obj;
                    }
                    __result.value = __servant.getResource(resource, key, __current);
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
                // Returning inside the try still lets the finally block destroy the Direct before
                // the value leaves the method.
                return __result.value;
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
        // Java requires a return after the catch blocks because the compiler treats the
        // throwWrapper call as one that may return; in that case the method yields whatever the
        // holder contains.
        return __result.value;
    }

    public void releaseResource(final String resource, final String key, final String data, final java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "releaseResource", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            // Same shape as reportConsume: there is no return value, so no holder is used, and
            // resource, key and data reach the servant as given.
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    ResourceControl __servant = null;
                    if(__obj != null && !(__obj instanceof ResourceControl))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (ResourceControl)__obj;
                    }
                    __servant.releaseResource(resource, key, data, __current);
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
