// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public class ConnectionRefusedException extends LocalException
{
    public ConnectionRefusedException(Throwable cause)
    {
        super("Ice::ConnectionRefusedException", cause);
    }
}
