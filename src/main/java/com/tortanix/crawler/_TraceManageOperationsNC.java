/*
 * Declares the same four TraceManage operations without the Ice.Current call parameter.
 */
package com.tortanix.crawler;

public interface _TraceManageOperationsNC
{
    String addTraceTask(String taskData);

    void reportTraceData(String traceID, String process, String time, String data);

    String queryTraceData(String traceID, String extraData);

    String queryTraceList(String queryCondition);
}
