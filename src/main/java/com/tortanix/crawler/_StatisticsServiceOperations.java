/*
 * Servant contract for reportData and queryData, each receiving the request's Ice.Current.
 */
package com.tortanix.crawler;

public interface _StatisticsServiceOperations
{
    void reportData(String id, String bizName, String data, Ice.Current __current);

    String queryData(String bizName, String data, Ice.Current __current);
}
