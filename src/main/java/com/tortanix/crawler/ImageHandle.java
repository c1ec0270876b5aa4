/*
 * Joins Ice.Object with the two ImageHandle operations interfaces for servants.
 */
package com.tortanix.crawler;

public interface ImageHandle extends Ice.Object, _ImageHandleOperations,
		_ImageHandleOperationsNC {
}
