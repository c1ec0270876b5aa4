/*
 * Holds one image record (a string key, raw image bytes and a string-to-string map) and gives it
 * value equality, a hash code, a shallow copy and stream marshalling. __write puts the three
 * fields on an Ice BasicStream in the order key, bytes, map, and __read takes them back in that
 * same order, so the two methods must change together. The getwithmeta and getwithmetasize
 * operations of the image server interfaces return this type.
 */
package bfd.image;

public final class ImgMetaData implements Cloneable, java.io.Serializable
{
    public String key;

    public byte[] imgdata;

    public java.util.Map<String, String> metalist;

    public ImgMetaData()
    {
    }

    public ImgMetaData(String key, byte[] imgdata, java.util.Map<String, String> metalist)
    {
        this.key = key;
        this.imgdata = imgdata;
        this.metalist = metalist;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null argument, or one of another type, leaves _r null, so equals returns false.
        ImgMetaData _r = null;
        try
        {
            _r = (ImgMetaData)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(key != _r.key && key != null && !key.equals(_r.key))
            {
                return false;
            }
            // Arrays.equals compares the bytes element by element and treats two null arrays as
            // equal.
            if(!java.util.Arrays.equals(imgdata, _r.imgdata))
            {
                return false;
            }
            if(metalist != _r.metalist && metalist != null && !metalist.equals(_r.metalist))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Each present field is folded in as h = 5*h + value, with every byte added as its signed
        // value and overflow wrapping; for key and map null and bytes {1, 2}, h goes 0, 1, 7.
        int __h = 0;
        if(key != null)
        {
            __h = 5 * __h + key.hashCode();
        }
        if(imgdata != null)
        {
            for(int __i0 = 0; __i0 < imgdata.length; __i0++)
            {
                __h = 5 * __h + imgdata[__i0];
            }
        }
        if(metalist != null)
        {
            __h = 5 * __h + metalist.hashCode();
        }
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so the clone shares this record's byte array
            // and map.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(key);
        bfd.image.DataHelper.write(__os, imgdata);
        bfd.image.InfoMapHelper.write(__os, metalist);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        key = __is.readString();
        imgdata = bfd.image.DataHelper.read(__is);
        metalist = bfd.image.InfoMapHelper.read(__is);
    }
}
