/*
 * Client proxy interface with getConfig and setConfig, each taking strings keyed by business name
 * and returning a String; every operation also has an overload that takes an explicit context map.
 */
package com.tortanix.crawler;

public interface BizConfigurerPrx extends Ice.ObjectPrx
{
    public String getConfig(String bizName, String configNames);
    public String getConfig(String bizName, String configNames, java.util.Map<String, String> __ctx);
    public String setConfig(String bizName, String configName, String configData);
    public String setConfig(String bizName, String configName, String configData, java.util.Map<String, String> __ctx);
}
