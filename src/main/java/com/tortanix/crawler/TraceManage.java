/*
 * Server-side trace service type combining Ice.Object with both operation interfaces.
 */
package com.tortanix.crawler;

public interface TraceManage extends Ice.Object, _TraceManageOperations, _TraceManageOperationsNC {
    public final static long serialVersionUID = 1705821632L;
}
