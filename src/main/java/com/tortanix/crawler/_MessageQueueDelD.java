/*
 * Runs MessageQueue calls against a servant in the same process instead of sending them over the
 * network. Each method builds an Ice.Current for its operation, wraps the servant call in an
 * IceInternal.Direct whose run method checks the servant's type and stores the reply in a
 * StringHolder, then dispatches through the servant's __collocDispatch. A DispatchUserException
 * status makes throwUserException raise the servant's user exception, Ice system exceptions pass
 * through unchanged, and any other Throwable goes to LocalExceptionWrapper.throwWrapper. The six
 * methods differ only in operation name and forwarded arguments.
 */
package com.tortanix.crawler;

public final class _MessageQueueDelD extends Ice._ObjectDelD implements _MessageQueueDel
{
    /**
     * Collocated addItem: the result comes from calling addItem on the local servant with the same
     * three arguments plus the Current built here.
     */
    public String addItem(final String quename, final String data, final long timeout, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Fills the Current with the operation name, Normal mode and the caller's context; run
        // later reads its id, facet and operation for the error path.
        __initCurrent(__current, "addItem", Ice.OperationMode.Normal, __ctx);
        // The holder is final so the anonymous Direct subclass below can write the servant's reply
        // into it.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            // Constructing Direct inside the outer try means a failure while setting it up reaches
            // the same catch clauses as a failed dispatch.
            __direct = new IceInternal.Direct(__current)
            {
                // Called during dispatch with the servant for this Current; it performs the real
                // call and reports DispatchOK on a normal return.
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    // A servant that is not a MessageQueue cannot handle this operation, so the
                    // call fails with OperationNotExistException naming the identity, facet and
                    // operation from the Current.
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    // The Current is passed last so the servant sees the context and operation
                    // details of this call.
                    __result.value = __servant.addItem(quename, data, timeout, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // __collocDispatch drives run above; a DispatchUserException status means the
                // servant threw a user exception, which throwUserException raises again here.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // After the user-exception branch only DispatchOK is expected; the check runs only
                // when Java assertions are enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Runs on both return and throw, so the Direct is destroyed even when the servant
                // or dispatch fails.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            // Ice system exceptions are rethrown unchanged; this clause must stay before
            // catch(Throwable), which would otherwise take them too.
            throw ex;
        }
        catch(Throwable ex)
        {
            // Every other Throwable, including a user exception raised above, is handed to
            // LocalExceptionWrapper.throwWrapper instead of propagating directly.
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        // Reached only if throwWrapper returns normally; Java requires a return on this path
        // because it cannot see whether that call always throws.
        return __result.value;
    }

    /**
     * Same collocated path as addItem, with addItemAtHead as both the operation name and the
     * servant method; the arguments are forwarded unchanged.
     */
    public String addItemAtHead(final String quename, final String data, final long timeout, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "addItemAtHead", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    // Type check as in addItem: any servant that is not a MessageQueue yields
                    // OperationNotExistException for addItemAtHead.
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    __result.value = __servant.addItemAtHead(quename, data, timeout, __current);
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
                // Destroyed on every exit path, as in addItem.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * addItems repeats the addItem sequence: set up the Current, dispatch through Direct, then
     * return the holder's value or route the failure.
     */
    public String addItems(final String quename, final String data, final long timeout, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "addItems", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    // The servant's addItems reply lands in the holder that both returns below
                    // read.
                    __result.value = __servant.addItems(quename, data, timeout, __current);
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
            // System exceptions keep their own type here, just as in the methods above.
            throw ex;
        }
        catch(Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * getItem forwards only quename and timeout; the Current setup, dispatch and exception
     * handling match addItem.
     */
    public String getItem(final String quename, final long timeout, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getItem", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    // No data argument exists for this operation, so the servant receives just the
                    // two values plus the Current.
                    __result.value = __servant.getItem(quename, timeout, __current);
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
        catch(Throwable ex)
        {
            // Non-system failures of getItem, including user exceptions rethrown during dispatch,
            // go through throwWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * getQueueLength forwards just quename; everything else follows the addItem sequence.
     */
    public String getQueueLength(final String quename, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getQueueLength", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    // The servant's String reply is stored as is, with no conversion to a number.
                    __result.value = __servant.getQueueLength(quename, __current);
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
        catch(Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * getQueueSize takes the same single argument as getQueueLength and uses the identical
     * dispatch and error handling.
     */
    public String getQueueSize(final String quename, java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getQueueSize", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    MessageQueue __servant = null;
                    if (__obj != null && !(__obj instanceof MessageQueue))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (MessageQueue)__obj;
                    }
                    // The servant's getQueueSize reply is stored in the holder for the return
                    // after dispatch.
                    __result.value = __servant.getQueueSize(quename, __current);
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
                // Destroyed whether dispatch returns or throws.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(ex);
        }
        // As in the other methods, this return covers only the path where throwWrapper returns
        // without throwing.
        return __result.value;
    }
}
