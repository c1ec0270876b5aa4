/*
 * Client proxy for the remote UrlHandle object, with four operations: normalize, normalizeExt and
 * queryRule each return a string, and reloadRule returns nothing. Each operation is offered as a
 * blocking call, as a begin_ method that starts the request and returns an Ice.AsyncResult, and as
 * an end_ method that takes that result and yields the outcome. Callers must pass each AsyncResult
 * to the end_ method of the same operation. The typed Callback_UrlHandle classes make that end_
 * call inside their __completed method.
 */
package com.tortanix.crawler;

public interface UrlHandlePrx extends Ice.ObjectPrx
{
    public String normalize(String baseurl, String url, String cat);

    /**
     * The __ctx map is sent as the Ice request context along with the arguments.
     */
    public String normalize(String baseurl, String url, String cat, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat);

    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat, java.util.Map<String, String> __ctx);

    /**
     * With a generic Ice.Callback, the caller's code must call end_normalize itself; the typed
     * overloads below make that call and pass the string to response.
     */
    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat, Ice.Callback __cb);

    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat, Callback_UrlHandle_normalize __cb);

    public Ice.AsyncResult begin_normalize(String baseurl, String url, String cat, java.util.Map<String, String> __ctx, Callback_UrlHandle_normalize __cb);

    /**
     * Waits for the request started by begin_normalize if it has not finished, then returns its
     * string or throws its failure.
     */
    public String end_normalize(Ice.AsyncResult __result);

    public String normalizeExt(String qname, String lang, String baseurl, String url);

    public String normalizeExt(String qname, String lang, String baseurl, String url, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url, Ice.Callback __cb);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url, Callback_UrlHandle_normalizeExt __cb);

    public Ice.AsyncResult begin_normalizeExt(String qname, String lang, String baseurl, String url, java.util.Map<String, String> __ctx, Callback_UrlHandle_normalizeExt __cb);

    public String end_normalizeExt(Ice.AsyncResult __result);

    public String queryRule(String qname);

    public String queryRule(String qname, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryRule(String qname);

    public Ice.AsyncResult begin_queryRule(String qname, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryRule(String qname, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryRule(String qname, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryRule(String qname, Callback_UrlHandle_queryRule __cb);

    public Ice.AsyncResult begin_queryRule(String qname, java.util.Map<String, String> __ctx, Callback_UrlHandle_queryRule __cb);

    public String end_queryRule(Ice.AsyncResult __result);

    /**
     * Returns nothing, so its typed callback extends Ice.OnewayCallback and has no response value.
     */
    public void reloadRule(String qname);

    public void reloadRule(String qname, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reloadRule(String qname);

    public Ice.AsyncResult begin_reloadRule(String qname, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reloadRule(String qname, Ice.Callback __cb);

    public Ice.AsyncResult begin_reloadRule(String qname, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_reloadRule(String qname, Callback_UrlHandle_reloadRule __cb);

    public Ice.AsyncResult begin_reloadRule(String qname, java.util.Map<String, String> __ctx, Callback_UrlHandle_reloadRule __cb);

    /**
     * Still needed after begin_reloadRule to learn whether the request failed, since no value
     * comes back.
     */
    public void end_reloadRule(Ice.AsyncResult __result);
}
