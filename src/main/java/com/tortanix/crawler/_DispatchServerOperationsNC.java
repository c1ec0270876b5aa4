/*
 * Declares reportResult and reportResults without an Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _DispatchServerOperationsNC
{
    void reportResult(String taskId, String result);

    void reportResults(String results);
}
