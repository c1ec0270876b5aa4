// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Unchecked, as in 3.5. A failure of the engine arrives as a LocalException whose ice_name() is the
 * engine's exception name without the leading "::" and whose cause is the engine's exception.
 */
public class LocalException extends RuntimeException
{
    private final String _name;

    public LocalException(String name, Throwable cause)
    {
        super(name);
        _name = name;
        if(cause != null)
        {
            initCause(cause);
        }
    }

    public String ice_name()
    {
        return _name;
    }

    public String toString()
    {
        return ice_name() + (getCause() != null && getCause().getMessage() != null ? ": " + getCause().getMessage() : "");
    }
}
