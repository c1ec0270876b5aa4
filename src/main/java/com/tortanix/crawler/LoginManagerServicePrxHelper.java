/*
 * Implements the client proxy by sending each call through a delegate taken from the Ice base
 * class. Each public operation forwards to a private variant, flagged with whether the caller
 * passed a context. That variant fetches the delegate, casts it to _LoginManagerServiceDel and
 * invokes it inside a loop. The loop ends only when the call returns or a base-class handler
 * throws, so local failures lead to retries as those handlers decide. The class also supplies
 * checked and unchecked casts from a plain ObjectPrx, the two delegate factories the base class
 * uses, and stream read and write of this proxy type.
 */
package com.tortanix.crawler;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public final class LoginManagerServicePrxHelper extends ObjectPrxHelperBase implements LoginManagerServicePrx
{
    @Override
    public String getLoginInfo(String cid)
    {
        // A null context with false means the caller gave none, so Ice applies the proxy's own
        // default context instead of an empty one.
        return getLoginInfo(cid, null, false);
    }
    
    @Override
    public String getLoginInfo(String cid, Map<String, String> __ctx)
    {
        return getLoginInfo(cid, __ctx, true);
    }
    
    /**
     * Returns the string the server replies with, or lets an exception escape once the base-class
     * handlers stop retrying.
     */
    private String getLoginInfo(String cid, Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicitly passed null is turned into the empty context, so the proxy default is not
        // used in its place.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }            
        // The retry count survives across loop passes; __handleException receives it and returns
        // the updated value.
        int __cnt = 0;
        while(true)
        {
            // Reset on each pass so that the handlers are given the delegate from this attempt, or
            // null if fetching it failed.
            _ObjectDel __delBase = null;
            try
            {
                // The call needs a reply value, so a proxy that is not twoway is rejected before
                // any delegate is fetched.
                __checkTwowayOnly("getLoginInfo");
                __delBase = __getDelegate(false);
                _LoginManagerServiceDel __del = (_LoginManagerServiceDel)__delBase;
                return __del.getLoginInfo(cid, __ctx);
            }
            catch(LocalExceptionWrapper __ex)
            {
                // This wrapper path does not touch __cnt, so such failures are not counted against
                // the retry limit here.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                // The handler either rethrows, ending the loop, or returns a count, and the loop
                // tries again.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    @Override
    public void queryAccount(String cid, String queryCondition)
    {
        queryAccount(cid, queryCondition, null, false);
    }
    
    @Override
    public void queryAccount(String cid, String queryCondition, Map<String, String> __ctx)
    {
        queryAccount(cid, queryCondition, __ctx, true);
    }
    
    /**
     * Follows the same loop as getLoginInfo, but has no twoway check, so this void call can also
     * go through a oneway proxy.
     */
    private void queryAccount(String cid, String queryCondition, Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }            
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate(false);
                _LoginManagerServiceDel __del = (_LoginManagerServiceDel)__delBase;
                __del.queryAccount(cid, queryCondition, __ctx);
                // An explicit return is needed because the loop has no other normal exit.
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    @Override
    public void releaseLoginInfo(String cid, String userId, String flag)
    {
        releaseLoginInfo(cid, userId, flag, null, false);
    }
    
    @Override
    public void releaseLoginInfo(String cid, String userId, String flag, Map<String, String> __ctx)
    {
        releaseLoginInfo(cid, userId, flag, __ctx, true);
    }
    
    /**
     * Follows the same context and retry handling as queryAccount.
     */
    private void releaseLoginInfo(String cid, String userId, String flag, Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }            
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate(false);
                _LoginManagerServiceDel __del = (_LoginManagerServiceDel)__delBase;
                __del.releaseLoginInfo(cid, userId, flag, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    @Override
    public void updateAccount(String cid, String key, String data)
    {
        updateAccount(cid, key, data, null, false);
    }
    
    @Override
    public void updateAccount(String cid, String key, String data, Map<String, String> __ctx)
    {
        updateAccount(cid, key, data, __ctx, true);
    }
    
    /**
     * Follows the same context and retry handling as queryAccount.
     */
    private void updateAccount(String cid, String key, String data, Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }            
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate(false);
                _LoginManagerServiceDel __del = (_LoginManagerServiceDel)__delBase;
                __del.updateAccount(cid, key, data, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }
    
    /**
     * A null input gives null. A proxy that already implements the interface is returned as-is
     * with no remote call. Otherwise the server is asked through ice_isA, and the result is a copy
     * wrapped in this helper, or null if the server says no.
     */
    public static LoginManagerServicePrx checkedCast(ObjectPrx __obj)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (LoginManagerServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::LoginManagerService"))
                {
                    LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * Same as the single-argument cast, except that the context is sent with the ice_isA request.
     */
    public static LoginManagerServicePrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (LoginManagerServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::LoginManagerService", __ctx))
                {
                    LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * ice_facet always yields a new proxy, so this version skips the local cast and always asks
     * the server. A missing facet produces null instead of an exception.
     */
    public static LoginManagerServicePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::LoginManagerService"))
                {
                    LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    /**
     * Facet cast that sends the given context with the remote type check.
     */
    public static LoginManagerServicePrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::LoginManagerService", __ctx))
                {
                    LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    /**
     * No remote check is made: any proxy that is not already of this type is wrapped as-is. A
     * wrong target only shows up later, when an operation is invoked.
     */
    public static LoginManagerServicePrx uncheckedCast(ObjectPrx __obj)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (LoginManagerServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }
    
    /**
     * Always wraps the facet proxy without casting or asking the server. Null input still gives
     * null.
     */
    public static LoginManagerServicePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        LoginManagerServicePrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            LoginManagerServicePrxHelper __h = new LoginManagerServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * Factory the base class uses for a delegate that marshals calls over a connection.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _LoginManagerServiceDelM();
    }
    
    /**
     * Factory the base class uses for a direct delegate when the target object is collocated.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _LoginManagerServiceDelD();
    }
    
    public static void __write(BasicStream __os, LoginManagerServicePrx v)
    {
        __os.writeProxy(v);
    }
    
    /**
     * A null proxy on the stream comes back as null. Anything else is wrapped without a type
     * check, as in uncheckedCast.
     */
    public static LoginManagerServicePrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            LoginManagerServicePrxHelper result = new LoginManagerServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
