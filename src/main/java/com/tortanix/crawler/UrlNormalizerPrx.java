/*
 * Client view of UrlNormalizer: a single normalize call with a pageType and urlOnly flag, and an
 * optional context.
 */
package com.tortanix.crawler;

public interface UrlNormalizerPrx extends Ice.ObjectPrx
{
    public String normalize(String cid, String curl, String fromurl, String pageType, boolean urlOnly);
    public String normalize(String cid, String curl, String fromurl, String pageType, boolean urlOnly, java.util.Map<String, String> __ctx);
}
