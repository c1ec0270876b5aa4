/*
 * The same servant operations, without the Ice.Current argument.
 */
package com.tortanix.crawler;

public interface _DataOperatorOperationsNC
{
    int saveData(String attr, String data);

    String queryData(String key, String timestamp);
}
