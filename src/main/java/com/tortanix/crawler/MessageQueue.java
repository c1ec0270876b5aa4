/*
 * Servant type combining the Ice object base with both queue-operation interfaces.
 */
package com.tortanix.crawler;

public interface MessageQueue extends Ice.Object, _MessageQueueOperations, _MessageQueueOperationsNC
{
    long serialVersionUID = -1552500678L;
}
