/*
 * Declares the seven scheduler operations in the form a proxy hands them to a delegate. Each takes
 * the operation's String arguments plus the request context map and an invocation observer,
 * returns the String reply, and may throw IceInternal.LocalExceptionWrapper. _SchedulerDelD
 * implements them by calling a servant in the same process.
 */
package com.tortanix.crawler;

public interface _SchedulerDel extends Ice._ObjectDel
{
    String addTask(String taskdata, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String addTasks(String tasklist, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String queryTask(String queryCondition, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String removeTask(String taskKey, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * cid comes before taskKey; every implementation must forward them in this order.
     */
    String loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
