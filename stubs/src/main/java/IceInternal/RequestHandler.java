// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

public final class RequestHandler
{
    private final com.zeroc.Ice.ObjectPrx _proxy;

    public RequestHandler(com.zeroc.Ice.ObjectPrx proxy)
    {
        _proxy = proxy;
    }

    public Outgoing getOutgoing(String operation, Ice.OperationMode mode, java.util.Map<String, String> ctx,
                                Ice.Instrumentation.InvocationObserver observer)
        throws LocalExceptionWrapper
    {
        return new Outgoing(_proxy, operation, mode, ctx);
    }

    public void reclaimOutgoing(Outgoing og)
    {
    }
}
