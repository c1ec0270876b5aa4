/*
 * Servant operations that receive the Ice.Current describing each call; the collocated delegate
 * calls these.
 */
package com.tortanix.crawler;

public interface _DataOperatorOperations
{
    int saveData(String attr, String data, Ice.Current __current);

    String queryData(String key, String timestamp, Ice.Current __current);
}
