/*
 * Client view of UrlHandle: three string-returning calls and one void call, each optionally taking
 * a context.
 */
package com.tortanix.crawler;

public interface UrlHandlePrx extends Ice.ObjectPrx
{
    public String normalize(String cid, String curl, String fromurl);
    public String normalize(String cid, String curl, String fromurl, java.util.Map<String, String> __ctx);

    public String normalizeExt(String cid, String curl, String fromurl, String pageType);
    public String normalizeExt(String cid, String curl, String fromurl, String pageType, java.util.Map<String, String> __ctx);

    public String queryRule(String cid);
    public String queryRule(String cid, java.util.Map<String, String> __ctx);

    /**
     * Returns nothing, which is why the helper skips the twoway check for it.
     */
    public void reloadRule(String cid);
    public void reloadRule(String cid, java.util.Map<String, String> __ctx);
}
