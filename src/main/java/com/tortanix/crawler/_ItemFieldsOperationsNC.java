/*
 * Declares update with its three strings and no Ice.Current.
 */
package com.tortanix.crawler;

public interface _ItemFieldsOperationsNC
{
    int update(String bizName, String params, String itemId);
}
