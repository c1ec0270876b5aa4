/*
 * Server-side DNSCacher type, joining Ice.Object with both operation interfaces.
 */
package com.tortanix.crawler;

public interface DNSCacher extends Ice.Object, _DNSCacherOperations, _DNSCacherOperationsNC
{
}
