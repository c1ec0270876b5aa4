/*
 * Mutable box whose public value field holds one string-to-string map that code can replace.
 */
package bfd.image;

public final class InfoMapHolder
{
    public java.util.Map<String, String> value;

    public InfoMapHolder()
    {
    }

    public InfoMapHolder(java.util.Map<String, String> value)
    {
        this.value = value;
    }
}
