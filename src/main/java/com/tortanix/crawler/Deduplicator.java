/*
 * Server-side Deduplicator type, joining Ice.Object with both operation interfaces.
 */
package com.tortanix.crawler;

public interface Deduplicator extends Ice.Object, _DeduplicatorOperations, _DeduplicatorOperationsNC
{
}
