/*
 * Servant type: joins Ice.Object with both StatisticsService operations interfaces.
 */
package com.tortanix.crawler;

public interface StatisticsService extends Ice.Object, _StatisticsServiceOperations,
        _StatisticsServiceOperationsNC {
}
