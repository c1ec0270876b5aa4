/*
 * Declares getConfig and setConfig without an Ice.Current parameter.
 */
package com.tortanix.crawler;

public interface _BizConfigurerOperationsNC
{
    String getConfig(String type, String bizName);

    String setConfig(String type, String bizName, String content);
}
