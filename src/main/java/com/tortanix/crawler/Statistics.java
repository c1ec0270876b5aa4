/*
 * Servant-side Statistics type, combining both queryData operation forms with Ice.Object.
 */
package com.tortanix.crawler;

public interface Statistics
    extends _StatisticsOperations, _StatisticsOperationsNC, Ice.Object
{
}
