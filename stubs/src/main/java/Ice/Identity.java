// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public final class Identity
{
    public String name;
    public String category;

    public Identity(String name, String category)
    {
        this.name = name;
        this.category = category;
    }

    public com.zeroc.Ice.Identity engine()
    {
        return new com.zeroc.Ice.Identity(name, category);
    }
}
