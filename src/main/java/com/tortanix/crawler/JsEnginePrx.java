/*
 * Client-side view of a remote engine with two operations that each take one string and return a
 * string. Each operation has a blocking form, begin_ forms that start the call and return an
 * Ice.AsyncResult, and an end_ form that waits on that result and yields the string. The overloads
 * differ only by an optional per-call context map and by the callback kind: a generic Ice.Callback
 * or the typed Callback_JsEngine_ class.
 */
package com.tortanix.crawler;

public interface JsEnginePrx extends Ice.ObjectPrx
{
    public String parsePage(String context);

    /**
     * A context passed here counts as explicit even when it is null, and the implementation then
     * sends an empty context.
     */
    public String parsePage(String context, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_parsePage(String context);

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_parsePage(String context, Ice.Callback __cb);

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_parsePage(String context, Callback_JsEngine_parsePage __cb);

    public Ice.AsyncResult begin_parsePage(String context, java.util.Map<String, String> __ctx, Callback_JsEngine_parsePage __cb);

    /**
     * Takes the AsyncResult returned by a begin_parsePage call on this same proxy, and blocks
     * until the reply arrives.
     */
    public String end_parsePage(Ice.AsyncResult __result);

    public String getAjaxRequest(String id);

    public String getAjaxRequest(String id, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getAjaxRequest(String id);

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getAjaxRequest(String id, Ice.Callback __cb);

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getAjaxRequest(String id, Callback_JsEngine_getAjaxRequest __cb);

    public Ice.AsyncResult begin_getAjaxRequest(String id, java.util.Map<String, String> __ctx, Callback_JsEngine_getAjaxRequest __cb);

    /**
     * Takes the AsyncResult returned by a begin_getAjaxRequest call on this same proxy, and blocks
     * until the reply arrives.
     */
    public String end_getAjaxRequest(Ice.AsyncResult __result);
}
