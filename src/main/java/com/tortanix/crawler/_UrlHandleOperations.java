/*
 * Servant-side URL handling operations; each takes the request's Ice.Current last, and all but
 * reloadRule return a String.
 */
package com.tortanix.crawler;

public interface _UrlHandleOperations
{
    String normalize(String cid, String curl, String fromurl, Ice.Current __current);

    String normalizeExt(String cid, String curl, String fromurl, String pageType, Ice.Current __current);

    String queryRule(String cid, Ice.Current __current);

    void reloadRule(String cid, Ice.Current __current);
}
