/*
 * Client proxy type: task and batchtask each send a string and return one, optionally with a
 * context.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface ScheduleServerPrx extends ObjectPrx {
    public String task(String taskdata);

    public String task(String taskdata, Map<String, String> __ctx);

    public String batchtask(String taskdata);

    public String batchtask(String taskdata, Map<String, String> __ctx);
}
