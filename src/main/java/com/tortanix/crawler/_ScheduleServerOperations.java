/*
 * Servant contract for task and batchtask, each receiving Ice.Current.
 */
package com.tortanix.crawler;

public interface _ScheduleServerOperations
{
    String task(String biz, Ice.Current __current);

    String batchtask(String biz, Ice.Current __current);
}
