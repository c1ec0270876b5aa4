/*
 * Delegate contract behind siteOperatorPrxHelper: the proxy obtains an implementation of it and
 * forwards each of the five site operations, along with the request context. A
 * LocalExceptionWrapper thrown here goes to the proxy's wrapper handler, which decides whether the
 * proxy's loop tries again.
 */
package com.tortanix.crawler;

import java.util.Map;

public interface _siteOperatorDel extends Ice._ObjectDel
{
    void addsite(String _cb_cid, String _cb_home, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void removesite(String _cb_cid, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String querysite(String _cb_cid, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void reprocess(String _cb_cid, String _cb_iid, String _cb_url, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String queryReprocess(String _cb_cid, String _cb_iid, String _cb_url, Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
