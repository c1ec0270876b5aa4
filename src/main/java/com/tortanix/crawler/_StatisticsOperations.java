/*
 * Server operation signature: query plus the Ice.Current call information.
 */
package com.tortanix.crawler;

public interface _StatisticsOperations
{
    String queryData(String query, Ice.Current __current);
}
