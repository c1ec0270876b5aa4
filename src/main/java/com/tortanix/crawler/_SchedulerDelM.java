/*
 * Seven scheduler operations are marshalled here, each taking one or two string arguments and
 * returning one string. Every method gets an Outgoing from the connection handler for its
 * operation name and writes its strings in declaration order. It then invokes and reads a single
 * string from the reply, and a finally block returns the Outgoing through reclaimOutgoing. Unlike
 * the other remote proxies, these methods pass the caller's InvocationObserver through to
 * getOutgoing. A user exception in any reply is turned into an UnknownUserException, and every
 * LocalException met while reading is wrapped in a LocalExceptionWrapper with false as its second
 * argument.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _SchedulerDelM extends Ice._ObjectDelM implements _SchedulerDel
{
    public String addTask(String taskdata, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // The observer given by the caller is attached to the Outgoing, so the invocation can be
        // observed.
        Outgoing __og = __handler.getOutgoing("addTask", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(taskdata);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // If writing taskdata fails, the LocalException is handed to the Outgoing's abort
                // instead of being thrown from this block.
                __og.abort(__ex);
            }
            // invoke yields false when the reply holds a user exception rather than the result
            // string.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // addTask declares no user exceptions, so the received one is reported by
                        // its type name in an UnknownUserException. As an Ice.LocalException, that
                        // is caught just below and wrapped.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The one string result is read between startReadParams and endReadParams, which
                // must enclose the read.
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Whether the call returns, aborts or throws a wrapped exception, the Outgoing goes
            // back to the handler.
            __handler.reclaimOutgoing(__og);
        }
    }

    public String addTasks(String tasklist, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("addTasks", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // addTasks sends its whole tasklist as one string; any structure inside that
                // string is left to the receiving side.
                __os.writeString(tasklist);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // Same conversion as addTask: an unexpected user exception is renamed into
                        // an UnknownUserException and then wrapped by the LocalException catch.
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String queryTask(String queryCondition, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("queryTask", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // queryTask sends queryCondition as its only argument and returns the single
                // string the server replies with.
                __os.writeString(queryCondition);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Returning the Outgoing here keeps it from being lost when reading the reply fails.
            __handler.reclaimOutgoing(__og);
        }
    }

    public String removeTask(String taskKey, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("removeTask", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // removeTask sends only taskKey.
                __os.writeString(taskKey);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Failures while reading the removeTask reply, including the converted user
                // exception, surface to the caller only as a LocalExceptionWrapper.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("modifyTask", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // taskKey is written before taskData, so the server must read the key first;
                // exchanging them would still marshal but would swap their meanings.
                __os.writeString(taskKey);
                __os.writeString(taskData);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("queryTaskQueryParameters", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // The lookup key is the only argument sent for queryTaskQueryParameters.
                __os.writeString(key);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The reply to queryTaskQueryParameters is one string read between startReadParams
                // and endReadParams.
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("loadTask", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // loadTask writes cid before taskKey, and the receiving side reads them in that
                // order.
                __os.writeString(cid);
                __os.writeString(taskKey);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The single string reply for loadTask is read here and returned after
                // endReadParams.
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // As in every method here, the Outgoing goes back to the handler on all exit paths.
            __handler.reclaimOutgoing(__og);
        }
    }
}
