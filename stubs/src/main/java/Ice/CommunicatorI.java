// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Wraps a com.zeroc.Ice communicator, translating LocalExceptions from proxy and adapter creation;
 * destroy removes its adapters from collocated-servant lookup before destroying the engine.
 */
final class CommunicatorI implements Communicator
{
    private final com.zeroc.Ice.Communicator _engine;
    private final java.util.List<ObjectAdapterI> _adapters = new java.util.ArrayList<ObjectAdapterI>();

    CommunicatorI(com.zeroc.Ice.Communicator engine)
    {
        _engine = engine;
    }

    public ObjectPrx stringToProxy(String str)
    {
        try
        {
            return ObjectPrxHelperBase.__wrap(_engine.stringToProxy(str));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public synchronized ObjectAdapter createObjectAdapterWithEndpoints(String name, String endpoints)
    {
        try
        {
            ObjectAdapterI adapter = new ObjectAdapterI(_engine.createObjectAdapterWithEndpoints(name, endpoints));
            _adapters.add(adapter);
            return adapter;
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public void waitForShutdown()
    {
        _engine.waitForShutdown();
    }

    public synchronized void destroy()
    {
        for(ObjectAdapterI adapter : _adapters)
        {
            adapter.__unregister();
        }
        _adapters.clear();
        _engine.destroy();
    }
}
