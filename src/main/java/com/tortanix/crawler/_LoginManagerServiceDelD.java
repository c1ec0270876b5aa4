/*
 * Runs the four login-manager operations directly on a servant in the same process through
 * IceInternal.Direct, without marshalling. Each method builds its own Ice.Current with the
 * operation name and caller context, dispatches through the servant's __collocDispatch, and
 * destroys the Direct in a finally block. Only getLoginInfo returns a value, which it carries out
 * of the anonymous Direct in a StringHolder; the other three return nothing. Ice system exceptions
 * propagate unchanged, and any other throwable goes to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _LoginManagerServiceDelD extends Ice._ObjectDelD implements _LoginManagerServiceDel
{
    public void releaseLoginInfo(final String cid, final String userId, final String flag, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // The servant receives this Current, so it sees the operation name, Normal mode and the
        // caller's context.
        __initCurrent(__current, "releaseLoginInfo", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    LoginManagerService __servant = null;
                    // A non-null servant that does not implement LoginManagerService is reported
                    // as OperationNotExistException, using the identity, facet and operation from
                    // the Current.
                    if(__obj != null && !(__obj instanceof LoginManagerService))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (LoginManagerService)__obj;
                    }
                    // The arguments reach the servant as the same String objects the caller
                    // passed, since nothing is marshalled.
                    __servant.releaseLoginInfo(cid, userId, flag, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // __collocDispatch runs the run method above against the servant;
                // DispatchUserException means a user exception was captured, and
                // throwUserException rethrows it.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Checked only when assertions are enabled; otherwise any other status simply
                // returns.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Rethrown before the Throwable catch so that Ice system exceptions are not wrapped.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Every other throwable, including a user exception rethrown from the Direct, is
            // handed to throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    public String getLoginInfo(final String cid, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getLoginInfo", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct cannot assign a local variable, so run writes the string result
        // into this final holder and the method reads it back after dispatch.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    LoginManagerService __servant = null;
                    if(__obj != null && !(__obj instanceof LoginManagerService))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (LoginManagerService)__obj;
                    }
                    // The servant's return value is stored before run reports DispatchOK.
                    __result.value = __servant.getLoginInfo(cid, __current);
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
                // Returning inside the try still runs destroy in the finally block before the
                // value reaches the caller.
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
        // Reached only if throwWrapper returns without throwing; Java requires a return on this
        // path.
        return __result.value;
    }

    public void updateAccount(final String cid, final String key, final String data, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "updateAccount", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    LoginManagerService __servant = null;
                    if(__obj != null && !(__obj instanceof LoginManagerService))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (LoginManagerService)__obj;
                    }
                    // updateAccount follows the same void path as releaseLoginInfo, forwarding
                    // cid, key and data unchanged.
                    __servant.updateAccount(cid, key, data, __current);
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

    public void queryAccount(final String cid, final String queryCondition, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryAccount", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    LoginManagerService __servant = null;
                    if(__obj != null && !(__obj instanceof LoginManagerService))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (LoginManagerService)__obj;
                    }
                    // Same void dispatch path as updateAccount, forwarding cid and queryCondition.
                    __servant.queryAccount(cid, queryCondition, __current);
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
                // destroy runs on success and on every exception raised after the Direct is
                // created.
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
