/*
 * Runs JsEngine calls directly on a servant in the same process, without marshalling. Each method
 * fills an Ice.Current with the operation name, mode and context. It then wraps the servant call
 * in an IceInternal.Direct, whose run method casts the servant and stores the string in a
 * StringHolder, and dispatches that through __collocDispatch. Ice system exceptions pass through
 * unchanged, and any other throwable is handed to LocalExceptionWrapper.throwWrapper.
 */
package com.tortanix.crawler;

public final class _JsEngineDelD extends Ice._ObjectDelD implements _JsEngineDel
{
    public String getAjaxRequest(String id, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "getAjaxRequest", Ice.OperationMode.Normal, __ctx);
        // The result lives in a holder, and id is copied to a final local, because the anonymous
        // Direct captures both.
        final Ice.StringHolder __result = new Ice.StringHolder();
        final String id_ = id;
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    JsEngine __servant = null;
                    try
                    {
                        // A servant of another type turns the ClassCastException into
                        // OperationNotExistException, which carries the id, facet and operation
                        // from the Current.
                        __servant = (JsEngine)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __result.value = __servant.getAjaxRequest(id_, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                Ice.DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                // A user-exception status is rethrown from the Direct, so the assertion expects
                // only DispatchOK to remain.
                if(__status == Ice.DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == Ice.DispatchStatus.DispatchOK);
                return __result.value;
            }
            finally
            {
                // Runs on every exit once the Direct has been built. If its construction fails,
                // __direct stays null and this block is never entered.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions are rethrown here so that they are not wrapped below.
            throw __ex;
        }
        catch(java.lang.Throwable __ex)
        {
            // Everything else, including a user exception raised by throwUserException, is passed
            // to throwWrapper. The return after this point is reached only if throwWrapper returns
            // normally.
            IceInternal.LocalExceptionWrapper.throwWrapper(__ex);
        }
        return __result.value;
    }

    public String parsePage(String context, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // Same steps as getAjaxRequest above, with context as the argument and parsePage as the
        // operation.
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "parsePage", Ice.OperationMode.Normal, __ctx);
        final Ice.StringHolder __result = new Ice.StringHolder();
        final String context_ = context;
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    JsEngine __servant = null;
                    try
                    {
                        __servant = (JsEngine)__obj;
                    }
                    catch(ClassCastException ex)
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    __result.value = __servant.parsePage(context_, __current);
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
