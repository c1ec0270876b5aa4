/*
 * Sends the page parser operations to a remote object. Three of them send strings and get one
 * string back, and reloadConfig sends one string and returns nothing. Each method borrows an
 * Outgoing from the inherited __handler with no invocation observer, writes its arguments, calls
 * invoke, handles the reply, and returns the Outgoing in a finally block. The value-returning
 * methods always read the reply. reloadConfig reads it only when hasResponse reports one, so a
 * oneway proxy skips that step. Marshalling errors go to abort, and reply-decoding errors become
 * LocalExceptionWrapper.
 */
package com.tortanix.crawler;

import IceInternal.BasicStream;
import IceInternal.Outgoing;

/**
 * Sends calls over the connection handler by marshalling arguments and reading the reply.
 */
public final class _PageParserDelM extends Ice._ObjectDelM implements _PageParserDel
{
    /**
     * Sends the content string in one piece and returns the single string the reply holds.
     */
    public String parse(String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("parse", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(content);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                // A failure while writing content is reported through abort, before invoke is
                // reached.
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
                        // Any user exception becomes an UnknownUserException carrying its type
                        // name, because parse declares none.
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
                // Errors while decoding the reply are wrapped with a false flag, separate from
                // write-time errors.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Only the name is sent, as a string; no file is opened or read by this method.
     */
    public String parseFile(String file_name, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("parseFile", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(file_name);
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

    /**
     * contents is written before url. Swapping the two writes would deliver each value to the
     * other parameter on the receiving side.
     */
    public String parseTest(String contents, String url, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("parseTest", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(contents);
                __os.writeString(url);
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
            // Hands the Outgoing back whether parseTest returned or threw.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * The only void operation in this class, so it alone checks hasResponse before touching the
     * reply.
     */
    public void reloadConfig(String biz, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("reloadConfig", Ice.OperationMode.Normal, __ctx, null);
        try
        {
            try
            {
                BasicStream __os = __og.startWriteParams(Ice.FormatType.DefaultFormat);
                __os.writeString(biz);
                __og.endWriteParams();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            // With no reply, as on a oneway proxy, the method returns right after invoke, and a
            // server-side failure is never seen here.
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
                    // The reply for this void operation must carry no parameters.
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
            // Reclaims the Outgoing on every path, including the one where no reply was read.
            __handler.reclaimOutgoing(__og);
        }
    }
}
