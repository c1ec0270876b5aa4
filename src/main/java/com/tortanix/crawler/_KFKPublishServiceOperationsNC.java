/*
 * Declares putData taking topic, key and data, with no Ice.Current.
 */
package com.tortanix.crawler;

public interface _KFKPublishServiceOperationsNC
{
    void putData(String topic, String key, String data);
}
