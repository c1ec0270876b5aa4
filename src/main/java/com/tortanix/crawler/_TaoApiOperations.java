/*
 * Servant contract for queryApi and queryApis, each receiving the Ice Current of the incoming
 * request.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _TaoApiOperations
{
    String queryApi(String _cb_method, Current __current);

    String queryApis(String _cb_method, Current __current);
}
