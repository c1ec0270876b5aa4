/*
 * The three server-side operation signatures; each receives an Ice.Current describing the incoming
 * call.
 */
package com.tortanix.crawler;

public interface _ResourceControlOperations
{
    void reportConsume(String resource, String key, long time, String consumed, Ice.Current __current);

    String getResource(String resource, String key, Ice.Current __current);

    void releaseResource(String resource, String key, String data, Ice.Current __current);
}
