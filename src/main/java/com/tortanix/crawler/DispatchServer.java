/*
 * Servant-side type for the dispatch server, joining Ice.Object with its operations interfaces.
 */
package com.tortanix.crawler;

public interface DispatchServer extends Ice.Object,
                                        _DispatchServerOperations,
                                        _DispatchServerOperationsNC
{
}
