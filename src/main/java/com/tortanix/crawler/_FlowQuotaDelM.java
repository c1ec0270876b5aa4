/*
 * Client-side marshalling for three remote operations: each method borrows an Outgoing from the
 * connection handler, writes its arguments in a fixed order and sends the request. Two of the
 * operations then check for an empty reply, and queryQuota reads one string result. Every method
 * hands the Outgoing back to the handler in a finally block, so it is released on success and on
 * every exception path. Local failures after invoke are wrapped in LocalExceptionWrapper with its
 * retry flag false. User exceptions from the server become UnknownUserException because none of
 * these operations declares one.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _FlowQuotaDelM extends Ice._ObjectDelM implements _FlowQuotaDel
{
    public void reportConsume(String bizName, String type, long consume, String key, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("reportConsume", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // Arguments go out in parameter order, three strings and one long, and the server
                // reads them back in exactly this order; reordering these writes would misalign
                // every field it reads.
                __os.writeString(bizName);
                __os.writeString(type);
                __os.writeLong(consume);
                __os.writeString(key);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // A LocalException while writing the arguments goes to abort instead of invoke, so
                // the half-written request is not sent.
                __og.abort(__ex);
            }
            // invoke returns false when the reply carries a user exception rather than a normal
            // result.
            boolean __ok = __og.invoke();
            // A void operation may be sent oneway or batched, in which case no reply comes back
            // and there is nothing to read; queryQuota, which returns a value, reads its reply
            // without this check.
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
                            // No user exception is declared, so whatever the server throws is
                            // passed on as UnknownUserException carrying its type name and the
                            // original as cause.
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // Consumes the empty result encapsulation, confirming that the server sent no
                    // out-parameters.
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

    public String queryQuota(String bizName, String type, String site, String flow, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("queryQuota", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // Four strings are written in parameter order: bizName, type, site, flow.
                __os.writeString(bizName);
                __os.writeString(type);
                __os.writeString(site);
                __os.writeString(flow);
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
                // The reply holds exactly one string, read between startReadParams and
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
            __handler.reclaimOutgoing(__og);
        }
    }

    public void reload(String bizName, String site, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("reload", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                // reload sends only bizName and site and, like reportConsume, reads an empty reply
                // when one arrives.
                __os.writeString(bizName);
                __os.writeString(site);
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
