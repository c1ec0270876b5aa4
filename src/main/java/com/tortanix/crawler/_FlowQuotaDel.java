/*
 * Declares three delegate calls, reportConsume, queryQuota and reload, each carrying a per-call
 * context map.
 */
package com.tortanix.crawler;

public interface _FlowQuotaDel extends Ice._ObjectDel
{
    /**
     * consume is a long, the only non-string argument in this interface, and this call returns
     * nothing.
     */
    void reportConsume(String bizName, String type, long consume, String key, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String queryQuota(String bizName, String type, String site, String flow, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reload(String bizName, String site, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
