/*
 * Servant contract for merge and reload, each of which also receives Ice.Current.
 */
package com.tortanix.crawler;

public interface _ConsolidateOperations
{
    int merge(String bizName, Ice.Current __current);

    int reload(String biz, Ice.Current __current);
}
