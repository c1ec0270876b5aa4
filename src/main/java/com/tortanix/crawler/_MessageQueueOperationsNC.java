/*
 * Queue operations callable without an Ice.Current; every method takes the queue name first and
 * returns a String, none void.
 */
package com.tortanix.crawler;

public interface _MessageQueueOperationsNC
{
    String addItem(String quename, String data, long timeout);

    String addItemAtHead(String quename, String data, long timeout);

    String addItems(String quename, String data, long timeout);

    String getItem(String quename, long timeout);

    String getQueueLength(String quename);

    String getQueueSize(String quename);
}
