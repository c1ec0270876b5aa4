/*
 * Mutable box whose public value field holds one string array that code can replace.
 */
package bfd.image;

public final class KeySeqHolder
{
    public String[] value;

    public KeySeqHolder()
    {
    }

    public KeySeqHolder(String[] value)
    {
        this.value = value;
    }
}
