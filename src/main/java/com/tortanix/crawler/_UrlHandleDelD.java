/*
 * Serves the four URL-rule calls on a servant in the same process, passing the arguments straight
 * to it instead of through a stream. Each method builds an Ice.Current through __initCurrent with
 * its operation name, Normal mode and the context. It then wraps the servant call in an anonymous
 * Direct, whose run checks the servant's type, calls the matching method and returns DispatchOK.
 * __collocDispatch on the servant runs that callback. A user-exception status is rethrown, and
 * destroy always runs afterwards. Results come back through a StringHolder, because run can only
 * return a status.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _UrlHandleDelD extends Ice._ObjectDelD implements _UrlHandleDel
{
    public String queryRule(final String _cb_uname, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryRule", Ice.OperationMode.Normal, __ctx);
        // The holder is final so the anonymous class can write into it. Its value is what
        // queryRule returns.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    UrlHandle __servant = null;
                    // Only an object of another type is rejected here, as
                    // OperationNotExistException carrying the id, facet and operation from
                    // __current.
                    if(__obj != null && !(__obj instanceof UrlHandle))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (UrlHandle)__obj;
                    }
                    __result.value = __servant.queryRule(_cb_uname, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // __collocDispatch on the object from getServant calls run above and returns its
                // status.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // run itself only returns DispatchOK, and a user-exception status has been
                // rethrown just above. The assert is checked only when assertions are enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Ice system exceptions leave unchanged, ahead of the catch-all for every other
            // Throwable.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Other throwables, including a user exception from throwUserException, are given to
            // LocalExceptionWrapper.throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java needs a return here because throwWrapper is an ordinary call. This line is reached
        // only if that call returns without throwing.
        return __result.value;
    }

    public void reloadRule(final String _cb_uname, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // reloadRule produces no result, so no holder is created and run only calls the servant.
        __initCurrent(__current, "reloadRule", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    UrlHandle __servant = null;
                    if(__obj != null && !(__obj instanceof UrlHandle))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (UrlHandle)__obj;
                    }
                    __servant.reloadRule(_cb_uname, __current);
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
                // With no value to return, the method ends after the status check and destroy.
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

    public String normalize(final String _cb_host, final String _cb_site, final String _cb_pagetype, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // normalize uses the same dispatch steps as queryRule, differing only in the operation
        // name and the three arguments.
        __initCurrent(__current, "normalize", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    UrlHandle __servant = null;
                    if(__obj != null && !(__obj instanceof UrlHandle))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (UrlHandle)__obj;
                    }
                    // host, site and pagetype reach the servant's normalize by position, with
                    // __current last.
                    __result.value = __servant.normalize(_cb_host, _cb_site, _cb_pagetype, __current);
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
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public String normalizeExt(final String _cb_host, final String _cb_site, final String _cb_pagetype, final String _cb_user, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // normalizeExt follows normalize step for step, adding _cb_user as a fourth argument.
        __initCurrent(__current, "normalizeExt", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    UrlHandle __servant = null;
                    if(__obj != null && !(__obj instanceof UrlHandle))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (UrlHandle)__obj;
                    }
                    __result.value = __servant.normalizeExt(_cb_host, _cb_site, _cb_pagetype, _cb_user, __current);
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
                // destroy in finally releases the Direct whether the servant returned normally or
                // threw.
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
        return __result.value;
    }
}
