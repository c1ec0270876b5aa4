/*
 * Servant type for DataOperator, joining Ice.Object with both operation interfaces.
 */
package com.tortanix.crawler;

public interface DataOperator extends Ice.Object, _DataOperatorOperations, _DataOperatorOperationsNC
{
}
