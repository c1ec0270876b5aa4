/*
 * Client view of Deduplicator, offering isDuplicate and reset, each with or without a request
 * context map.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

public interface DeduplicatorPrx extends ObjectPrx
{
    public String isDuplicate(String links, boolean includeNew);
    public String isDuplicate(String links, boolean includeNew, java.util.Map<String, String> __ctx);
    public void reset();
    public void reset(java.util.Map<String, String> __ctx);
}
