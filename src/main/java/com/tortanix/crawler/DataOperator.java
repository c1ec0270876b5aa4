/*
 * Servant type for DataOperator, joining the operations that take an Ice.Current with those that
 * do not.
 */
package com.tortanix.crawler;

public interface DataOperator extends Ice.Object, _DataOperatorOperations, _DataOperatorOperationsNC
{
    static final long serialVersionUID = 1135535344L;
}
