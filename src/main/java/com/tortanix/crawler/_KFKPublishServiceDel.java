/*
 * Declares one void delegate call, putData, taking topic, key, data and a context map.
 */
package com.tortanix.crawler;

public interface _KFKPublishServiceDel extends Ice._ObjectDel
{
    void putData(String topic, String key, String data, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
