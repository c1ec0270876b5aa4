/*
 * Servant contract for reportConsume, queryQuota and reload; only queryQuota returns a value, and
 * each receives Ice.Current.
 */
package com.tortanix.crawler;

public interface _FlowQuotaOperations
{
    void reportConsume(String bizName, String type, long consume, String key, Ice.Current __current);

    String queryQuota(String bizName, String type, String site, String flow, Ice.Current __current);

    void reload(String bizName, String site, Ice.Current __current);
}
