/*
 * Server-side operations, each receiving the Ice Current, which carries per-request details such
 * as the context and the target identity.
 */
package com.tortanix.crawler;

import Ice.Current;

public interface _LoginManagerServiceOperations
{
    void releaseLoginInfo(String cid, String userId, String flag, Current __current);

    String getLoginInfo(String cid, Current __current);

    void updateAccount(String cid, String key, String data, Current __current);

    void queryAccount(String cid, String queryCondition, Current __current);
}
