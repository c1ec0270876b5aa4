// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public final class Util
{
    public static Communicator initialize()
    {
        return initialize(new InitializationData());
    }

    /** Ice options (--Ice.*) on the command line are applied; the others are left alone. */
    public static Communicator initialize(String[] args)
    {
        try
        {
            return new CommunicatorI(com.zeroc.Ice.Util.initialize(args));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public static Communicator initialize(InitializationData initData)
    {
        com.zeroc.Ice.InitializationData data = new com.zeroc.Ice.InitializationData();
        if(initData != null && initData.properties != null)
        {
            data.properties = ((PropertiesI)initData.properties).engine;
        }
        try
        {
            return new CommunicatorI(com.zeroc.Ice.Util.initialize(data));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.Ex.translate(ex);
        }
    }

    public static Properties createProperties()
    {
        return new PropertiesI(com.zeroc.Ice.Util.createProperties());
    }

    public static Identity stringToIdentity(String s)
    {
        com.zeroc.Ice.Identity id = com.zeroc.Ice.Util.stringToIdentity(s);
        return new Identity(id.name, id.category);
    }
}
