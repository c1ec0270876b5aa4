// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * The state of one asynchronous call: completed once by the engine's future (or by a local
 * failure), after which the callback, if any, runs.
 */
public class AsyncResult
{
    private final ObjectPrx _proxy;
    private final String _operation;
    private final IceInternal.CallbackBase _callback;
    private boolean _done;
    private boolean _ok;
    private LocalException _ex;
    private byte[] _reply;
    private com.zeroc.Ice.InputStream _is;

    protected AsyncResult(ObjectPrx proxy, String operation, IceInternal.CallbackBase callback)
    {
        _proxy = proxy;
        _operation = operation;
        _callback = callback;
    }

    public ObjectPrx getProxy()
    {
        return _proxy;
    }

    public String getOperation()
    {
        return _operation;
    }

    public static void __check(AsyncResult r, ObjectPrx prx, String operation)
    {
        if(r == null)
        {
            throw new IllegalArgumentException("AsyncResult == null");
        }
        if(r._proxy != prx)
        {
            throw new IllegalArgumentException("Proxy for call to end_" + operation
                                               + " does not match proxy that was used to call corresponding begin_" + operation + " method");
        }
        if(!r._operation.equals(operation))
        {
            throw new IllegalArgumentException("Incorrect operation for end_" + operation + " method: " + r._operation);
        }
    }

    /** Waits for the call; true for a normal reply, false for a user exception. */
    public synchronized boolean __wait()
    {
        while(!_done)
        {
            try
            {
                wait();
            }
            catch(InterruptedException ex)
            {
                Thread.currentThread().interrupt();
                throw new LocalException("Ice::OperationInterruptedException", ex);
            }
        }
        if(_ex != null)
        {
            throw _ex;
        }
        return _ok;
    }

    public void __throwUserException() throws UserException
    {
        throw new UserException("unknown user exception");
    }

    public IceInternal.BasicStream __startReadParams()
    {
        com.zeroc.Ice.ObjectPrx p = ((ObjectPrxHelperBase)_proxy).__engine();
        _is = new com.zeroc.Ice.InputStream(p.ice_getCommunicator(), p.ice_getEncodingVersion(), _reply);
        _is.startEncapsulation();
        return new IceInternal.BasicStream(_is);
    }

    public void __endReadParams()
    {
        _is.endEncapsulation();
    }

    public Ice.Instrumentation.InvocationObserver __getObserver()
    {
        return null;
    }

    protected void __finished(boolean ok, byte[] reply, LocalException ex)
    {
        synchronized(this)
        {
            _ok = ok;
            _reply = reply;
            _ex = ex;
            _done = true;
            notifyAll();
        }
        if(_callback != null)
        {
            _callback.__completed(this);
        }
    }
}
