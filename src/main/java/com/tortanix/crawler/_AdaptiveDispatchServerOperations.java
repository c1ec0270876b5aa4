/*
 * Servant contract for reportResult and reportResults, each receiving the Ice.Current of the
 * dispatch.
 */
package com.tortanix.crawler;

public interface _AdaptiveDispatchServerOperations
{
    void reportResult(String taskId, String result, Ice.Current __current);

    void reportResults(String results, Ice.Current __current);
}
