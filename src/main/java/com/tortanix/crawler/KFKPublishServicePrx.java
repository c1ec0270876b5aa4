/*
 * Client interface for putData, with and without a per-call context map.
 */
package com.tortanix.crawler;

public interface KFKPublishServicePrx extends Ice.ObjectPrx
{
    public void putData(String projName, String attrs, String data);

    public void putData(String projName, String attrs, String data, java.util.Map<String, String> __ctx);
}
