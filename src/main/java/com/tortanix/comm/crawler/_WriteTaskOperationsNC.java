/*
 * Servant-side addtask without an Ice.Current, taking only the path string.
 */
package com.tortanix.comm.crawler;

public interface _WriteTaskOperationsNC
{
    void addtask(String path);
}
