package bfd.image;

/**
 * Marshals an image payload (byte[]): a size followed by the raw bytes. A null array is written
 * as an empty sequence.
 */
public final class DataHelper
{
    public static void
    write(IceInternal.BasicStream __os, byte[] __v)
    {
        __os.writeByteSeq(__v);
    }

    public static byte[]
    read(IceInternal.BasicStream __is)
    {
        byte[] __v;
        __v = __is.readByteSeq();
        return __v;
    }
}
