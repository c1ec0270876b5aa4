/*
 * Marshals putData as three strings, topic, key and data in that order, and releases the borrowed
 * Outgoing in finally.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _KFKPublishServiceDelM extends Ice._ObjectDelM implements _KFKPublishServiceDel
{
    public void putData(String topic, String key, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("putData", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(topic);
                __os.writeString(key);
                __os.writeString(data);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            // A oneway or batched proxy gets no reply, so the reply checks and readEmptyParams are
            // skipped.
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
                            // putData declares no user exceptions, so any such reply is surfaced
                            // as UnknownUserException naming the original type.
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // Confirms that the reply carries no out-parameters.
                    __og.readEmptyParams();
                }
                catch(Ice.LocalException __ex)
                {
                    // Local failures while reading the reply are wrapped with the retry flag
                    // false.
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
