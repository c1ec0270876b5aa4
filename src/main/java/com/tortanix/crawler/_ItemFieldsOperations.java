/*
 * Servant contract for update, which also receives the request's Ice.Current.
 */
package com.tortanix.crawler;

public interface _ItemFieldsOperations
{
    int update(String bizName, String params, String itemId, Ice.Current __current);
}
