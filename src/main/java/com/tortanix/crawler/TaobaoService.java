/*
 * Servant-side type joining Ice.Object with both TaobaoService operation interfaces.
 */
package com.tortanix.crawler;

public interface TaobaoService extends Ice.Object, _TaobaoServiceOperations, _TaobaoServiceOperationsNC
{
}
