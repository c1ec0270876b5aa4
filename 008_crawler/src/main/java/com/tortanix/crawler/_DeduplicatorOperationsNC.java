/*
 * Declares the same five operations as _DeduplicatorOperations, but without the Current parameter.
 */
package com.tortanix.crawler;

public interface _DeduplicatorOperationsNC
{
    String isDuplicate(String key, boolean bAdd);

    String areDuplicate(String keys, boolean bAdd);

    int removeKey(String key);

    String removeKeys(String keys);

    void reset();
}
