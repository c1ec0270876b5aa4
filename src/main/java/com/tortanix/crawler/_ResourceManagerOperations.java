/*
 * Servant contract for queryResource and saveResource, each receiving Ice.Current.
 */
package com.tortanix.crawler;

public interface _ResourceManagerOperations
{
    String queryResource(String data, Ice.Current __current);

    String saveResource(String bizName, String data, Ice.Current __current);
}
