/*
 * The same three operations without Ice.Current, also extended by ResourceControl.
 */
package com.tortanix.crawler;

public interface _ResourceControlOperationsNC
{
    void reportConsume(String resource, String key, long time, String consumed);

    String getResource(String resource, String key);

    void releaseResource(String resource, String key, String data);
}
