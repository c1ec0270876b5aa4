/*
 * Declares the six message-queue operations a servant implements, each receiving the request's
 * Ice.Current. The argument order matches the order in which the client delegate writes them.
 */
package com.tortanix.crawler;

/**
 * Servant-side signatures. Ice.Current carries the request's identity, facet, operation and
 * context.
 */
public interface _MessageQueueOperations
{
    String addItem(String quename, String data, long timeout, Ice.Current __current);

    String addItemAtHead(String quename, String data, long timeout, Ice.Current __current);

    String addItems(String quename, String data, long timeout, Ice.Current __current);

    String getItem(String quename, long timeout, Ice.Current __current);

    String getQueueLength(String quename, Ice.Current __current);

    String getQueueSize(String quename, Ice.Current __current);
}
