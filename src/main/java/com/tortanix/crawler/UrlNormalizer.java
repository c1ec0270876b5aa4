/*
 * Servant-side type combining Ice.Object with both UrlNormalizer operation interfaces.
 */
package com.tortanix.crawler;

public interface UrlNormalizer extends Ice.Object, _UrlNormalizerOperations, _UrlNormalizerOperationsNC
{
}
