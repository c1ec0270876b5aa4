/*
 * Contract the proxy helper calls to perform queryData with context.
 */
package com.tortanix.crawler;

public interface _StatisticsDel extends Ice._ObjectDel
{
    String queryData(String query, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;
}
