// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/** One asynchronous call, sent with the engine's ice_invokeAsync. */
public class OutgoingAsync extends Ice.AsyncResult
{
    private Ice.OperationMode _mode;
    private java.util.Map<String, String> _ctx;
    private com.zeroc.Ice.OutputStream _os;

    public OutgoingAsync(Ice.ObjectPrx proxy, String operation, CallbackBase callback)
    {
        super(proxy, operation, callback);
    }

    private com.zeroc.Ice.ObjectPrx engine()
    {
        return ((Ice.ObjectPrxHelperBase)getProxy()).__engine();
    }

    /**
     * This stub ignores operation and explicitCtx and keeps only mode and ctx for __send. The name
     * that is sent comes from getOperation().
     */
    public void __prepare(String operation, Ice.OperationMode mode, java.util.Map<String, String> ctx, boolean explicitCtx)
    {
        _mode = mode;
        _ctx = ctx;
    }

    public BasicStream __startWriteParams(Ice.FormatType format)
    {
        _os = Outgoing.startParams(engine(), format);
        return new BasicStream(_os);
    }

    public void __endWriteParams()
    {
        _os.endEncapsulation();
    }

    /**
     * This stub ignores synchronous and always returns true.
     */
    public boolean __send(boolean synchronous)
    {
        com.zeroc.Ice.ObjectPrx p = engine();
        java.util.concurrent.CompletableFuture<com.zeroc.Ice.Object.Ice_invokeResult> f;
        try
        {
            f = _ctx == null ? p.ice_invokeAsync(getOperation(), _mode.engine(), _os.finished())
                             : p.ice_invokeAsync(getOperation(), _mode.engine(), _os.finished(), _ctx);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw Ex.translate(ex);
        }
        f.whenComplete((r, ex) ->
            {
                if(ex != null)
                {
                    __finished(false, null, Ex.translate(ex));
                }
                else
                {
                    __finished(r.returnValue, r.outParams, null);
                }
            });
        return true;
    }

    public void __exceptionAsync(Ice.LocalException ex)
    {
        __finished(false, null, ex);
    }
}
