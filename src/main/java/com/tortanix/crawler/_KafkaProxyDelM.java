/*
 * Sends put2Kafka and readFromKafka over a connection. Each method takes an Outgoing from
 * __handler, writes the arguments, invokes the request and reads the single return value, giving
 * the Outgoing back in a finally block. Failures while writing are passed to abort. Failures while
 * reading the reply are wrapped in LocalExceptionWrapper, so the helper handles them through
 * __handleExceptionWrapper rather than its counted retry path.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

public final class _KafkaProxyDelM extends Ice._ObjectDelM implements _KafkaProxyDel
{
    public int put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // The finally block hands this Outgoing back to __handler whether the call succeeds or
        // fails.
        Outgoing __og = __handler.getOutgoing("put2Kafka", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // Written in the order topic, then data; begin_put2Kafka in the helper uses the
                // same order.
                __os.writeString(topic);
                __os.writeString(data);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // A marshaling failure is passed to the Outgoing before invoke is reached.
                __og.abort(__ex);
            }
            // Sends the request and waits; false means the reply carries a user exception.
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
                        // No user exceptions are declared, so any received one becomes
                        // UnknownUserException.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                int __ret;
                // The reply holds one int.
                __ret = __is.readInt();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapping sends this failure to the helper's __handleExceptionWrapper instead of
                // its counted retry path.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        // Taken from __handler and handed back in the finally block below.
        Outgoing __og = __handler.getOutgoing("readFromKafka", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // Written in the order topic, group, whenc, matching begin_readFromKafka.
                __os.writeString(topic);
                __os.writeString(group);
                __os.writeInt(whenc);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // false means the reply carries a user exception rather than the string.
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
                        // Any user exception received is reported as UnknownUserException.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The reply holds one string.
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Reply-read failures are wrapped for the helper's __handleExceptionWrapper.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
