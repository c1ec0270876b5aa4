/*
 * Servant contract for putData, which returns nothing and receives Ice.Current.
 */
package com.tortanix.crawler;

public interface _KFKPublishServiceOperations
{
    void putData(String topic, String key, String data, Ice.Current __current);
}
