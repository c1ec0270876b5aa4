// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

/**
 * Checked, as in 3.5. No user exception is declared in this project, so one that arrives keeps only
 * its name.
 */
public class UserException extends java.lang.Exception
{
    private final String _name;

    public UserException(String name)
    {
        super(name);
        _name = name;
    }

    public String ice_name()
    {
        return _name;
    }
}
