/*
 * The five site operations as plain methods without the Ice Current parameter.
 */
package com.tortanix.crawler;

public interface _siteOperatorOperationsNC
{
    void addsite(String cid, String home);

    void removesite(String cid);

    String querysite(String cid);

    void reprocess(String cid, String iid, String url);

    String queryReprocess(String cid, String iid, String url);
}
