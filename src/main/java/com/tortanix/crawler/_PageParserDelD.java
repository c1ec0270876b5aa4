/*
 * Runs the PageParser operations on a servant in the same process, without going over the network.
 * Each method fills a fresh Ice.Current with the operation name, Normal mode and the caller's
 * context. It wraps the servant call in an IceInternal.Direct whose run method checks the
 * servant's type and stores any result in a holder. It then dispatches that Direct through the
 * servant's __collocDispatch, rethrows a user exception if one was reported, and destroys the
 * Direct in a finally block. Ice system exceptions pass through unchanged, and any other throwable
 * is handed to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

import Ice.StringHolder;

public final class _PageParserDelD extends Ice._ObjectDelD implements _PageParserDel
{
    public String parse(String request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Current is what the servant receives as its last argument, so it must be set up
        // before run is invoked.
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "parse", Ice.OperationMode.Normal, __ctx);
        // The anonymous run method cannot assign to a local variable, so the result travels
        // through this final holder and is read after dispatch.
        final StringHolder __result = new StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    PageParser __servant = null;
                    // An object of a type other than PageParser has no parse operation, so
                    // OperationNotExistException is raised with the identity, facet and operation
                    // taken from the Current.
                    if(__obj != null && !(__obj instanceof PageParser))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (PageParser)__obj;
                    }
                    __result.value = __servant.parse(request, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // The servant's __collocDispatch invokes run above; its status tells a normal
                // return apart from a user exception the servant raised.
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    // The Direct holds the user exception the servant raised and rethrows it here;
                    // the catch blocks below then pass it to throwWrapper.
                    __direct.throwUserException();
                }
                // Any status other than DispatchOK or DispatchUserException is not expected here;
                // the assert checks this only when assertions are enabled.
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Runs on both the return path and the exception path, so every Direct created
                // above is destroyed after dispatch.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are rethrown unchanged so the caller sees the original Ice failure
            // rather than a wrapper.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Every other throwable, including a rethrown user exception, is handed to
            // throwWrapper, which raises the declared LocalExceptionWrapper.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        // Java requires a return after the catch blocks; this line is reached only if throwWrapper
        // returns normally.
        return __result.value;
    }

    public String parseFile(String request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // Same collocated path as parse; only the operation name recorded in the Current and the
        // servant method called differ.
        __initCurrent(__current, "parseFile", Ice.OperationMode.Normal, __ctx);
        final StringHolder __result = new StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    PageParser __servant = null;
                    if(__obj != null && !(__obj instanceof PageParser))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (PageParser)__obj;
                    }
                    // The servant's string result goes into the holder, which the code after
                    // dispatch returns.
                    __result.value = __servant.parseFile(request, __current);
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

    public String parseTest(String page, String param, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        // Like parse, except that two strings, page and param, are forwarded to the servant
        // together with the Current.
        __initCurrent(__current, "parseTest", Ice.OperationMode.Normal, __ctx);
        final StringHolder __result = new StringHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    PageParser __servant = null;
                    if(__obj != null && !(__obj instanceof PageParser))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (PageParser)__obj;
                    }
                    __result.value = __servant.parseTest(page, param, __current);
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

    /**
     * Same collocated flow as parse, for a void call, so no result holder is needed.
     */
    public void reloadConfig(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "reloadConfig", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    PageParser __servant = null;
                    if(__obj != null && !(__obj instanceof PageParser))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (PageParser)__obj;
                    }
                    // Nothing is returned, so a successful call shows only as the DispatchOK
                    // status.
                    __servant.reloadConfig(biz, __current);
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
                // With no result to hand back, the method simply ends after destroy unless an
                // exception was raised.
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
