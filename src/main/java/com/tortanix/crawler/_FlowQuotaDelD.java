/*
 * Collocated delegate for the three quota operations, reportConsume, queryQuota and reload, run
 * against a servant in the same process. Each method initialises an Ice.Current with its operation
 * name and context. It then builds an anonymous Direct whose run method checks the servant type
 * and calls it, and has the servant's __collocDispatch execute that Direct. Only queryQuota
 * returns a value, which it passes out through a StringHolder. In every method the Direct is
 * destroyed in a finally block, system exceptions propagate unchanged, and any other throwable is
 * handed to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _FlowQuotaDelD extends Ice._ObjectDelD implements _FlowQuotaDel
{
    /**
     * Arguments stay as Java values, so the long consume reaches the servant with its full 64-bit
     * range.
     */
    public void reportConsume(final String bizName, final String type, final long consume, final String key, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reportConsume", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    FlowQuota __servant = null;
                    // Any servant that is not a FlowQuota gets an OperationNotExistException built
                    // from the Current's identity, facet and operation.
                    if(__obj != null && !(__obj instanceof FlowQuota))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (FlowQuota)__obj;
                    }
                    __servant.reportConsume(bizName, type, consume, key, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                // DispatchUserException is the only status besides DispatchOK handled here. The
                // user exception is rethrown through the Direct.
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // This is checked only when assertions are enabled. A run without them ignores any
                // other status.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroying the Direct in finally ties its lifetime to this one call, even when
                // dispatch throws.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // A user exception rethrown above is not a SystemException, so it also ends up here
            // and is given to throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public String queryQuota(final String bizName, final String type, final String site, final String flow, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryQuota", Ice.OperationMode.Normal, __ctx);
        // queryQuota is the only method here with a result, and the holder lets the anonymous
        // class hand it back.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    FlowQuota __servant = null;
                    if(__obj != null && !(__obj instanceof FlowQuota))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (FlowQuota)__obj;
                    }
                    // All four strings go to the servant unchanged. None is checked for null or
                    // empty on this path.
                    __result.value = __servant.queryQuota(bizName, type, site, flow, __current);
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
                // The servant's string is returned once the dispatch status has been checked,
                // after finally destroys the Direct.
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
        // This is reached only if throwWrapper returns instead of throwing. The compiler requires
        // it.
        return __result.value;
    }

    public void reload(final String bizName, final String site, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // reload has no result, so unlike queryQuota it creates no holder and run only calls the
        // servant.
        __initCurrent(__current, "reload", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    FlowQuota __servant = null;
                    if(__obj != null && !(__obj instanceof FlowQuota))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (FlowQuota)__obj;
                    }
                    __servant.reload(bizName, site, __current);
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
