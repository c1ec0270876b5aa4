/*
 * Declares the three quota operations with no Ice.Current parameter; reportConsume takes consume
 * as a long.
 */
package com.tortanix.crawler;

public interface _FlowQuotaOperationsNC
{
    void reportConsume(String bizName, String type, long consume, String key);

    String queryQuota(String bizName, String type, String site, String flow);

    void reload(String bizName, String site);
}
