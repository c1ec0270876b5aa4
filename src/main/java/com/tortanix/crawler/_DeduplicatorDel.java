/*
 * Declares delegate calls isDuplicate, which takes data and a set flag, and reset, which takes
 * only the context map.
 */
package com.tortanix.crawler;

public interface _DeduplicatorDel extends Ice._ObjectDel
{
    String isDuplicate(String data, boolean set, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reset(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
