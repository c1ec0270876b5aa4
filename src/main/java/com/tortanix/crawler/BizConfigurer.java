/*
 * Server-side type joining Ice.Object with both operation interfaces; declares nothing itself.
 */
package com.tortanix.crawler;

public interface BizConfigurer extends Ice.Object, _BizConfigurerOperations, _BizConfigurerOperationsNC
{
}
