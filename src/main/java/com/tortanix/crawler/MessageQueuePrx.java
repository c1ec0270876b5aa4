/*
 * Client-side proxy interface for six remote queue operations, each returning a String. Every
 * operation comes in a blocking form, a begin_ form that returns an Ice.AsyncResult at once, and
 * an end_ form that takes that AsyncResult and yields the reply. The blocking and begin_ forms
 * each have an overload that adds a request context map, and some begin_ overloads also accept a
 * generic Ice.Callback or an operation-specific callback class.
 */
package com.tortanix.crawler;

public interface MessageQueuePrx extends Ice.ObjectPrx
{
    /**
     * Blocks until the addItem reply arrives and returns it; the three arguments are sent as
     * given.
     */
    public String addItem(String quename, String data, long timeout);

    /**
     * Same as the previous overload, but __ctx is sent along as the request context for this one
     * call.
     */
    public String addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    /**
     * Starts addItem without waiting; the returned AsyncResult must later be passed to end_addItem
     * to obtain the reply or see the failure.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout);

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    /**
     * With a generic Ice.Callback, completion is reported to that object, and the code handling it
     * calls end_addItem to get the reply.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, Ice.Callback __cb);

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * The typed callback calls end_addItem itself in __completed and forwards the string to
     * response or the Ice local error to exception.
     */
    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, Callback_MessageQueue_addItem __cb);

    public Ice.AsyncResult begin_addItem(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItem __cb);

    /**
     * Waits for the call started by a begin_addItem overload and returns its string reply; an Ice
     * local error surfaces here as a thrown exception.
     */
    public String end_addItem(Ice.AsyncResult __result);

    /**
     * addItemAtHead mirrors addItem overload for overload: same arguments and String reply, with
     * its own typed callback and end_addItemAtHead.
     */
    public String addItemAtHead(String quename, String data, long timeout);

    public String addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, Ice.Callback __cb);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, Callback_MessageQueue_addItemAtHead __cb);

    public Ice.AsyncResult begin_addItemAtHead(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItemAtHead __cb);

    public String end_addItemAtHead(Ice.AsyncResult __result);

    /**
     * addItems follows the same pattern and argument list as addItem, with end_addItems completing
     * its asynchronous forms.
     */
    public String addItems(String quename, String data, long timeout);

    public String addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, Ice.Callback __cb);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, Callback_MessageQueue_addItems __cb);

    public Ice.AsyncResult begin_addItems(String quename, String data, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_addItems __cb);

    public String end_addItems(Ice.AsyncResult __result);

    /**
     * getItem takes only quename and timeout, with no data argument; otherwise its blocking,
     * begin_ and end_ forms work as for addItem.
     */
    public String getItem(String quename, long timeout);

    public String getItem(String quename, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getItem(String quename, long timeout);

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getItem(String quename, long timeout, Ice.Callback __cb);

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getItem(String quename, long timeout, Callback_MessageQueue_getItem __cb);

    public Ice.AsyncResult begin_getItem(String quename, long timeout, java.util.Map<String, String> __ctx, Callback_MessageQueue_getItem __cb);

    public String end_getItem(Ice.AsyncResult __result);

    /**
     * getQueueLength takes just quename, with no timeout or data; its reply is a String rather
     * than a numeric type, and end_getQueueLength completes the async forms.
     */
    public String getQueueLength(String quename);

    public String getQueueLength(String quename, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getQueueLength(String quename);

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getQueueLength(String quename, Ice.Callback __cb);

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getQueueLength(String quename, Callback_MessageQueue_getQueueLength __cb);

    public Ice.AsyncResult begin_getQueueLength(String quename, java.util.Map<String, String> __ctx, Callback_MessageQueue_getQueueLength __cb);

    public String end_getQueueLength(Ice.AsyncResult __result);

    /**
     * getQueueSize has the same single-argument shape as getQueueLength and also returns a String.
     */
    public String getQueueSize(String quename);

    public String getQueueSize(String quename, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getQueueSize(String quename);

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getQueueSize(String quename, Ice.Callback __cb);

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getQueueSize(String quename, Callback_MessageQueue_getQueueSize __cb);

    public Ice.AsyncResult begin_getQueueSize(String quename, java.util.Map<String, String> __ctx, Callback_MessageQueue_getQueueSize __cb);

    /**
     * This is the method Callback_MessageQueue_getQueueSize calls when the request completes.
     */
    public String end_getQueueSize(Ice.AsyncResult __result);
}
