/*
 * Mutable box holding an ImageServerPrx reference that a callee may replace.
 */
package bfd.image;

public final class ImageServerPrxHolder {

    public ImageServerPrxHolder() {
    }
    
    public ImageServerPrxHolder(ImageServerPrx value) {
        this.value = value;
    }
    
    public ImageServerPrx value;
    
}
