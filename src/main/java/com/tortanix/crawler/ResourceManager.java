/*
 * Server-side type joining Ice.Object with the resource manager's operation interfaces.
 */
package com.tortanix.crawler;

public interface ResourceManager extends Ice.Object, _ResourceManagerOperations, _ResourceManagerOperationsNC
{
}
