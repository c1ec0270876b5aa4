/*
 * Declares queryResource and saveResource without an Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _ResourceManagerOperationsNC
{
    String queryResource(String data);

    String saveResource(String bizName, String data);
}
