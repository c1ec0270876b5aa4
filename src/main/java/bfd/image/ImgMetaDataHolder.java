/*
 * Mutable box whose public value field holds one ImgMetaData that code can replace.
 */
package bfd.image;

public final class ImgMetaDataHolder
{
    public ImgMetaData value;

    public ImgMetaDataHolder()
    {
    }

    public ImgMetaDataHolder(ImgMetaData value)
    {
        this.value = value;
    }
}
