// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/** One request being dispatched to a servant: its in-parameters and the reply being written. */
public final class Incoming
{
    private final BasicStream _is;
    private final BasicStream _os;

    Incoming(BasicStream is, BasicStream os)
    {
        _is = is;
        _os = os;
    }

    public BasicStream is()
    {
        return _is;
    }

    public BasicStream os()
    {
        return _os;
    }
}
