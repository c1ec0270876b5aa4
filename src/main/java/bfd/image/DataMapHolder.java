/*
 * Mutable box holding a String-to-byte-array map that a callee may replace.
 */
package bfd.image;

import java.util.Map;

public final class DataMapHolder {

    public DataMapHolder() {
    }
    
    public DataMapHolder(Map<String, byte[]> value) {
        this.value = value;
    }
    
    public Map<String, byte[]> value;
    
}
