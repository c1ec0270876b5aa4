/*
 * Adds no members; joins Ice.Object with both alarm operation interfaces.
 */
package com.tortanix.crawler;

public interface AlarmService extends Ice.Object, _AlarmServiceOperations, _AlarmServiceOperationsNC
{
}
