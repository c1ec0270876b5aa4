/*
 * Sends the LoginManagerService operations to a remote object and turns each reply into a Java
 * result or exception. Each method borrows an Outgoing from the inherited __handler, writes its
 * string arguments, calls invoke, handles the reply, and returns the Outgoing to the handler in a
 * finally block. The three void operations read a reply only when hasResponse reports one.
 * getLoginInfo always decodes one returned string. Errors while writing arguments go to the
 * Outgoing through abort, and errors while reading the reply are wrapped in LocalExceptionWrapper.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _LoginManagerServiceDelM extends Ice._ObjectDelM implements _LoginManagerServiceDel
{
    /**
     * Writes cid, userId and flag in that order, the same order the dispatcher reads them back.
     * The context map travels with the request, and null is passed where an invocation observer
     * could go.
     */
    public void releaseLoginInfo(String cid, String userId, String flag, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Outgoing is borrowed from the handler and must be handed back through
        // reclaimOutgoing, which the finally block does on every exit path.
        Outgoing __og = __handler.getOutgoing("releaseLoginInfo", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(cid);
                __os.writeString(userId);
                __os.writeString(flag);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // A failure while building the request is reported to the Outgoing through abort
                // rather than wrapped, because it happens before invoke has run.
                __og.abort(__ex);
            }
            // invoke returns false when the reply carries a user exception instead of a normal
            // result.
            boolean __ok = __og.invoke();
            // A oneway or batch proxy gets no reply, so for this void operation the whole
            // reply-reading step is skipped in that case.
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
                            // The operation declares no user exceptions, so any that arrives
                            // becomes an UnknownUserException that keeps the received type name
                            // and holds the original as its cause.
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // A void operation's reply must carry no parameters, and reading it as empty
                    // checks that.
                    __og.readEmptyParams();
                }
                catch(Ice.LocalException __ex)
                {
                    // Errors here come from decoding a reply that has already arrived. They are
                    // wrapped with a false flag, unlike write-time errors, which go through abort.
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            // Runs after success and after any exception, so the handler always gets its Outgoing
            // back.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * There is no hasResponse check here, because a return value can only come from a reply, so
     * the reply is always read.
     */
    public String getLoginInfo(String cid, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("getLoginInfo", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(cid);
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
                // The reply holds exactly one string, and it is returned as read with no
                // conversion.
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

    /**
     * Sends cid, key and data in that order and expects no return value. Reply handling is the
     * same as in releaseLoginInfo.
     */
    public void updateAccount(String cid, String key, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("updateAccount", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(cid);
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
                    // A non-empty reply here would mean the two sides disagree about the
                    // operation's signature.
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

    /**
     * Returns void even though it carries a query condition, so the reply, when there is one, is
     * read as empty.
     */
    public void queryAccount(String cid, String queryCondition, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("queryAccount", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(cid);
                __os.writeString(queryCondition);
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
            // Reclaims the Outgoing on every path, as the other three methods do.
            __handler.reclaimOutgoing(__og);
        }
    }
}
