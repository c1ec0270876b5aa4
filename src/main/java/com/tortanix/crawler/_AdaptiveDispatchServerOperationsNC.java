/*
 * Declares reportResult and reportResults with no Ice.Current parameter for call details.
 */
package com.tortanix.crawler;

public interface _AdaptiveDispatchServerOperationsNC
{
    void reportResult(String taskId, String result);

    void reportResults(String results);
}
