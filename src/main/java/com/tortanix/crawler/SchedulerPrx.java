/*
 * Client-side handle to a remote Scheduler, with seven task operations that take and return
 * Strings, each offered three ways. The plain method blocks until the reply arrives. begin_ starts
 * the call and returns an Ice.AsyncResult at once. end_ takes that AsyncResult and returns the
 * String or throws the call's failure. Overloads that take a Map send it as the request context
 * for that call only. Overloads that take an Ice.Callback or the matching Callback_Scheduler_
 * class are notified on completion; the typed ones call end_ themselves in __completed before
 * passing the String to response.
 */
package com.tortanix.crawler;

public interface SchedulerPrx extends Ice.ObjectPrx
{
    /**
     * Sends one taskdata String and returns the scheduler's String reply; the next overload adds a
     * per-request context map.
     */
    public String addTask(String taskdata);

    public String addTask(String taskdata, java.util.Map<String, String> __ctx);

    /**
     * Without a callback, the caller must later pass the returned AsyncResult to end_addTask to
     * get the reply or the exception.
     */
    public Ice.AsyncResult begin_addTask(String taskdata);

    public Ice.AsyncResult begin_addTask(String taskdata, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addTask(String taskdata, Ice.Callback __cb);

    public Ice.AsyncResult begin_addTask(String taskdata, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * With the typed callback, the reply reaches Callback_Scheduler_addTask.response, so the
     * caller does not call end_addTask itself.
     */
    public Ice.AsyncResult begin_addTask(String taskdata, Callback_Scheduler_addTask __cb);

    public Ice.AsyncResult begin_addTask(String taskdata, java.util.Map<String, String> __ctx, Callback_Scheduler_addTask __cb);

    /**
     * Accepts only an AsyncResult from a begin_addTask call on this proxy; the typed callback
     * casts that result's proxy to SchedulerPrx before calling it.
     */
    public String end_addTask(Ice.AsyncResult __result);

    /**
     * Same shapes as addTask, but the single argument is a tasklist String.
     */
    public String addTasks(String tasklist);

    public String addTasks(String tasklist, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addTasks(String tasklist);

    public Ice.AsyncResult begin_addTasks(String tasklist, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_addTasks(String tasklist, Ice.Callback __cb);

    public Ice.AsyncResult begin_addTasks(String tasklist, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_addTasks(String tasklist, Callback_Scheduler_addTasks __cb);

    public Ice.AsyncResult begin_addTasks(String tasklist, java.util.Map<String, String> __ctx, Callback_Scheduler_addTasks __cb);

    /**
     * Pairs with the begin_addTasks overloads; a result from another operation's begin_ does not
     * belong here.
     */
    public String end_addTasks(Ice.AsyncResult __result);

    /**
     * Takes a query condition String; this interface defines the format of neither the condition
     * nor the reply.
     */
    public String queryTask(String queryCondition);

    public String queryTask(String queryCondition, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryTask(String queryCondition);

    public Ice.AsyncResult begin_queryTask(String queryCondition, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryTask(String queryCondition, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryTask(String queryCondition, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryTask(String queryCondition, Callback_Scheduler_queryTask __cb);

    public Ice.AsyncResult begin_queryTask(String queryCondition, java.util.Map<String, String> __ctx, Callback_Scheduler_queryTask __cb);

    public String end_queryTask(Ice.AsyncResult __result);

    /**
     * Identifies the task by taskKey; the reply is a plain String with no typed status.
     */
    public String removeTask(String taskKey);

    public String removeTask(String taskKey, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeTask(String taskKey);

    public Ice.AsyncResult begin_removeTask(String taskKey, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeTask(String taskKey, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeTask(String taskKey, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeTask(String taskKey, Callback_Scheduler_removeTask __cb);

    public Ice.AsyncResult begin_removeTask(String taskKey, java.util.Map<String, String> __ctx, Callback_Scheduler_removeTask __cb);

    public String end_removeTask(Ice.AsyncResult __result);

    /**
     * Both arguments are Strings, taskKey first and taskData second, so swapping them at a call
     * site still compiles.
     */
    public String modifyTask(String taskKey, String taskData);

    public String modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData, Callback_Scheduler_modifyTask __cb);

    public Ice.AsyncResult begin_modifyTask(String taskKey, String taskData, java.util.Map<String, String> __ctx, Callback_Scheduler_modifyTask __cb);

    public String end_modifyTask(Ice.AsyncResult __result);

    /**
     * Looks up by a single key String and returns a String, in the same three call styles as the
     * other operations.
     */
    public String queryTaskQueryParameters(String key);

    public String queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key, Callback_Scheduler_queryTaskQueryParameters __cb);

    public Ice.AsyncResult begin_queryTaskQueryParameters(String key, java.util.Map<String, String> __ctx, Callback_Scheduler_queryTaskQueryParameters __cb);

    public String end_queryTaskQueryParameters(Ice.AsyncResult __result);

    /**
     * Takes cid, then taskKey; the last typed overload reports through
     * Callback_Scheduler_loadTask.
     */
    public String loadTask(String cid, String taskKey);

    public String loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey, Ice.Callback __cb);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey, Callback_Scheduler_loadTask __cb);

    public Ice.AsyncResult begin_loadTask(String cid, String taskKey, java.util.Map<String, String> __ctx, Callback_Scheduler_loadTask __cb);

    /**
     * Completes a begin_loadTask call, blocking until the reply is there, and returns its String
     * or throws its failure.
     */
    public String end_loadTask(Ice.AsyncResult __result);
}
