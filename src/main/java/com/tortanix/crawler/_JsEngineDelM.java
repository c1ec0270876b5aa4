/*
 * Marshals the two JS-engine operations, each sending one string and reading back one string. Both
 * methods hand the caller's InvocationObserver to getOutgoing along with the context, so
 * instrumentation can follow the invocation. Each borrowed Outgoing is returned to the handler in
 * finally.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _JsEngineDelM extends Ice._ObjectDelM implements _JsEngineDel
{
    public String parsePage(String context, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("parsePage", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // The only argument is the context string; the server's ___parsePage reads exactly
                // one string, so adding or reordering arguments here needs a matching server
                // change.
                __os.writeString(context);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // invoke returns false if the reply holds a user exception instead of a result.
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
                        // parsePage declares no user exceptions, so any exception from the server
                        // reaches the caller as UnknownUserException carrying its type name.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.startReadParams();
                String __ret;
                // The server's ___parsePage writes one string result, which is read back here.
                __ret = __is.readString();
                __og.endReadParams();
                return __ret;
            }
            catch(Ice.LocalException __ex)
            {
                // Local failures after invoke are wrapped with the retry flag false.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public String getAjaxRequest(String id, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("getAjaxRequest", Ice.OperationMode.Normal, __ctx, __observer);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // The id string is written alone, matching the single readString in the server's
                // ___getAjaxRequest.
                __os.writeString(id);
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
            // Runs on every path, so the Outgoing is returned to the handler even when the call
            // throws.
            __handler.reclaimOutgoing(__og);
        }
    }
}
