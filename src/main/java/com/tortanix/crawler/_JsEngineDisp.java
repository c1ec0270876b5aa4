package com.tortanix.crawler;

/**
 * Server-side skeleton for JsEngine. A servant subclasses this and implements the operations that
 * take an Ice.Current; __dispatch unmarshals each request and routes it by operation name.
 */
public abstract class _JsEngineDisp extends Ice.ObjectImpl implements JsEngine
{
    public _JsEngineDisp()
    {
    }

    /**
     * Sorted: "::Ice::Object" precedes this interface's id because 'I' sorts before 'c'.
     * ice_isA's binary search and ice_id's use of index 1 both depend on this order.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::com::bfd::crawler::JsEngine"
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
    public final String parsePage(String context)
    {
        return parsePage(context, null);
    }

    public final String getAjaxRequest(String id)
    {
        return getAjaxRequest(id, null);
    }

    /**
     * Each ___op reads the in-parameters in the order the client writes them, calls the servant
     * with the request's Current, then writes the result (nothing for a void operation).
     */
    public static Ice.DispatchStatus ___parsePage(JsEngine __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String context;
        context = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.parsePage(context, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus ___getAjaxRequest(JsEngine __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String id;
        id = __is.readString();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        String __ret = __obj.getAjaxRequest(id, __current);
        __os.writeString(__ret);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Must stay in strict ascending String.compareTo order for the binary search in __dispatch,
     * and each name's index must equal its case label.
     */
    private final static String[] __all =
    {
        "getAjaxRequest",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "parsePage"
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
                return ___getAjaxRequest(this, in, __current);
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
                return ___parsePage(this, in, __current);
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
        ex.reason = "type com::bfd::crawler::JsEngine was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type com::bfd::crawler::JsEngine was not generated with stream support";
        throw ex;
    }
}
