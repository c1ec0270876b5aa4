/*
 * Carries one normalize call to a remote object: the four strings and the flag are written in
 * order into an Outgoing taken from the inherited connection handler, the call is invoked, and the
 * single string result is read from the reply. The Outgoing goes back to the handler on every
 * path.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _UrlNormalizerDelM extends Ice._ObjectDelM implements _UrlNormalizerDel
{
    public String normalize(String _cb_url, String _cb_protocol, String _cb_location, String _cb_pagetype, boolean _cb_isrss, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("normalize", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // The receiving side reads the arguments in this order, so these writes must keep
                // the order of the operation's parameters.
                __os.writeString(_cb_url);
                __os.writeString(_cb_protocol);
                __os.writeString(_cb_location);
                __os.writeString(_cb_pagetype);
                __os.writeBool(_cb_isrss);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                // invoke returns false when the reply holds a user exception; normalize declares
                // none, so any one is passed on as UnknownUserException with its Ice name.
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
            // Runs after a return or a throw alike, so the Outgoing is always handed back and must
            // not be touched afterwards.
            __handler.reclaimOutgoing(__og);
        }
    }
}
