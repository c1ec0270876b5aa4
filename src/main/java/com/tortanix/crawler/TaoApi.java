/*
 * Servant type: joins Ice.Object with both TaoApi operations interfaces.
 */
package com.tortanix.crawler;

public interface TaoApi extends Ice.Object, _TaoApiOperations, _TaoApiOperationsNC {
}
