/*
 * Servant operations that also receive the Ice.Current describing each dispatched call.
 */
package com.tortanix.crawler;

public interface _JsEngineOperations
{
    String parsePage(String context, Ice.Current __current);

    String getAjaxRequest(String id, Ice.Current __current);
}
