/*
 * Full servant type: an Ice object that offers the site operations both with and without the Ice
 * Current.
 */
package com.tortanix.crawler;

public interface siteOperator extends Ice.Object, _siteOperatorOperations, _siteOperatorOperationsNC
{
}
