/*
 * The four URL operations of _UrlHandleOperations, each without its trailing Ice.Current
 * parameter.
 */
package com.tortanix.crawler;

public interface _UrlHandleOperationsNC
{
    String normalize(String cid, String curl, String fromurl);

    String normalizeExt(String cid, String curl, String fromurl, String pageType);

    String queryRule(String cid);

    void reloadRule(String cid);
}
