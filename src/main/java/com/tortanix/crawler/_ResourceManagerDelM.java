/*
 * queryResource and saveResource marshal their string arguments into an Outgoing taken from the
 * connection handler, invoke it, and read one string back. The Outgoing is returned through
 * reclaimOutgoing in a finally block. Neither operation takes an observer, so null is passed to
 * getOutgoing where one would go. A user exception in the reply becomes an UnknownUserException.
 * That exception, like any other LocalException raised while reading the reply, is wrapped in a
 * LocalExceptionWrapper.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _ResourceManagerDelM extends Ice._ObjectDelM implements _ResourceManagerDel
{
    public String queryResource(String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("queryResource", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(data);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // Marshalling failures are handed to the Outgoing's abort instead of being thrown
                // from this catch.
                __og.abort(__ex);
            }
            // A false result means the reply carries a user exception instead of the string.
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
                        // No user exceptions are declared, so the received one is reported by its
                        // type name inside an UnknownUserException, which the LocalException catch
                        // below then wraps.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The string is read between startReadParams and endReadParams so the reply is
                // fully consumed before returning.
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

    public String saveResource(String bizName, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("saveResource", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // bizName is written first and data second, and the receiving side must read them
                // in that order.
                __os.writeString(bizName);
                __os.writeString(data);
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
            // The handler gets the Outgoing back on every exit path, including aborted and failed
            // calls.
            __handler.reclaimOutgoing(__og);
        }
    }
}
