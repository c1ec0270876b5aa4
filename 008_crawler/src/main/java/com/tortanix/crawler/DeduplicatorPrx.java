/*
 * Client-side Ice proxy for the deduplicator, with five operations: isDuplicate, areDuplicate,
 * removeKey, removeKeys and reset. Each has a blocking form and a begin_/end_ pair, where begin_
 * returns an Ice.AsyncResult that the matching end_ method turns into the result or the failure.
 * Overloads add an optional context map and a generic or typed callback.
 */
package com.tortanix.crawler;

public interface DeduplicatorPrx extends Ice.ObjectPrx
{
    public String isDuplicate(String key, boolean withHit);

    /**
     * The __ctx map is sent as the Ice request context for this call only.
     */
    public String isDuplicate(String key, boolean withHit, java.util.Map<String, String> __ctx);

    /**
     * Returns at once; pass the returned AsyncResult to end_isDuplicate to wait for and read the
     * result.
     */
    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit);

    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit, Ice.Callback __cb);

    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * The typed callback calls end_isDuplicate for the caller and passes the String to its
     * response method.
     */
    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit, Callback_Deduplicator_isDuplicate __cb);

    public Ice.AsyncResult begin_isDuplicate(String key, boolean withHit, java.util.Map<String, String> __ctx, Callback_Deduplicator_isDuplicate __cb);

    /**
     * Blocks until the call finishes, then returns its String or throws its failure.
     */
    public String end_isDuplicate(Ice.AsyncResult __result);

    /**
     * Same pattern as isDuplicate, but it takes the keys as one String and answers with one
     * String.
     */
    public String areDuplicate(String keys, boolean withHit);

    public String areDuplicate(String keys, boolean withHit, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit, Ice.Callback __cb);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit, Callback_Deduplicator_areDuplicate __cb);

    public Ice.AsyncResult begin_areDuplicate(String keys, boolean withHit, java.util.Map<String, String> __ctx, Callback_Deduplicator_areDuplicate __cb);

    public String end_areDuplicate(Ice.AsyncResult __result);

    /**
     * removeKey is the only operation here that answers with an int, and its typed callback
     * receives that value through response(int).
     */
    public int removeKey(String key);

    public int removeKey(String key, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeKey(String key);

    public Ice.AsyncResult begin_removeKey(String key, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeKey(String key, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeKey(String key, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeKey(String key, Callback_Deduplicator_removeKey __cb);

    public Ice.AsyncResult begin_removeKey(String key, java.util.Map<String, String> __ctx, Callback_Deduplicator_removeKey __cb);

    public int end_removeKey(Ice.AsyncResult __result);

    /**
     * removeKeys follows removeKey but takes a keys String and returns a String instead of an int.
     */
    public String removeKeys(String keys);

    public String removeKeys(String keys, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeKeys(String keys);

    public Ice.AsyncResult begin_removeKeys(String keys, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeKeys(String keys, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeKeys(String keys, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeKeys(String keys, Callback_Deduplicator_removeKeys __cb);

    public Ice.AsyncResult begin_removeKeys(String keys, java.util.Map<String, String> __ctx, Callback_Deduplicator_removeKeys __cb);

    public String end_removeKeys(Ice.AsyncResult __result);

    /**
     * reset takes no arguments and returns nothing, and its typed callback extends
     * Ice.OnewayCallback, which has no response value.
     */
    public void reset();

    public void reset(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reset();

    public Ice.AsyncResult begin_reset(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reset(Ice.Callback __cb);

    public Ice.AsyncResult begin_reset(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_reset(Callback_Deduplicator_reset __cb);

    public Ice.AsyncResult begin_reset(java.util.Map<String, String> __ctx, Callback_Deduplicator_reset __cb);

    /**
     * Still call end_reset after begin_reset to find out whether the call failed.
     */
    public void end_reset(Ice.AsyncResult __result);
}
