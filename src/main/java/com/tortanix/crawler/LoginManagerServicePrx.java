/*
 * Declares the client proxy for the login manager service. It has four remote calls, each in two
 * overloads: one without a request context and one with a per-call context map sent along with the
 * arguments.
 */
package com.tortanix.crawler;

import Ice.ObjectPrx;

import java.util.Map;

public interface LoginManagerServicePrx extends ObjectPrx
{
    public void releaseLoginInfo(String cid, String userId, String flag);

    public void releaseLoginInfo(String cid, String userId, String flag, Map<String, String> __ctx);

    public String getLoginInfo(String cid);

    public String getLoginInfo(String cid, Map<String, String> __ctx);

    public void updateAccount(String cid, String key, String data);

    public void updateAccount(String cid, String key, String data, Map<String, String> __ctx);

    public void queryAccount(String cid, String queryCondition);

    public void queryAccount(String cid, String queryCondition, Map<String, String> __ctx);
}
