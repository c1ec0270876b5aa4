/*
 * Servant type combining Ice.Object with both scheduler operation interfaces.
 */
package com.tortanix.crawler;

public interface Scheduler extends Ice.Object, _SchedulerOperations, _SchedulerOperationsNC
{
    public static final long serialVersionUID = 2111485655L;
}
