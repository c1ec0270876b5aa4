/*
 * The same two operations without the Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _JsEngineOperationsNC
{
    String parsePage(String context);

    String getAjaxRequest(String id);
}
