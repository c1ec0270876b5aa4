/*
 * The normalize operation as a plain method without the Ice Current parameter.
 */
package com.tortanix.crawler;

public interface _UrlNormalizerOperationsNC
{
    String normalize(String url, String protocol, String location, String pagetype, boolean isrss);
}
