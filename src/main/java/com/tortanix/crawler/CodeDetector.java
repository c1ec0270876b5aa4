/*
 * Server-side type joining Ice.Object with both operation interfaces; declares nothing itself.
 */
package com.tortanix.crawler;

public interface CodeDetector extends Ice.Object, _CodeDetectorOperations, _CodeDetectorOperationsNC
{
}
