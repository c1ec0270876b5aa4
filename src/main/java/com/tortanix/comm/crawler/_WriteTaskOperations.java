/*
 * Servant-side addtask, receiving the path and an Ice.Current describing the incoming call.
 */
package com.tortanix.comm.crawler;

public interface _WriteTaskOperations
{
    void addtask(String path, Ice.Current __current);
}
