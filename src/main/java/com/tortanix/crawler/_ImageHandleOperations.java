/*
 * Servant contract for saveData and queryData, each receiving Ice.Current.
 */
package com.tortanix.crawler;

public interface _ImageHandleOperations
{
    int saveData(String bizName, String data, Ice.Current __current);

    String queryData(String bizName, String data, Ice.Current __current);
}
