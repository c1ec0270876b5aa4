/*
 * Mutable box holding a String array that a callee may replace.
 */
package bfd.image;

public final class BigKeySeqHolder {

    public BigKeySeqHolder() {
    }
    
    public BigKeySeqHolder(String[] value) {
        this.value = value;
    }
    
    public String[] value;
    
}
