/*
 * Declares the five Deduplicator operations a servant implements, each receiving the Ice Current
 * that describes the call.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _DeduplicatorOperations
{
    String isDuplicate(String key, boolean bAdd, Current __current);

    String areDuplicate(String keys, boolean bAdd, Current __current);

    int removeKey(String key, Current __current);

    String removeKeys(String keys, Current __current);

    void reset(Current __current);
}
