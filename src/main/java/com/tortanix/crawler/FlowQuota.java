/*
 * Servant-side type for the flow quota service, joining Ice.Object with its operations interfaces.
 */
package com.tortanix.crawler;

public interface FlowQuota extends Ice.Object,
                                   _FlowQuotaOperations,
                                   _FlowQuotaOperationsNC
{
}
