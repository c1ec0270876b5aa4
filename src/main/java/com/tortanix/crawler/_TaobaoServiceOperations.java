/*
 * Servant contract for queryData, receiving the Ice Current of each request.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _TaobaoServiceOperations
{
    String queryData(String _cb_node, Current __current);
}
