/*
 * Server-side servant type that joins the Ice base object with both sets of operation methods.
 */
package com.tortanix.crawler;

import Ice.Object;

public interface LoginManagerService extends _LoginManagerServiceOperations, Object,
        _LoginManagerServiceOperationsNC
{
}
