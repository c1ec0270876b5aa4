/*
 * Client view of a remote siteOperator. Each operation comes in two forms: one without a context,
 * which leaves the proxy's default context in effect, and one that takes an explicit context map,
 * where siteOperatorPrxHelper turns a null map into an empty context. Instances come from the
 * siteOperatorPrxHelper casts.
 */
package com.tortanix.crawler;

import java.util.Map;

public interface siteOperatorPrx extends Ice.ObjectPrx
{
    public void addsite(String _cb_cid, String _cb_home);
    public void addsite(String _cb_cid, String _cb_home, Map<String, String> __ctx);

    public void removesite(String _cb_cid);
    public void removesite(String _cb_cid, Map<String, String> __ctx);

    public String querysite(String _cb_cid);
    public String querysite(String _cb_cid, Map<String, String> __ctx);

    public void reprocess(String _cb_cid, String _cb_iid, String _cb_url);
    public void reprocess(String _cb_cid, String _cb_iid, String _cb_url, Map<String, String> __ctx);

    public String queryReprocess(String _cb_cid, String _cb_iid, String _cb_url);
    public String queryReprocess(String _cb_cid, String _cb_iid, String _cb_url, Map<String, String> __ctx);
}
