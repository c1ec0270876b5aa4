/*
 * Declares task and batchtask taking only the biz string.
 */
package com.tortanix.crawler;

public interface _ScheduleServerOperationsNC
{
    String task(String biz);

    String batchtask(String biz);
}
