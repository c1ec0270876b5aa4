/*
 * Sends sendAlarm to a remote servant through an Outgoing from the connection handler: the three
 * strings are written, invoke sends the request, and when a reply is expected it must carry no
 * user exception and an empty result. The Outgoing is reclaimed in finally whether the call
 * succeeds or throws.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _AlarmServiceDelM extends Ice._ObjectDelM implements _AlarmServiceDel
{
    public void sendAlarm(String serviceName, String hostIp, String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("sendAlarm", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // The server reads the strings in this order, so swapping these writes would swap
                // the fields: an alarm for service "s" from host "h" would arrive with "h" as its
                // service name.
                __os.writeString(serviceName);
                __os.writeString(hostIp);
                __os.writeString(content);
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
                            // With no user exceptions declared for sendAlarm, any the server sends
                            // surfaces as UnknownUserException carrying its type name.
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
