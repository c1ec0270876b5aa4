/*
 * Servant-side type that joins Ice.Object with both Deduplicator operation interfaces.
 */
package com.tortanix.crawler;

public interface Deduplicator extends Ice.Object, _DeduplicatorOperations, _DeduplicatorOperationsNC
{
    public static final long serialVersionUID = -1194565202L;
}
