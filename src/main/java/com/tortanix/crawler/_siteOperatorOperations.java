/*
 * Servant contract for the five site operations, where an implementation receives, with each call,
 * the Ice Current holding the request's identity, operation name and context.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _siteOperatorOperations
{
    void addsite(String _cb_cid, String _cb_home, Current __current);

    void removesite(String _cb_cid, Current __current);

    String querysite(String _cb_cid, Current __current);

    void reprocess(String _cb_cid, String _cb_iid, String _cb_url, Current __current);

    String queryReprocess(String _cb_cid, String _cb_iid, String _cb_url, Current __current);
}
