/*
 * Joins Ice.Object with the ResourceControl operations, in forms with and without Ice.Current.
 */
package com.tortanix.crawler;

public interface ResourceControl
    extends Ice.Object, _ResourceControlOperations, _ResourceControlOperationsNC
{
    final static long serialVersionUID = -1418932659L;
}
