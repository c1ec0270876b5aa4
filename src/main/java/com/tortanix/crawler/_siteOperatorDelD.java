/*
 * Runs the five siteOperator operations on a servant in the same process. Each method fills a
 * fresh Ice.Current with the operation name, mode Normal and the caller's context, then wraps the
 * servant call in an anonymous IceInternal.Direct. It hands that Direct to the servant's
 * __collocDispatch. Each method creates and destroys its own Current and Direct, so calls share no
 * state. The two operations with a result carry it out of the anonymous class through a
 * StringHolder.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _siteOperatorDelD extends Ice._ObjectDelD implements _siteOperatorDel
{
    /**
     * Passes cid and home to the servant's addsite; there is no result, so only the dispatch
     * status matters.
     */
    public void addsite(final String _cb_cid, final String _cb_home, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // A new Current per call, since the error path below reads its id, facet and operation.
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "addsite", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            // The anonymous class can use only final locals, which is why the arguments and
            // __current are declared final.
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    siteOperator __servant = null;
                    // A servant of another type has no such operation; the exception names the
                    // target by the Current's id, facet and operation.
                    if(__obj != null && !(__obj instanceof siteOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (siteOperator)__obj;
                    }
                    // Passing __current gives the servant this call's operation name and context.
                    __servant.addsite(_cb_cid, _cb_home, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // A DispatchUserException status is turned back into a thrown exception by
                // throwUserException.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Checked only when the JVM runs with assertions enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
            }
            finally
            {
                // Destroyed whether dispatch returned or threw, so each Direct serves exactly one
                // call.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // This clause must come before the Throwable one so that system exceptions leave
            // unchanged instead of going to throwWrapper.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
    }

    /**
     * Same flow as addsite, with cid as the only argument.
     */
    public void removesite(final String _cb_cid, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "removesite", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    siteOperator __servant = null;
                    if(__obj != null && !(__obj instanceof siteOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (siteOperator)__obj;
                    }
                    __servant.removesite(_cb_cid, __current);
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

    /**
     * Returns the servant's string, which leaves the anonymous run method through __result.
     */
    public String querysite(final String _cb_cid, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "querysite", Ice.OperationMode.Normal, __ctx);
        // The anonymous class cannot assign a captured local, so it writes __result.value instead.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    siteOperator __servant = null;
                    if(__obj != null && !(__obj instanceof siteOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (siteOperator)__obj;
                    }
                    __result.value = __servant.querysite(_cb_cid, __current);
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
                // Reached only when neither the dispatch nor the status check threw, after run
                // stored the servant's answer.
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
        // To Java, throwWrapper is an ordinary call, so a return is still needed after the catch;
        // it gives the holder's current value.
        return __result.value;
    }

    /**
     * Forwards cid, iid and url to the servant's reprocess in that order; there is no result.
     */
    public void reprocess(final String _cb_cid, final String _cb_iid, final String _cb_url, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reprocess", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    siteOperator __servant = null;
                    if(__obj != null && !(__obj instanceof siteOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (siteOperator)__obj;
                    }
                    __servant.reprocess(_cb_cid, _cb_iid, _cb_url, __current);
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

    /**
     * Like querysite, but takes the three reprocess arguments; the servant's string comes back
     * through __result.
     */
    public String queryReprocess(final String _cb_cid, final String _cb_iid, final String _cb_url, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "queryReprocess", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    siteOperator __servant = null;
                    if(__obj != null && !(__obj instanceof siteOperator))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (siteOperator)__obj;
                    }
                    __result.value = __servant.queryReprocess(_cb_cid, _cb_iid, _cb_url, __current);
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
                // Reached only when no exception was thrown above.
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
        // As in querysite, a return is still needed after throwWrapper; it gives the holder's
        // current value.
        return __result.value;
    }
}
