/*
 * Runs put2Kafka and readFromKafka on a servant in the same process without marshaling. Each
 * method builds an Ice.Current for the operation and wraps the servant call in an
 * IceInternal.Direct. It dispatches that through the servant's __collocDispatch, then returns the
 * value that the anonymous dispatch code stored in a holder. Ice.SystemException passes through
 * unchanged; any other throwable is handed to LocalExceptionWrapper.throwWrapper for the helper's
 * retry loop.
 */
package com.tortanix.crawler;

public final class _KafkaProxyDelD extends Ice._ObjectDelD implements _KafkaProxyDel
{
    public int put2Kafka(final String topic, final String data, final java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // The Current carries the operation name, mode and context to the servant, as an incoming
        // request would.
        __initCurrent(__current, "put2Kafka", Ice.OperationMode.Normal, __ctx);
        // A holder is needed because the anonymous class can only assign through a final
        // reference.
        final Ice.IntHolder __result = new Ice.IntHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    KafkaProxy __servant = null;
                    
                    // An object of another interface registered at this identity gets
                    // OperationNotExistException naming its id, facet and operation.
                    if(__obj != null && !(__obj instanceof KafkaProxy))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (KafkaProxy)__obj;
                    }
                    __result.value = __servant.put2Kafka(topic, data, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // The dispatch reports a user exception by its status rather than by throwing, so
                // throwUserException rethrows it here.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                // Only DispatchOK is expected past this point; the assert fails when assertions
                // are enabled and any other status comes back.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Releases the Direct on every path, including when the servant throws.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Ice.SystemException is rethrown as it is; every other throwable goes to the wrapper
            // below.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Required by the compiler, which cannot see whether throwWrapper returns; if it did, this
        // returns the holder's current value.
        return __result.value;
    }

    /**
     * Same steps as put2Kafka, with a string holder and three arguments.
     */
    public String readFromKafka(final String topic, final String group, final int whenc, final java.util.Map<String, String> __ctx, final Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "readFromKafka", Ice.OperationMode.Normal, __ctx);
        // Holder for the string reply, filled inside the anonymous dispatch code.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    KafkaProxy __servant = null;
                    
                    // Rejects a servant of another interface with OperationNotExistException.
                    if(__obj != null && !(__obj instanceof KafkaProxy))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (KafkaProxy)__obj;
                    }
                    __result.value = __servant.readFromKafka(topic, group, whenc, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // A user exception is reported by status and rethrown below.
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
                // Releases the Direct whether or not the servant call succeeded.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Throwables other than Ice.SystemException are wrapped for the helper's retry loop.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Present for the compiler; it returns the holder's current value only if throwWrapper
        // returns.
        return __result.value;
    }
}
