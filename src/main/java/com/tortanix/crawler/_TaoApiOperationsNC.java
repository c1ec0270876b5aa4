/*
 * The same two operations as plain methods without the Ice Current parameter.
 */
package com.tortanix.crawler;

public interface _TaoApiOperationsNC
{
    String queryApi(String method);

    String queryApis(String method);
}
