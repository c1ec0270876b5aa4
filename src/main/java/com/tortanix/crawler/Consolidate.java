/*
 * Server-side type joining Ice.Object with both operation interfaces; declares nothing itself.
 */
package com.tortanix.crawler;

public interface Consolidate extends Ice.Object, _ConsolidateOperations, _ConsolidateOperationsNC
{
}
