package com.tortanix.crawler;

/**
 * Server-side skeleton for LoginManagerService. A servant subclasses this and implements the
 * operations that take an Ice.Current; __dispatch unmarshals each request and routes it by
 * operation name.
 */
public abstract class _LoginManagerServiceDisp extends Ice.ObjectImpl implements LoginManagerService
{
    public _LoginManagerServiceDisp()
    {
    }

    /**
     * Sorted: "::Ice::Object" precedes this interface's id because 'I' sorts before 'c'.
     * ice_isA's binary search and ice_id's use of index 1 both depend on this order.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::LoginManagerService"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Local overloads pass a null Current, so servant code called in-process must tolerate a
     * null Current. They are final, so a servant overrides only the Current-taking forms.
     */
    public final void releaseLoginInfo(String cid, String userId, String flag)
    {
        releaseLoginInfo(cid, userId, flag, null);
    }

    public final String getLoginInfo(String cid)
    {
        return getLoginInfo(cid, null);
    }

    public final void updateAccount(String cid, String key, String data)
    {
        updateAccount(cid, key, data, null);
    }

    public final void queryAccount(String cid, String queryCondition)
    {
        queryAccount(cid, queryCondition, null);
    }

    /**
     * Each ___op reads the in-parameters in the order the client writes them, calls the servant
     * with the request's Current, then writes the result (nothing for a void operation).
     */
    public static Ice.DispatchStatus ___releaseLoginInfo(LoginManagerService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String cid;
        cid = __is.readString();
        String userId;
        userId = __is.readString();
        String flag;
        flag = __is.readString();
        __is.endReadEncaps();
        __obj.releaseLoginInfo(cid, userId, flag, __current);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___getLoginInfo(LoginManagerService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String cid;
        cid = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.getLoginInfo(cid, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___updateAccount(LoginManagerService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String cid;
        cid = __is.readString();
        String key;
        key = __is.readString();
        String data;
        data = __is.readString();
        __is.endReadEncaps();
        __obj.updateAccount(cid, key, data, __current);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___queryAccount(LoginManagerService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String cid;
        cid = __is.readString();
        String queryCondition;
        queryCondition = __is.readString();
        __is.endReadEncaps();
        __obj.queryAccount(cid, queryCondition, __current);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Must stay in strict ascending String.compareTo order for the binary search in __dispatch,
     * and each name's index must equal its case label.
     */
    private final static String[] __all =
    {
        "getLoginInfo",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "queryAccount",
        "releaseLoginInfo",
        "updateAccount"
    };

    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___getLoginInfo(this, in, __current);
            }
            case 1:
            {
                return ___ice_id(this, in, __current);
            }
            case 2:
            {
                return ___ice_ids(this, in, __current);
            }
            case 3:
            {
                return ___ice_isA(this, in, __current);
            }
            case 4:
            {
                return ___ice_ping(this, in, __current);
            }
            case 5:
            {
                return ___queryAccount(this, in, __current);
            }
            case 6:
            {
                return ___releaseLoginInfo(this, in, __current);
            }
            case 7:
            {
                return ___updateAccount(this, in, __current);
            }
        }

        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * No data members: the type id is followed by an empty slice and then the base class.
     */
    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Only the BasicStream path is supported; the Ice.OutputStream and Ice.InputStream forms
     * always throw MarshalException.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type com::bfd::crawler::LoginManagerService was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type com::bfd::crawler::LoginManagerService was not generated with stream support";
        throw ex;
    }
}
