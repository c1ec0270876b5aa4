// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public abstract class OnewayCallback extends IceInternal.CallbackBase
{
    public abstract void response();

    public abstract void exception(LocalException ex);

    public final void __completed(AsyncResult r)
    {
        try
        {
            ((ObjectPrxHelperBase)r.getProxy()).__end(r, r.getOperation());
        }
        catch(LocalException ex)
        {
            exception(ex);
            return;
        }
        response();
    }
}
