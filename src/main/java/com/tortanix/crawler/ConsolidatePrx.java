/*
 * Client proxy declaring merge and reload, each taking a file name and returning an int.
 */
package com.tortanix.crawler;

public interface ConsolidatePrx extends Ice.ObjectPrx
{
    public int merge(String fileName);
    public int merge(String fileName, java.util.Map<String, String> __ctx);
    public int reload(String fileName);
    public int reload(String fileName, java.util.Map<String, String> __ctx);
}
