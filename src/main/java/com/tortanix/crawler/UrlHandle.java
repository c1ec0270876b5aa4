/*
 * Servant-side type combining Ice.Object with both UrlHandle operation interfaces.
 */
package com.tortanix.crawler;

public interface UrlHandle extends Ice.Object, _UrlHandleOperations, _UrlHandleOperationsNC
{
}
