/*
 * Server operation signature for queryData without the Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _StatisticsOperationsNC
{
    String queryData(String query);
}
