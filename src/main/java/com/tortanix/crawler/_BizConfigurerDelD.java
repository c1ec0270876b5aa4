/*
 * Runs getConfig and setConfig directly on a BizConfigurer servant in the same process, passing
 * the string arguments and an Ice.Current built from the context without marshalling. Each method
 * follows the same order: build the Current, wrap the servant call in an anonymous Direct, let the
 * servant's __collocDispatch run it, rethrow a reported user exception, return the servant's
 * string, and destroy the Direct in finally. System exceptions pass through unchanged; other
 * throwables go to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _BizConfigurerDelD extends Ice._ObjectDelD implements _BizConfigurerDel
{
    public String getConfig(final String type, final String bizName, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getConfig", Ice.OperationMode.Normal, __ctx);
        // The servant's result is produced inside the anonymous Direct, which can only capture
        // final locals, so this StringHolder carries the string back out to the return below.
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    BizConfigurer __servant = null;
                    // An object of another type has no getConfig, so the call fails with
                    // OperationNotExistException built from the Current's identity, facet and
                    // operation.
                    if(__obj != null && !(__obj instanceof BizConfigurer))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (BizConfigurer)__obj;
                    }
                    __result.value = __servant.getConfig(type, bizName, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // __collocDispatch calls the Direct's run against the servant; a
                // DispatchUserException status means the servant threw a user exception, which
                // throwUserException raises here so the Throwable catch converts it.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
                // Returning inside the try still runs the finally, so the Direct is destroyed
                // after the result has been taken from the holder.
                return __result.value;
            }
            finally
            {
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // Catching SystemException ahead of Throwable keeps system exceptions from being
            // wrapped.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Reached only if throwWrapper returns normally; Java still needs a return statement after
        // the catch blocks.
        return __result.value;
    }

    /**
     * Same collocated path as getConfig, with content as a third argument and setConfig's result
     * passed back through its own StringHolder.
     */
    public String setConfig(final String type, final String bizName, final String content, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "setConfig", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    BizConfigurer __servant = null;
                    if(__obj != null && !(__obj instanceof BizConfigurer))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (BizConfigurer)__obj;
                    }
                    __result.value = __servant.setConfig(type, bizName, content, __current);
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
}
