/*
 * Delegate contract for the five-argument normalize call, which carries a request context and
 * reports transport failures as a LocalExceptionWrapper for the calling proxy to handle.
 */
package com.tortanix.crawler;

import java.util.Map;

public interface _UrlNormalizerDel extends Ice._ObjectDel
{
    String normalize(String _cb_url, String _cb_protocol, String _cb_location, String _cb_pagetype, boolean _cb_isrss, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
