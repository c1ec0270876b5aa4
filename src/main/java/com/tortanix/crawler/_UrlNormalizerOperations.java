/*
 * Servant contract for normalize, which also receives the Ice Current of the request.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _UrlNormalizerOperations
{
    String normalize(String _cb_url, String _cb_protocol, String _cb_location, String _cb_pagetype, boolean _cb_isrss, Current __current);
}
