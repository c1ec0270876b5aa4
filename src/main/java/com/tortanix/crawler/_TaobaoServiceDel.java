/*
 * Delegate contract that sends queryData with a request context and reports transport failures as
 * a LocalExceptionWrapper.
 */
package com.tortanix.crawler;

import java.util.Map;

public interface _TaobaoServiceDel extends Ice._ObjectDel
{
    String queryData(String _cb_node, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
