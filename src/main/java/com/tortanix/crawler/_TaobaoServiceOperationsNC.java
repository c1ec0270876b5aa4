/*
 * The queryData operation as a plain method without the Ice Current parameter.
 */
package com.tortanix.crawler;

public interface _TaobaoServiceOperationsNC
{
    String queryData(String node);
}
