/*
 * Joins Ice.Object with the two ItemFields operations interfaces for servants.
 */
package com.tortanix.crawler;

public interface ItemFields extends Ice.Object, _ItemFieldsOperations,
		_ItemFieldsOperationsNC {
}
