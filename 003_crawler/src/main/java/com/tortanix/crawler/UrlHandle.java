/*
 * Server-side type that joins Ice.Object with the UrlHandle operation interfaces.
 */
package com.tortanix.crawler;

public interface UrlHandle extends Ice.Object, _UrlHandleOperations, _UrlHandleOperationsNC
{
    public final static long serialVersionUID = 725417441L;
}
