/*
 * Scheduler operations callable without an Ice.Current; each parameter and each return value is a
 * plain String, none void.
 */
package com.tortanix.crawler;

public interface _SchedulerOperationsNC
{
    String addTask(String taskdata);

    String addTasks(String tasklist);

    String queryTask(String queryCondition);

    String removeTask(String taskKey);

    String modifyTask(String taskKey, String taskData);

    String queryTaskQueryParameters(String key);

    String loadTask(String cid, String taskKey);
}
