/*
 * Mutable box for one ResourceManagerPrx; the no-argument constructor leaves value null.
 */
package com.tortanix.crawler;

public final class ResourceManagerPrxHolder {
    public ResourceManagerPrxHolder() {
    }

    public ResourceManagerPrxHolder(ResourceManagerPrx value) {
        this.value = value;
    }

    public ResourceManagerPrx value;
}
