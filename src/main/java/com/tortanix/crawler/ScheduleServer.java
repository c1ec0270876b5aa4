/*
 * Servant type: joins Ice.Object with both ScheduleServer operations interfaces.
 */
package com.tortanix.crawler;

public interface ScheduleServer extends Ice.Object, _ScheduleServerOperations,
        _ScheduleServerOperationsNC {
}
