/*
 * Mutable box holding a byte array that a callee may replace.
 */
package bfd.image;

public final class DataHolder {

    public DataHolder() {
    }
    
    public DataHolder(byte[] value) {
        this.value = value;
    }
    
    public byte[] value;
    
}
