/*
 * Runs the seven scheduler operations against a collocated servant, calling it directly without
 * marshaling a request. Every method repeats one sequence. It fills a fresh Ice.Current with the
 * operation name, Normal mode and the caller's context, then wraps the servant call in an
 * anonymous IceInternal.Direct. It dispatches through the servant's __collocDispatch, which calls
 * back into run, reads the String from a StringHolder, and destroys the Direct in a finally block.
 * Ice.SystemException propagates unchanged; any other Throwable goes to
 * IceInternal.LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

public final class _SchedulerDelD extends Ice._ObjectDelD implements _SchedulerDel
{
    /**
     * Delivers taskdata to the servant's addTask and returns its String reply, following the
     * sequence every method in this class shares.
     */
    public String addTask(String taskdata, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // A new Current per call holds the identity, facet, operation and context that the servant
        // receives and that OperationNotExistException reports.
        Ice.Current __current = new Ice.Current();
        // The name string is what the servant sees in __current.operation; Normal mode marks
        // addTask as neither idempotent nor read-only.
        __initCurrent(__current, "addTask", Ice.OperationMode.Normal, __ctx);
        // The anonymous Direct cannot assign a local variable of this method, so run stores the
        // reply in this final holder and the method reads it after dispatch.
        final Ice.StringHolder __result = new Ice.StringHolder();
        // Declared outside the nested try so that try and its finally can use it once it is
        // assigned.
        IceInternal.Direct __direct = null;
        try
        {
            // __direct.getServant() below supplies the servant, whose __collocDispatch invokes run
            // with that servant as __obj and returns run's status.
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    // A servant of another type has no addTask, so the call fails with
                    // OperationNotExistException built from the Current's identity, facet and
                    // operation.
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    // The servant gets the same Current, so the caller's context reaches it; the
                    // reply is stored before DispatchOK is reported.
                    __result.value = __servant.addTask(taskdata, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                // When dispatch reports DispatchUserException, throwUserException raises the user
                // exception that the Direct recorded.
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Only DispatchOK should remain here; this is checked only when the JVM runs with
                // assertions enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // destroy runs whether dispatch returned or threw, and it runs before the outer
                // catch clauses see any exception.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Ice.SystemException is rethrown as is; this clause must come before the Throwable
            // clause, because Java rejects a catch of a subclass placed after its superclass.
            throw __ex;
        }
        catch(Throwable __ex)
        {
            // Any Throwable that is not an Ice.SystemException, including a user exception raised
            // above, is passed to throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            // Java needs a return or throw on this path because it cannot know whether
            // throwWrapper returns; if it does return, the holder's current value is returned.
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for the addTasks operation, handing tasklist to the servant as one String.
     */
    public String addTasks(String tasklist, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "addTasks", Ice.OperationMode.Normal, __ctx);
        // Each call makes its own Current and holder, and the class has no fields, so concurrent
        // calls on one delegate share no per-call state.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    // The type check runs on every call, so a servant that is not a Scheduler
                    // fails here for addTasks just as for addTask.
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    __result.value = __servant.addTasks(tasklist, __current);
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
                // The holder is read only after a DispatchOK status, by which point run has filled
                // it.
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for loadTask, which carries two String arguments.
     */
    public String loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "loadTask", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    // cid goes first and taskKey second, as in the servant's loadTask; both are
                    // Strings, so swapping them here would still compile and send the wrong
                    // values.
                    __result.value = __servant.loadTask(cid, taskKey, __current);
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for modifyTask, forwarding taskKey and taskData in that order.
     */
    public String modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "modifyTask", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    // Whatever String the servant returns, null included, is stored and returned
                    // without any check.
                    __result.value = __servant.modifyTask(taskKey, taskData, __current);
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for queryTask, forwarding queryCondition.
     */
    public String queryTask(String queryCondition, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Although the name suggests a read, the mode is still Normal, so the operation is not
        // marked idempotent.
        __initCurrent(__current, "queryTask", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    __result.value = __servant.queryTask(queryCondition, __current);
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for queryTaskQueryParameters, forwarding key.
     */
    public String queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // run calls queryTaskQueryParameters directly, so this string only labels the Current; it
        // is the operation name that the servant and any OperationNotExistException see.
        __initCurrent(__current, "queryTaskQueryParameters", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    __result.value = __servant.queryTaskQueryParameters(key, __current);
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            return __result.value;
        }
    }

    /**
     * Mirrors addTask for removeTask, forwarding taskKey.
     */
    public String removeTask(String taskKey, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "removeTask", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    com.tortanix.crawler.Scheduler __servant = null;
                    
                    if(__obj != null && !(__obj instanceof com.tortanix.crawler.Scheduler))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (com.tortanix.crawler.Scheduler)__obj;
                    }
                    
                    __result.value = __servant.removeTask(taskKey, __current);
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
        catch(Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
            // If control reaches this line, the holder may never have been filled, since the
            // failure can occur before run stores the reply.
            return __result.value;
        }
    }
}
