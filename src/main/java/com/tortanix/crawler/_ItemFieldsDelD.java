/*
 * Invokes the item-fields update operation directly on a same-process servant through
 * IceInternal.Direct and returns the servant's int result through a holder; Ice system exceptions
 * pass through unchanged and other throwables are wrapped.
 */
package com.tortanix.crawler;

/**
 * Runs calls against a servant in the same process, without marshalling the arguments.
 */
public final class _ItemFieldsDelD extends Ice._ObjectDelD implements _ItemFieldsDel
{
    public int update(final String bizName, final String params, final String itemId, final java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        final Ice.Current __current = new Ice.Current();
        __initCurrent(__current, "update", Ice.OperationMode.Normal, __ctx);
        final Ice.IntHolder __result = new Ice.IntHolder();
        IceInternal.Direct __direct = null;
        try
        {
            __direct = new IceInternal.Direct(__current)
            {
                public Ice.DispatchStatus run(Ice.Object __obj)
                {
                    ItemFields __servant = null;
                    // A servant that is present but is not an ItemFields is reported as
                    // OperationNotExistException for this identity, facet and operation.
                    if(__obj != null && !(__obj instanceof ItemFields))
                    {
                        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                    else
                    {
                        __servant = (ItemFields)__obj;
                    }
                    __result.value = __servant.update(bizName, params, itemId, __current);
                    return Ice.DispatchStatus.DispatchOK;
                }
            };
            try
            {
                // The status comes from running run above on the servant; a user-exception status
                // is rethrown from the Direct.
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
                // destroy runs on success and on every exception raised after the Direct is built.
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
        // Reached only if throwWrapper returns instead of throwing; Java needs this return.
        return __result.value;
    }
}
