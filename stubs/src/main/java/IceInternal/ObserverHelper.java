// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/** No instrumentation is installed, so there is never an observer. */
public final class ObserverHelper
{
    public static Ice.Instrumentation.InvocationObserver get(Ice.ObjectPrx proxy, String op, java.util.Map<String, String> ctx)
    {
        return null;
    }
}
