/*
 * Declares the four TraceManage operations a servant implements, each receiving the Ice.Current
 * describing the call.
 */
package com.tortanix.crawler;

public interface _TraceManageOperations
{
    String addTraceTask(String taskData, Ice.Current __current);

    void reportTraceData(String traceID, String process, String time, String data, Ice.Current __current);

    String queryTraceData(String traceID, String extraData, Ice.Current __current);

    String queryTraceList(String queryCondition, Ice.Current __current);
}
