/*
 * Declares isDuplicate and reset with no Ice.Current; reset takes no arguments.
 */
package com.tortanix.crawler;

public interface _DeduplicatorOperationsNC
{
    String isDuplicate(String data, boolean set);

    void reset();
}
