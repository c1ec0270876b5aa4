/*
 * Declares delegate calls reportResult and reportResults, which return nothing; each takes a
 * per-call context map and may throw LocalExceptionWrapper.
 */
package com.tortanix.crawler;

public interface _AdaptiveDispatchServerDel extends Ice._ObjectDel
{
    void reportResult(String taskId, String result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reportResults(String results, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
