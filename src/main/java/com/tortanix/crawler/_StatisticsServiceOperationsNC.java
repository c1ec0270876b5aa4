/*
 * Declares reportData and queryData without an Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _StatisticsServiceOperationsNC
{
    void reportData(String id, String bizName, String data);

    String queryData(String bizName, String data);
}
