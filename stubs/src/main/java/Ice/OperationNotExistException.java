// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public class OperationNotExistException extends LocalException
{
    public Identity id;
    public String facet;
    public String operation;

    public OperationNotExistException(Identity id, String facet, String operation)
    {
        super("Ice::OperationNotExistException", null);
        this.id = id;
        this.facet = facet;
        this.operation = operation;
    }
}
