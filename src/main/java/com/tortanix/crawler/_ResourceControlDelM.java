/*
 * Each operation borrows an Outgoing from the connection handler, writes its arguments in a fixed
 * order, invokes, and reads the reply; the finally block gives the Outgoing back through
 * reclaimOutgoing. The order of the writes is the wire layout, so the receiving side must read the
 * values back in that same order. The two void operations examine the reply only when hasResponse
 * reports one, while getResource always reads a string result. A LocalException raised while
 * reading the reply is wrapped in a LocalExceptionWrapper with false as its second argument. A
 * marshalling failure is passed to the Outgoing's abort.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _ResourceControlDelM extends Ice._ObjectDelM implements _ResourceControlDel
{
    public void reportConsume(String resource, String key, long time, String consumed, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Outgoing carries the operation name, Normal mode, the per-call context and the
        // observer, and it must be handed back to the handler, which the finally block does.
        Outgoing __og = __handler.getOutgoing("reportConsume", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // Write order is resource, key, the 64-bit time, then consumed; swapping the two
                // leading strings would still marshal but would land them in the wrong server
                // parameters.
                __os.writeString(resource);
                __os.writeString(key);
                __os.writeLong(time);
                __os.writeString(consumed);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // A LocalException raised while marshalling is passed to the Outgoing's abort
                // rather than thrown from this catch.
                __og.abort(__ex);
            }
            // invoke returns false when the reply holds a user exception instead of a normal
            // result.
            boolean __ok = __og.invoke();
            // Only a call that produced a reply is decoded; a void operation has nothing else to
            // read.
            if(__og.hasResponse())
            {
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
                            // reportConsume declares no user exceptions, so one that arrives
                            // becomes an UnknownUserException that keeps its type name and the
                            // original as cause. Because that type is an Ice.LocalException, the
                            // catch below then wraps it as well.
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // Even a void reply must be consumed; readEmptyParams checks that it holds no
                    // values.
                    __og.readEmptyParams();
                }
                catch(Ice.LocalException __ex)
                {
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            // Runs on every exit, including abort and wrapped failures, so the handler always gets
            // its Outgoing back.
            __handler.reclaimOutgoing(__og);
        }
    }

    public String getResource(String resource, String key, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("getResource", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // getResource sends only resource followed by key.
                __os.writeString(resource);
                __os.writeString(key);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            // Unlike the void operations there is no hasResponse test, because a string result
            // must always be read.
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
                // The single string result is read between startReadParams and endReadParams, and
                // both must bracket the read before the value is returned.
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

    public void releaseResource(String resource, String key, String data, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("releaseResource", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // releaseResource sends resource, key, then data, all as strings, in this order.
                __os.writeString(resource);
                __os.writeString(key);
                __os.writeString(data);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            if(__og.hasResponse())
            {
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
                    __og.readEmptyParams();
                }
                catch(Ice.LocalException __ex)
                {
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
