package bfd.image;

/**
 * Marshals a key sequence (String[]): a size followed by each string. A null array is written as
 * an empty sequence and comes back as an empty array.
 */
public final class KeySeqHelper
{
    public static void
    write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[]
    read(IceInternal.BasicStream __is)
    {
        String[] __v;
        __v = __is.readStringSeq();
        return __v;
    }
}
