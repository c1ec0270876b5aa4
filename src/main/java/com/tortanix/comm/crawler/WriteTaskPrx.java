/*
 * Client-side proxy type for WriteTask, whose addtask sends a path string with or without an
 * explicit request context map.
 */
package com.tortanix.comm.crawler;

public interface WriteTaskPrx extends Ice.ObjectPrx
{
    void addtask(String path);
    void addtask(String path, java.util.Map<String, String> __ctx);
}
