/*
 * Contract the proxy helper calls for each attempt. Every operation takes an explicit context map,
 * and a LocalExceptionWrapper it throws is routed by the helper to __handleExceptionWrapper.
 */
package com.tortanix.crawler;

import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _LoginManagerServiceDel extends _ObjectDel
{
    void releaseLoginInfo(String cid, String userId, String flag, Map<String, String> __ctx) throws LocalExceptionWrapper;

    String getLoginInfo(String cid, Map<String, String> __ctx) throws LocalExceptionWrapper;

    void updateAccount(String cid, String key, String data, Map<String, String> __ctx) throws LocalExceptionWrapper;

    void queryAccount(String cid, String queryCondition, Map<String, String> __ctx) throws LocalExceptionWrapper;
}
