package bfd.image;

/**
 * Marshals a String to byte[] dictionary: the entry count, then each key followed by its value
 * as DataHelper writes it. A null map is written as an empty one; read always returns a HashMap.
 */
public final class DataMapHelper
{
    public static void
    write(IceInternal.BasicStream __os, java.util.Map<String, byte[]> __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.size());
            for(java.util.Map.Entry<String, byte[]> __e : __v.entrySet())
            {
                __os.writeString(__e.getKey());
                DataHelper.write(__os, __e.getValue());
            }
        }
    }

    public static java.util.Map<String, byte[]>
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, byte[]> __v;
        __v = new java.util.HashMap<String, byte[]>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key;
            __key = __is.readString();
            byte[] __value;
            __value = DataHelper.read(__is);
            __v.put(__key, __value);
        }
        return __v;
    }
}
