/*
 * Typed client proxy for a quota service: it reports an amount consumed under a key and tag,
 * queries the remaining quota as a String, and reloads a key and tag.
 */
package com.tortanix.crawler;

public interface FlowQuotaPrx extends Ice.ObjectPrx
{
    public void reportConsume(String key, String tag, long amount, String comment);
    /**
     * Every operation also has an overload that takes a per-call context map.
     */
    public void reportConsume(String key, String tag, long amount, String comment, java.util.Map<String, String> __ctx);

    public String queryQuota(String key, String category, String tag1, String tag2);
    public String queryQuota(String key, String category, String tag1, String tag2, java.util.Map<String, String> __ctx);

    public void reload(String key, String tag);
    public void reload(String key, String tag, java.util.Map<String, String> __ctx);
}
