// Stand-in for the Ice 3.5 Java API (not served by any registry): only the members this project calls,
// handing the real work on to com.zeroc.Ice 3.7.10.
package IceInternal;

/** A 3.5 stream over the engine's OutputStream (writing) or InputStream (reading). */
public class BasicStream
{
    private final com.zeroc.Ice.OutputStream _os;
    private final com.zeroc.Ice.InputStream _is;

    /**
     * This stub makes each stream one-way: this constructor gives a write-only stream, and any
     * read on it fails with a NullPointerException because _is is null. The 3.5 BasicStream both
     * reads and writes.
     */
    public BasicStream(com.zeroc.Ice.OutputStream os)
    {
        _os = os;
        _is = null;
    }

    public BasicStream(com.zeroc.Ice.InputStream is)
    {
        _os = null;
        _is = is;
    }

    public void writeString(String v)
    {
        _os.writeString(v);
    }

    public void writeInt(int v)
    {
        _os.writeInt(v);
    }

    public void writeLong(long v)
    {
        _os.writeLong(v);
    }

    public void writeBool(boolean v)
    {
        _os.writeBool(v);
    }

    public void writeSize(int v)
    {
        _os.writeSize(v);
    }

    public void writeStringSeq(String[] v)
    {
        _os.writeStringSeq(v);
    }

    public void writeByteSeq(byte[] v)
    {
        _os.writeByteSeq(v);
    }

    public void writeProxy(Ice.ObjectPrx v)
    {
        _os.writeProxy(v == null ? null : ((Ice.ObjectPrxHelperBase)v).__engine());
    }

    public String readString()
    {
        return _is.readString();
    }

    public int readInt()
    {
        return _is.readInt();
    }

    public long readLong()
    {
        return _is.readLong();
    }

    public boolean readBool()
    {
        return _is.readBool();
    }

    public int readSize()
    {
        return _is.readSize();
    }

    public String[] readStringSeq()
    {
        return _is.readStringSeq();
    }

    public byte[] readByteSeq()
    {
        return _is.readByteSeq();
    }

    public Ice.ObjectPrx readProxy()
    {
        return Ice.ObjectPrxHelperBase.__wrap(_is.readProxy());
    }

    public void startReadEncaps()
    {
        _is.startEncapsulation();
    }

    public void endReadEncaps()
    {
        _is.endEncapsulation();
    }

    // Classes by value: no operation of this project passes one.
    public void writeTypeId(String id)
    {
        throw unsupported();
    }

    public String readTypeId()
    {
        throw unsupported();
    }

    public void startWriteSlice()
    {
        throw unsupported();
    }

    public void endWriteSlice()
    {
        throw unsupported();
    }

    public void startReadSlice()
    {
        throw unsupported();
    }

    public void endReadSlice()
    {
        throw unsupported();
    }

    /**
     * Ice 3.5 marshals classes by value, but in this stub every type-id and slice method throws
     * this MarshalException instead.
     */
    private static Ice.MarshalException unsupported()
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "classes by value are not supported";
        return ex;
    }
}
