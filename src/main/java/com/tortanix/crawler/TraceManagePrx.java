/*
 * Client proxy for the crawler trace service: addTraceTask creates a trace, and its returned ID is
 * used by reportTraceData and queryTraceData, while queryTraceList searches by a JSON string. Each
 * operation has a blocking form, a form with a request context map, and begin_ forms returning an
 * Ice.AsyncResult that must be passed to the matching end_ method to get the result or failure.
 */
package com.tortanix.crawler;

/*
 * 爬虫调用追踪
 */
public interface TraceManagePrx extends Ice.ObjectPrx {
    /**
     * 添加追踪查询任务
     *
     * @param addTraceTaskReq 任务基本信息
     * @return 返回任务标识
     */
    String addTraceTask(String addTraceTaskReq);

    String addTraceTask(String addTraceTaskReq, java.util.Map<String, String> __ctx);

    /**
     * Starts the call without blocking; the task ID is read later by passing the returned result
     * to end_addTraceTask.
     */
    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq);

    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq,
                                       java.util.Map<String, String> __ctx);

    /**
     * With a generic Ice.Callback the handler must itself call end_addTraceTask on the result to
     * get the ID.
     */
    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq, Ice.Callback __cb);

    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq,
                                       java.util.Map<String, String> __ctx,
                                       Ice.Callback __cb);

    /**
     * Callback_TraceManage_addTraceTask calls end_addTraceTask for the caller and passes the ID to
     * response.
     */
    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq,
                                       Callback_TraceManage_addTraceTask __cb);

    Ice.AsyncResult begin_addTraceTask(String addTraceTaskReq,
                                       java.util.Map<String, String> __ctx,
                                       Callback_TraceManage_addTraceTask __cb);

    /**
     * Waits until the call started by a begin_addTraceTask overload completes, then returns the
     * task ID or throws its failure.
     */
    String end_addTraceTask(Ice.AsyncResult __result);

    /**
     * 上报某个时刻，各项数据状态时间等 如:上报 ”已发出请求“、”开始解析数据”、”完成一个图片下载” 等等
     *
     * @param traceId  TraceManagePrx.addTraceTask 返回的ID
     * @param taskId   任务号
     * @param key      上报的key，任务内唯一
     * @param dataJson 上报的数据，json格式
     */
    void reportTraceData(String traceId, String taskId, String key, String dataJson);

    void reportTraceData(String traceId, String taskId, String key, String dataJson, java.util.Map<String, String> __ctx);

    /**
     * The result carries no value, so end_reportTraceData only confirms completion or throws.
     */
    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson);

    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson, java.util.Map<String, String> __ctx);

    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson, Ice.Callback __cb);

    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    /**
     * Callback_TraceManage_reportTraceData is a one-way callback, as there is no return value to
     * deliver.
     */
    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson, Callback_TraceManage_reportTraceData __cb);

    Ice.AsyncResult begin_reportTraceData(String traceId, String taskId, String key, String dataJson, java.util.Map<String, String> __ctx, Callback_TraceManage_reportTraceData __cb);

    void end_reportTraceData(Ice.AsyncResult __result);

    /**
     * 根据追踪id和key返回单个上报结果
     */
    String queryTraceData(String traceId, String key);

    String queryTraceData(String traceId, String key, java.util.Map<String, String> __ctx);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key, java.util.Map<String, String> __ctx);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key, Ice.Callback __cb);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key, Callback_TraceManage_queryTraceData __cb);

    Ice.AsyncResult begin_queryTraceData(String traceId, String key, java.util.Map<String, String> __ctx, Callback_TraceManage_queryTraceData __cb);

    /**
     * Returns the string reported under the given trace ID and key, taken from the matching
     * begin_queryTraceData call.
     */
    String end_queryTraceData(Ice.AsyncResult __result);

    /**
     * 根据参数查询trace list json
     */
    String queryTraceList(String json);

    String queryTraceList(String json, java.util.Map<String, String> __ctx);

    Ice.AsyncResult begin_queryTraceList(String json);

    Ice.AsyncResult begin_queryTraceList(String json, java.util.Map<String, String> __ctx);

    Ice.AsyncResult begin_queryTraceList(String json, Ice.Callback __cb);

    Ice.AsyncResult begin_queryTraceList(String json, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    Ice.AsyncResult begin_queryTraceList(String json, Callback_TraceManage_queryTraceList __cb);

    Ice.AsyncResult begin_queryTraceList(String json, java.util.Map<String, String> __ctx, Callback_TraceManage_queryTraceList __cb);

    /**
     * Collects the list from a begin_queryTraceList call; each begin_ result must reach the end_
     * method of its own operation.
     */
    String end_queryTraceList(Ice.AsyncResult __result);
}
