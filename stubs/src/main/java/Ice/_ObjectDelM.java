// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Base of the marshalling delegates: __handler sends the calls through the engine's proxy.
 */
public class _ObjectDelM implements _ObjectDel
{
    protected IceInternal.RequestHandler __handler;
}
