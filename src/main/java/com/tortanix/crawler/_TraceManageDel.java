/*
 * Delegate operations that TraceManagePrxHelper's synchronous methods call, one per remote
 * operation, each taking the same arguments plus the context map and invocation observer. A
 * LocalExceptionWrapper thrown here goes to the helper's __handleExceptionWrapper.
 */
package com.tortanix.crawler;

import Ice.Instrumentation.InvocationObserver;
import Ice._ObjectDel;

public interface _TraceManageDel extends _ObjectDel
{
    String addTraceTask(String taskData, java.util.Map<String, String> __ctx, InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    void reportTraceData(String traceID, String process, String time, String data, java.util.Map<String, String> __ctx, InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String queryTraceData(String traceID, String extraData, java.util.Map<String, String> __ctx, InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String queryTraceList(String queryCondition, java.util.Map<String, String> __ctx, InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
