// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/**
 * One synchronous call: the in-parameters are marshalled into an encapsulation and sent with the
 * engine's ice_invoke; the reply encapsulation is read back from its out-parameters.
 */
public final class Outgoing
{
    private final com.zeroc.Ice.ObjectPrx _proxy;
    private final String _operation;
    private final Ice.OperationMode _mode;
    private final java.util.Map<String, String> _ctx;
    private com.zeroc.Ice.OutputStream _os;
    private com.zeroc.Ice.InputStream _is;
    private byte[] _reply;

    Outgoing(com.zeroc.Ice.ObjectPrx proxy, String operation, Ice.OperationMode mode, java.util.Map<String, String> ctx)
    {
        _proxy = proxy;
        _operation = operation;
        _mode = mode;
        _ctx = ctx;
    }

    static com.zeroc.Ice.OutputStream startParams(com.zeroc.Ice.ObjectPrx proxy, Ice.FormatType format)
    {
        com.zeroc.Ice.OutputStream os = new com.zeroc.Ice.OutputStream(proxy.ice_getCommunicator(), proxy.ice_getEncodingVersion());
        os.startEncapsulation(proxy.ice_getEncodingVersion(), format.engine());
        return os;
    }

    public BasicStream startWriteParams(Ice.FormatType format)
    {
        _os = startParams(_proxy, format);
        return new BasicStream(_os);
    }

    public void endWriteParams()
    {
        _os.endEncapsulation();
    }

    public void writeEmptyParams()
    {
        _os = new com.zeroc.Ice.OutputStream(_proxy.ice_getCommunicator(), _proxy.ice_getEncodingVersion());
        _os.writeEmptyEncapsulation(_proxy.ice_getEncodingVersion());
    }

    public void abort(Ice.LocalException ex) throws LocalExceptionWrapper
    {
        throw new LocalExceptionWrapper(ex, false);
    }

    /** Sends the request; true for a normal reply, false for a user exception. */
    public boolean invoke() throws LocalExceptionWrapper
    {
        try
        {
            com.zeroc.Ice.Object.Ice_invokeResult r = _ctx == null
                ? _proxy.ice_invoke(_operation, _mode.engine(), _os.finished())
                : _proxy.ice_invoke(_operation, _mode.engine(), _os.finished(), _ctx);
            _reply = r.outParams;
            return r.returnValue;
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw Ex.translate(ex);
        }
    }

    public boolean hasResponse()
    {
        return _proxy.ice_isTwoway();
    }

    public void throwUserException() throws Ice.UserException
    {
        throw new Ice.UserException("unknown user exception");
    }

    public BasicStream startReadParams()
    {
        _is = new com.zeroc.Ice.InputStream(_proxy.ice_getCommunicator(), _proxy.ice_getEncodingVersion(), _reply);
        _is.startEncapsulation();
        return new BasicStream(_is);
    }

    public void endReadParams()
    {
        _is.endEncapsulation();
    }

    public void readEmptyParams()
    {
        new com.zeroc.Ice.InputStream(_proxy.ice_getCommunicator(), _proxy.ice_getEncodingVersion(), _reply).skipEmptyEncapsulation();
    }
}
