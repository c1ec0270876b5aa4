// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package Ice;

public interface Object
{
    boolean ice_isA(String s);

    boolean ice_isA(String s, Current current);

    void ice_ping();

    void ice_ping(Current current);

    String[] ice_ids();

    String[] ice_ids(Current current);

    String ice_id();

    String ice_id(Current current);

    DispatchStatus __dispatch(IceInternal.Incoming in, Current current);

    DispatchStatus __collocDispatch(IceInternal.Direct request);

    void __write(IceInternal.BasicStream os);

    void __read(IceInternal.BasicStream is, boolean rid);

    void __write(OutputStream outS);

    void __read(InputStream inS, boolean rid);
}
