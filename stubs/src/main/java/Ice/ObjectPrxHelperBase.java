// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Holds the engine's proxy. Calls go through a delegate: the collocated one when the target servant
 * is in an adapter of this process, else the marshalling one. The engine has already retried a
 * failed call, so the exception handlers rethrow and never ask for another attempt.
 */
public class ObjectPrxHelperBase implements ObjectPrx
{
    protected static final java.util.Map<String, String> _emptyContext = new java.util.HashMap<String, String>();

    private com.zeroc.Ice.ObjectPrx _proxy;

    public static ObjectPrxHelperBase __wrap(com.zeroc.Ice.ObjectPrx proxy)
    {
        if(proxy == null)
        {
            return null;
        }
        ObjectPrxHelperBase h = new ObjectPrxHelperBase();
        h._proxy = proxy;
        return h;
    }

    public com.zeroc.Ice.ObjectPrx __engine()
    {
        return _proxy;
    }

    public boolean ice_isA(String id)
    {
        try
        {
            return _proxy.ice_isA(id);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public boolean ice_isA(String id, java.util.Map<String, String> ctx)
    {
        try
        {
            return _proxy.ice_isA(id, ctx);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public ObjectPrx ice_facet(String facet)
    {
        return __wrap(_proxy.ice_facet(facet));
    }

    public void __copyFrom(ObjectPrx from)
    {
        _proxy = ((ObjectPrxHelperBase)from)._proxy;
    }

    public _ObjectDel __getDelegate(boolean ajax)
    {
        ObjectAdapterI adapter = ObjectAdapterI.__findCollocated(_proxy);
        if(adapter != null)
        {
            _ObjectDelD d = __createDelegateD();
            com.zeroc.Ice.Identity id = _proxy.ice_getIdentity();
            d.__adapter = adapter;
            d.__id = new Identity(id.name, id.category);
            d.__facet = _proxy.ice_getFacet();
            d.__proxyCtx = _proxy.ice_getContext();
            return d;
        }
        _ObjectDelM d = __createDelegateM();
        d.__handler = new IceInternal.RequestHandler(_proxy);
        return d;
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _ObjectDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ObjectDelD();
    }

    public void __checkTwowayOnly(String name)
    {
        if(!_proxy.ice_isTwoway())
        {
            throw new TwowayOnlyException(name);
        }
    }

    public void __checkAsyncTwowayOnly(String name)
    {
        __checkTwowayOnly(name);
    }

    public int __handleException(_ObjectDel delegate, LocalException ex, IntHolder interval, int cnt)
    {
        return __handleException(delegate, ex, interval, cnt, null);
    }

    public int __handleException(_ObjectDel delegate, LocalException ex, IntHolder interval, int cnt,
                                 Ice.Instrumentation.InvocationObserver observer)
    {
        if(observer != null)
        {
            observer.failed(ex.ice_name());
        }
        throw ex;
    }

    public void __handleExceptionWrapper(_ObjectDel delegate, IceInternal.LocalExceptionWrapper ex,
                                         Ice.Instrumentation.InvocationObserver observer)
    {
        if(observer != null)
        {
            observer.failed(ex.get().ice_name());
        }
        throw ex.get();
    }

    /** Completes a call without results: waits, throws its failure, and skips the empty reply. */
    public void __end(AsyncResult r, String operation)
    {
        AsyncResult.__check(r, this, operation);
        boolean ok = r.__wait();
        if(_proxy.ice_isTwoway())
        {
            if(!ok)
            {
                try
                {
                    r.__throwUserException();
                }
                catch(UserException ex)
                {
                    throw new UnknownUserException(ex.ice_name(), ex);
                }
            }
            r.__startReadParams();
            r.__endReadParams();
        }
    }

    public String toString()
    {
        return _proxy.toString();
    }
}
