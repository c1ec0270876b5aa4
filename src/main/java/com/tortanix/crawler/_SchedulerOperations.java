/*
 * Declares the seven Scheduler operations a servant implements, each taking and returning strings
 * plus the request's Ice.Current, and _SchedulerDisp's helpers call them after unmarshalling the
 * arguments.
 */
package com.tortanix.crawler;

/**
 * Servant-side signatures. Ice.Current carries the request's identity, facet, operation and
 * context.
 */
public interface _SchedulerOperations
{
    String addTask(String taskdata, Ice.Current __current);

    String addTasks(String tasklist, Ice.Current __current);

    String queryTask(String queryCondition, Ice.Current __current);

    String removeTask(String taskKey, Ice.Current __current);

    String modifyTask(String taskKey, String taskData, Ice.Current __current);

    String queryTaskQueryParameters(String key, Ice.Current __current);

    String loadTask(String cid, String taskKey, Ice.Current __current);
}
