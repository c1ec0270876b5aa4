/*
 * Servant contract for getConfig and setConfig, each receiving the Ice.Current of the request.
 */
package com.tortanix.crawler;

public interface _BizConfigurerOperations
{
    String getConfig(String type, String bizName, Ice.Current __current);

    String setConfig(String type, String bizName, String content, Ice.Current __current);
}
