/*
 * Joins Ice.Object with the two JsEngine operations interfaces for servants.
 */
package com.tortanix.crawler;

public interface JsEngine extends Ice.Object, _JsEngineOperations,
		_JsEngineOperationsNC {
}
