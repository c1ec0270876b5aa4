/*
 * Implements the client proxy for WriteTask and the casts that produce it. Both public addtask
 * overloads go through one private method that loops: it gets a delegate from the base class,
 * calls addtask on it and returns on success; on a local exception the base class handler either
 * rethrows or lets the loop retry, with __cnt carrying the retry count between passes. The static
 * casts turn a generic Ice.ObjectPrx into this type, the checked ones first asking the remote
 * object whether it supports the WriteTask type ID, and __write and __read move proxies on a
 * BasicStream.
 */
package com.tortanix.comm.crawler;

public final class WriteTaskPrxHelper extends Ice.ObjectPrxHelperBase implements WriteTaskPrx
{
    public void addtask(String path)
    {
        addtask(path, null, false);
    }

    public void addtask(String path, java.util.Map<String, String> __ctx)
    {
        addtask(path, __ctx, true);
    }

    private void addtask(String path, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only the overload with an explicit context turns a null map into the empty context; the
        // other passes null with the flag false, so null reaches the delegate unchanged.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }

        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Fetched again on every pass, so a retry uses whatever delegate the base class
                // supplies after the failure.
                __delBase = __getDelegate(false);
                _WriteTaskDel __del = (_WriteTaskDel)__delBase;
                __del.addtask(path, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local exception goes to the base handler without the counter, so it
                // does not advance __cnt.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // The handler returns the updated retry count; the loop leaves only through the
                // return above or an exception.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    public static WriteTaskPrx checkedCast(Ice.ObjectPrx __obj)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements WriteTaskPrx is returned as is, with no remote
                // type check.
                __d = (WriteTaskPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the remote object is asked about this type ID, and only on a yes is a
                // new helper built from the proxy by __copyFrom; a no yields null.
                if(__obj.ice_isA("::com::bfd::comm::crawler::WriteTask"))
                {
                    WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static WriteTaskPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WriteTaskPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::comm::crawler::WriteTask", __ctx))
                {
                    WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static WriteTaskPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads always ask the remote object, even when the argument is already
            // a WriteTaskPrx, and a missing facet yields null instead of an exception.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::comm::crawler::WriteTask"))
                {
                    WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static WriteTaskPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::comm::crawler::WriteTask", __ctx))
                {
                    WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static WriteTaskPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote call is made here: any non-null proxy is accepted as a WriteTaskPrx.
                __d = (WriteTaskPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static WriteTaskPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WriteTaskPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            WriteTaskPrxHelper __h = new WriteTaskPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Ice's base proxy class calls these to build the delegate that __getDelegate hands to the
     * addtask loop.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _WriteTaskDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _WriteTaskDelD();
    }

    public static void __write(IceInternal.BasicStream __os, WriteTaskPrx v)
    {
        __os.writeProxy(v);
    }

    public static WriteTaskPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream comes back as null; otherwise a new helper is built
        // around it without any remote type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            WriteTaskPrxHelper result = new WriteTaskPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
