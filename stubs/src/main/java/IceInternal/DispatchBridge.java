// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/**
 * The engine's servant for one project servant: each request, built-in operations included, is
 * handed to the servant's __dispatch with a 3.5 Current and Incoming.
 */
public final class DispatchBridge implements com.zeroc.Ice.Blobject
{
    private final Ice.Object _servant;
    private final Ice.ObjectAdapter _adapter;

    public DispatchBridge(Ice.Object servant, Ice.ObjectAdapter adapter)
    {
        _servant = servant;
        _adapter = adapter;
    }

    public Ice.Object servant()
    {
        return _servant;
    }

    public com.zeroc.Ice.Object.Ice_invokeResult ice_invoke(byte[] inEncaps, com.zeroc.Ice.Current cur)
    {
        Ice.Current current = new Ice.Current();
        current.adapter = _adapter;
        current.id = new Ice.Identity(cur.id.name, cur.id.category);
        current.facet = cur.facet;
        current.operation = cur.operation;
        current.mode = Ice.OperationMode.valueOf(cur.mode.name());
        current.ctx = cur.ctx;
        current.requestId = cur.requestId;
        com.zeroc.Ice.Communicator ic = cur.adapter.getCommunicator();
        com.zeroc.Ice.OutputStream os = new com.zeroc.Ice.OutputStream(ic, cur.encoding);
        os.startEncapsulation(cur.encoding, com.zeroc.Ice.FormatType.DefaultFormat);
        Incoming in = new Incoming(new BasicStream(new com.zeroc.Ice.InputStream(ic, cur.encoding, inEncaps)), new BasicStream(os));
        try
        {
            _servant.__dispatch(in, current);
        }
        catch(Ice.OperationNotExistException ex)
        {
            throw new com.zeroc.Ice.OperationNotExistException(cur.id, cur.facet, cur.operation);
        }
        catch(Ice.LocalException ex)
        {
            throw new com.zeroc.Ice.UnknownLocalException(ex.toString());
        }
        os.endEncapsulation();
        return new com.zeroc.Ice.Object.Ice_invokeResult(true, os.finished());
    }
}
