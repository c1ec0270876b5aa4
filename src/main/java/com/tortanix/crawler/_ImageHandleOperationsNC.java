/*
 * Declares saveData and queryData taking only bizName and data.
 */
package com.tortanix.crawler;

public interface _ImageHandleOperationsNC
{
    int saveData(String bizName, String data);

    String queryData(String bizName, String data);
}
