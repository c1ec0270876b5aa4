/*
 * Servant contract for isDuplicate and reset, each receiving Ice.Current.
 */
package com.tortanix.crawler;

public interface _DeduplicatorOperations
{
    String isDuplicate(String data, boolean set, Ice.Current __current);

    void reset(Ice.Current __current);
}
