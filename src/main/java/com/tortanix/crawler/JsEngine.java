/*
 * Servant type that joins both operation sets, with and without Ice.Current, to Ice.Object.
 */
package com.tortanix.crawler;

/**
 * API 规范
 **/
public interface JsEngine extends Ice.Object, _JsEngineOperations, _JsEngineOperationsNC
{
    public static final long serialVersionUID = -1255226441L;
}
