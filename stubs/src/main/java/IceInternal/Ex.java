// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

public final class Ex
{
    public static void throwUOE(String expectedType, Ice.Object v)
    {
        throw new Ice.LocalException("Ice::UnexpectedObjectException",
                                     new IllegalArgumentException("expected " + expectedType + ", got " + v.ice_id()));
    }

    /** The engine's exception as the 3.5 API names it; the engine's exception is the cause. */
    public static Ice.LocalException translate(Throwable ex)
    {
        if(ex instanceof java.util.concurrent.CompletionException && ex.getCause() != null)
        {
            ex = ex.getCause();
        }
        if(ex instanceof Ice.LocalException)
        {
            return (Ice.LocalException)ex;
        }
        if(ex instanceof com.zeroc.Ice.OperationNotExistException)
        {
            com.zeroc.Ice.OperationNotExistException e = (com.zeroc.Ice.OperationNotExistException)ex;
            Ice.OperationNotExistException r = new Ice.OperationNotExistException(
                new Ice.Identity(e.id.name, e.id.category), e.facet, e.operation);
            r.initCause(e);
            return r;
        }
        if(ex instanceof com.zeroc.Ice.FacetNotExistException)
        {
            return new Ice.FacetNotExistException(ex);
        }
        if(ex instanceof com.zeroc.Ice.ConnectionRefusedException)
        {
            return new Ice.ConnectionRefusedException(ex);
        }
        if(ex instanceof com.zeroc.Ice.UnknownUserException)
        {
            return new Ice.UnknownUserException(((com.zeroc.Ice.UnknownUserException)ex).unknown, ex);
        }
        if(ex instanceof com.zeroc.Ice.LocalException)
        {
            return new Ice.LocalException(((com.zeroc.Ice.LocalException)ex).ice_id().substring(2), ex);
        }
        return new Ice.LocalException("Ice::UnknownException", ex);
    }
}
