/*
 * Mutable box holding a String-to-String map, letting a callee hand back a replacement map.
 */
package bfd.image;

import java.util.Map;

public final class BigKeyDataMapHolder {
	
    public BigKeyDataMapHolder() {
    }
    
    public BigKeyDataMapHolder(Map<String, String> value) {
        this.value = value;
    }
    
    public Map<String, String> value; 
    
}
