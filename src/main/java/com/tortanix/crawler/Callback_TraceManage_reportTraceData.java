/*
 * Callback type for the one-way reportTraceData call, which returns no value.
 */
package com.tortanix.crawler;

public abstract class Callback_TraceManage_reportTraceData extends Ice.OnewayCallback
{
}
