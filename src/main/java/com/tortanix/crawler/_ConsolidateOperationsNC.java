/*
 * Declares merge and reload with int results and no Ice.Current.
 */
package com.tortanix.crawler;

public interface _ConsolidateOperationsNC
{
    int merge(String bizName);

    int reload(String biz);
}
