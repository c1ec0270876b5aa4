// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Each servant is registered with the engine's adapter through a Blobject bridge that hands the
 * requests to the servant's __dispatch. The adapters of this process are also where a proxy looks
 * for a collocated servant.
 */
public final class ObjectAdapterI implements ObjectAdapter
{
    private static final java.util.List<ObjectAdapterI> _all = new java.util.concurrent.CopyOnWriteArrayList<ObjectAdapterI>();

    private final com.zeroc.Ice.ObjectAdapter _engine;

    ObjectAdapterI(com.zeroc.Ice.ObjectAdapter engine)
    {
        _engine = engine;
        _all.add(this);
    }

    public ObjectPrx add(Ice.Object servant, Identity id)
    {
        try
        {
            return ObjectPrxHelperBase.__wrap(_engine.add(new IceInternal.DispatchBridge(servant, this), id.engine()));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public void activate()
    {
        _engine.activate();
    }

    /** The servant registered under this identity and facet, or null. */
    public Ice.Object __findServant(Identity id, String facet)
    {
        com.zeroc.Ice.Object bridge = _engine.findFacet(id.engine(), facet);
        return bridge instanceof IceInternal.DispatchBridge ? ((IceInternal.DispatchBridge)bridge).servant() : null;
    }

    void __unregister()
    {
        _all.remove(this);
    }

    /**
     * The adapter of this process that holds the proxy's target and listens on one of its
     * endpoints, or null when the call must go over the wire.
     */
    static ObjectAdapterI __findCollocated(com.zeroc.Ice.ObjectPrx proxy)
    {
        for(ObjectAdapterI adapter : _all)
        {
            com.zeroc.Ice.ObjectAdapter a = adapter._engine;
            if(a.getCommunicator() != proxy.ice_getCommunicator() || a.isDeactivated()
               || !(a.findByProxy(proxy) instanceof IceInternal.DispatchBridge))
            {
                continue;
            }
            for(com.zeroc.Ice.Endpoint e : proxy.ice_getEndpoints())
            {
                for(com.zeroc.Ice.Endpoint own : a.getEndpoints())
                {
                    if(sameAddress(e.getInfo(), own.getInfo()))
                    {
                        return adapter;
                    }
                }
            }
        }
        return null;
    }

    private static boolean sameAddress(com.zeroc.Ice.EndpointInfo a, com.zeroc.Ice.EndpointInfo b)
    {
        if(!(a instanceof com.zeroc.Ice.IPEndpointInfo) || !(b instanceof com.zeroc.Ice.IPEndpointInfo) || a.type() != b.type())
        {
            return false;
        }
        com.zeroc.Ice.IPEndpointInfo x = (com.zeroc.Ice.IPEndpointInfo)a;
        com.zeroc.Ice.IPEndpointInfo y = (com.zeroc.Ice.IPEndpointInfo)b;
        return x.port == y.port && x.host.equals(y.host);
    }
}
