// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Base of the collocated delegates: the servant is found in the adapter of this process that
 * holds the proxy's identity and facet.
 */
public class _ObjectDelD implements _ObjectDel
{
    ObjectAdapter __adapter;
    Identity __id;
    String __facet;
    java.util.Map<String, String> __proxyCtx;

    protected void
    __initCurrent(Current current, String op, OperationMode mode, java.util.Map<String, String> ctx)
    {
        current.adapter = __adapter;
        current.id = __id;
        current.facet = __facet;
        current.operation = op;
        current.mode = mode;
        current.ctx = ctx != null ? ctx : __proxyCtx;
        current.requestId = -1;
    }
}
