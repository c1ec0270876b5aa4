/*
 * Runs Deduplicator operations by calling a servant in the same process through Ice's collocated
 * dispatch. Each method follows the same steps. It builds a Current that names the operation,
 * wraps the servant call in an anonymous Direct whose run method checks the servant's type, and
 * dispatches through __collocDispatch. It then rethrows any user exception, destroys the Direct in
 * a finally block, and sorts failures into Ice system exceptions and everything else. There are no
 * fields, and each call has its own Current and result holder, so calls share no state.
 */
package com.tortanix.crawler;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.Instrumentation.InvocationObserver;
import Ice.IntHolder;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.StringHolder;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

/**
 * Extends _ObjectDelD, which provides __initCurrent, and implements _DeduplicatorDel with the same
 * five operations.
 */
public final class _DeduplicatorDelD extends _ObjectDelD implements _DeduplicatorDel
{
    public String areDuplicate(final String keys, final boolean bAdd, java.util.Map<java.lang.String, java.lang.String> __ctx, InvocationObserver __observer)
        throws LocalExceptionWrapper
    {
        // The Current carries the operation name, mode and context to the servant, and its id,
        // facet and operation feed OperationNotExistException.
        final Current __current = new Current();
        __initCurrent(__current, "areDuplicate", OperationMode.Normal, __ctx);
        // The anonymous Direct can only capture effectively final locals, so the servant's return
        // value is passed out through this holder's value field.
        final StringHolder __result = new StringHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public DispatchStatus run(Ice.Object __obj)
                {
                    // A servant of another type is reported as not having this operation for the
                    // current identity and facet, instead of failing on the cast.
                    if(__obj == null || __obj instanceof Deduplicator)
                    {
                        __result.value = ((Deduplicator)__obj).areDuplicate(keys, bAdd, __current);
                        return DispatchStatus.DispatchOK;
                    }
                    else
                    {
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                }
            };
            try
            {
                // __collocDispatch invokes run above on the servant found for this Current and
                // returns how the dispatch ended.
                DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    // A user exception raised by the servant is rethrown here, so it then reaches
                    // the Throwable catch below.
                    __direct.throwUserException();
                }
                // Only DispatchOK should remain at this point, and the assert checks that only
                // when assertions are enabled.
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                // destroy is in finally so the Direct is released whether dispatch returns
                // normally or throws.
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException ex)
        {
            // Ice system exceptions propagate unchanged, because this catch comes before the
            // generic one.
            throw ex;
        }
        catch(Throwable ex)
        {
            // Every other throwable, including rethrown user exceptions, is passed to
            // LocalExceptionWrapper.throwWrapper.
            LocalExceptionWrapper.throwWrapper(ex);
        }
        // To the compiler throwWrapper is an ordinary call, so Java requires a return on this path
        // too.
        return __result.value;
    }

    /**
     * Uses the same dispatch sequence as areDuplicate, but passes a single key to the servant's
     * isDuplicate.
     */
    public String isDuplicate(final String key, final boolean bAdd, java.util.Map<java.lang.String, java.lang.String> __ctx, InvocationObserver __observer)
        throws LocalExceptionWrapper
    {
        final Current __current = new Current();
        __initCurrent(__current, "isDuplicate", OperationMode.Normal, __ctx);
        final StringHolder __result = new StringHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public DispatchStatus run(Ice.Object __obj)
                {
                    if(__obj == null || __obj instanceof Deduplicator)
                    {
                        __result.value = ((Deduplicator)__obj).isDuplicate(key, bAdd, __current);
                        return DispatchStatus.DispatchOK;
                    }
                    else
                    {
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                }
            };
            try
            {
                DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * Dispatches the same way, but the servant returns an int, so an IntHolder carries the result.
     */
    public int removeKey(final String key, java.util.Map<java.lang.String, java.lang.String> __ctx, InvocationObserver __observer)
        throws LocalExceptionWrapper
    {
        final Current __current = new Current();
        __initCurrent(__current, "removeKey", OperationMode.Normal, __ctx);
        final IntHolder __result = new IntHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public DispatchStatus run(Ice.Object __obj)
                {
                    if(__obj == null || __obj instanceof Deduplicator)
                    {
                        __result.value = ((Deduplicator)__obj).removeKey(key, __current);
                        return DispatchStatus.DispatchOK;
                    }
                    else
                    {
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                }
            };
            try
            {
                DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * Dispatches the same way as areDuplicate, forwarding the keys string to the servant's
     * removeKeys and returning its String result.
     */
    public String removeKeys(final String keys, java.util.Map<java.lang.String, java.lang.String> __ctx, InvocationObserver __observer)
        throws LocalExceptionWrapper
    {
        final Current __current = new Current();
        __initCurrent(__current, "removeKeys", OperationMode.Normal, __ctx);
        final StringHolder __result = new StringHolder();
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public DispatchStatus run(Ice.Object __obj)
                {
                    if(__obj == null || __obj instanceof Deduplicator)
                    {
                        __result.value = ((Deduplicator)__obj).removeKeys(keys, __current);
                        return DispatchStatus.DispatchOK;
                    }
                    else
                    {
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                }
            };
            try
            {
                DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                __direct.destroy();
            }
            return __result.value;
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
        return __result.value;
    }

    /**
     * The servant's reset returns nothing, so no holder is created and every path ends without a
     * value.
     */
    public void reset(java.util.Map<java.lang.String, java.lang.String> __ctx, InvocationObserver __observer)
        throws LocalExceptionWrapper
    {
        final Current __current = new Current();
        __initCurrent(__current, "reset", OperationMode.Normal, __ctx);
        Direct __direct = null;
        try
        {
            __direct = new Direct(__current)
            {
                public DispatchStatus run(Ice.Object __obj)
                {
                    // The type check protects the cast on the next line, as in the other
                    // operations.
                    if(__obj == null || __obj instanceof Deduplicator)
                    {
                        ((Deduplicator)__obj).reset(__current);
                        return DispatchStatus.DispatchOK;
                    }
                    else
                    {
                        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
                    }
                }
            };
            try
            {
                DispatchStatus __status = __direct.getServant().__collocDispatch(__direct);
                if(__status == DispatchStatus.DispatchUserException)
                {
                    __direct.throwUserException();
                }
                assert(__status == DispatchStatus.DispatchOK);
            }
            finally
            {
                // destroy again runs in finally, so the Direct is released even when reset throws.
                __direct.destroy();
            }
        }
        catch(Ice.SystemException ex)
        {
            throw ex;
        }
        catch(Throwable ex)
        {
            LocalExceptionWrapper.throwWrapper(ex);
        }
    }
}
