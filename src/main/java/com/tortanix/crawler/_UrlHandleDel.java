/*
 * Delegate contract for the UrlHandle operations: querying and reloading a rule by user name, and
 * two normalize variants where the extended one also takes a user. Each call carries a request
 * context map and may throw a LocalExceptionWrapper.
 */
package com.tortanix.crawler;

import java.util.Map;

public interface _UrlHandleDel extends Ice._ObjectDel
{
    String queryRule(String _cb_uname, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reloadRule(String _cb_uname, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String normalize(String _cb_host, String _cb_site, String _cb_pagetype, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String normalizeExt(String _cb_host, String _cb_site, String _cb_pagetype, String _cb_user, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
