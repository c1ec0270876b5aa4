// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/** A collocated call: the servant is looked up in the adapter named by the Current. */
public abstract class Direct
{
    private final Ice.Object _servant;

    public Direct(Ice.Current current)
    {
        _servant = ((Ice.ObjectAdapterI)current.adapter).__findServant(current.id, current.facet);
        if(_servant == null)
        {
            throw new Ice.LocalException("Ice::ObjectNotExistException", null);
        }
    }

    public abstract Ice.DispatchStatus run(Ice.Object target);

    public Ice.Object getServant()
    {
        return _servant;
    }

    /** A collocated call never stores a user exception. */
    public void throwUserException() throws Ice.UserException
    {
    }

    public void destroy()
    {
    }
}
