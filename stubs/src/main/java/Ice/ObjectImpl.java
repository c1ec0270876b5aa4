// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Base of every servant: the built-in operations ice_isA, ice_ping, ice_ids and ice_id, and the
 * dispatch of a collocated call.
 */
public abstract class ObjectImpl implements Object
{
    public static final String[] __ids = { "::Ice::Object" };

    private static final String[] __all = { "ice_id", "ice_ids", "ice_isA", "ice_ping" };

    public boolean ice_isA(String s)
    {
        return ice_isA(s, null);
    }

    public boolean ice_isA(String s, Current current)
    {
        return __ids[0].equals(s);
    }

    public void ice_ping()
    {
        ice_ping(null);
    }

    public void ice_ping(Current current)
    {
    }

    public String[] ice_ids()
    {
        return ice_ids(null);
    }

    public String[] ice_ids(Current current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return ice_id(null);
    }

    public String ice_id(Current current)
    {
        return __ids[0];
    }

    public static DispatchStatus ___ice_isA(Ice.Object __obj, IceInternal.Incoming __inS, Current __current)
    {
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String __id = __is.readString();
        __is.endReadEncaps();
        __inS.os().writeBool(__obj.ice_isA(__id, __current));
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_ping(Ice.Object __obj, IceInternal.Incoming __inS, Current __current)
    {
        __inS.is().startReadEncaps();
        __inS.is().endReadEncaps();
        __obj.ice_ping(__current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_ids(Ice.Object __obj, IceInternal.Incoming __inS, Current __current)
    {
        __inS.is().startReadEncaps();
        __inS.is().endReadEncaps();
        __inS.os().writeStringSeq(__obj.ice_ids(__current));
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_id(Ice.Object __obj, IceInternal.Incoming __inS, Current __current)
    {
        __inS.is().startReadEncaps();
        __inS.is().endReadEncaps();
        __inS.os().writeString(__obj.ice_id(__current));
        return DispatchStatus.DispatchOK;
    }

    public DispatchStatus __dispatch(IceInternal.Incoming in, Current current)
    {
        switch(java.util.Arrays.binarySearch(__all, current.operation))
        {
            case 0:
                return ___ice_id(this, in, current);
            case 1:
                return ___ice_ids(this, in, current);
            case 2:
                return ___ice_isA(this, in, current);
            case 3:
                return ___ice_ping(this, in, current);
            default:
                throw new OperationNotExistException(current.id, current.facet, current.operation);
        }
    }

    public DispatchStatus __collocDispatch(IceInternal.Direct request)
    {
        return request.run(this);
    }

    /**
     * Writes nothing in this stub, unlike Ice, whose servant base marshals the object's state to
     * the stream.
     */
    public void __write(IceInternal.BasicStream os)
    {
    }

    /**
     * Reads nothing in this stub, unlike Ice, whose servant base unmarshals the object's state
     * from the stream.
     */
    public void __read(IceInternal.BasicStream is, boolean rid)
    {
    }

    public void __write(OutputStream outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "not generated with stream support";
        throw ex;
    }

    public void __read(InputStream inS, boolean rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "not generated with stream support";
        throw ex;
    }

    protected static void __checkMode(OperationMode expected, OperationMode received)
    {
        if(expected != received && !(expected == OperationMode.Idempotent && received == OperationMode.Nonmutating))
        {
            MarshalException ex = new MarshalException();
            ex.reason = "unexpected operation mode. expected = " + expected + " received = " + received;
            throw ex;
        }
    }
}
