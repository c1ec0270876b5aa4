/*
 * The same four operations without a Current parameter, for code that needs no per-request
 * information.
 */
package com.tortanix.crawler;

public interface _LoginManagerServiceOperationsNC
{
    void releaseLoginInfo(String cid, String userId, String flag);

    String getLoginInfo(String cid);

    void updateAccount(String cid, String key, String data);

    void queryAccount(String cid, String queryCondition);
}
