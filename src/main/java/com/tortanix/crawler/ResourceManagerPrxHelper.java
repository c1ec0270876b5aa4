/*
 * Typed Ice client proxy for the resource manager, with two string-returning calls, queryResource
 * and saveResource. Each public overload forwards to a private loop. The loop gets a delegate from
 * ObjectPrxHelperBase, returns its reply, and leaves local errors to the base-class handlers,
 * which either allow another pass or throw. The static casts and __read turn a plain ObjectPrx
 * into this type by copying it into a new helper; only checkedCast asks the server first. The
 * helper keeps no state of its own apart from the constant operation names.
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

public final class ResourceManagerPrxHelper extends ObjectPrxHelperBase implements
        ResourceManagerPrx {
    /**
     * Operation name given to __checkTwowayOnly so the refusal can name the call.
     */
    private static final String __queryResource_name = "queryResource";

    /**
     * The no-context form passes null with the flag false, which is the only path on which a null
     * context reaches the delegate.
     */
    public String queryResource(String url) {
        return queryResource(url, null, false);
    }

    public String queryResource(String url, Map<String, String> __ctx) {
        return queryResource(url, __ctx, true);
    }

    /**
     * Runs one pass per attempt. It leaves only by returning the delegate's reply or by a handler
     * throwing, since while(true) has no other exit.
     */
    private String queryResource(String url, Map<String, String> __ctx,
            boolean __explicitCtx) {
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        // Attempt count carried across passes; only __handleException changes it, so
        // wrapper-driven retries leave it as it was.
        int __cnt = 0;
        while (true) {
            _ObjectDel __delBase = null;
            try {
                // queryResource returns a value, so a proxy not in two-way mode is refused here,
                // before any delegate is fetched.
                __checkTwowayOnly(__queryResource_name);
                // Yields either the marshalling delegate for a remote servant or the direct one
                // for a collocated servant, made by __createDelegateM or __createDelegateD below.
                __delBase = __getDelegate(false);
                _ResourceManagerDel __del = (_ResourceManagerDel) __delBase;
                return __del.queryResource(url, __ctx);
            } catch (LocalExceptionWrapper __ex) {
                // The wrapper records whether resending is allowed; the handler throws if it is
                // not, otherwise the loop repeats.
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    private static final String __saveResource_name = "saveResource";

    public String saveResource(String url, String data) {
        return saveResource(url, data, null, false);
    }

    public String saveResource(String url, String data,
            Map<String, String> __ctx) {
        return saveResource(url, data, __ctx, true);
    }

    private String saveResource(String url, String data,
            Map<String, String> __ctx, boolean __explicitCtx) {
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        int __cnt = 0;
        while (true) {
            _ObjectDel __delBase = null;
            try {
                __checkTwowayOnly(__saveResource_name);
                __delBase = __getDelegate(false);
                _ResourceManagerDel __del = (_ResourceManagerDel) __delBase;
                return __del.saveResource(url, data, __ctx);
            } catch (LocalExceptionWrapper __ex) {
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * The cast gives back the input itself, with no network call, when it already implements
     * ResourceManagerPrx. Otherwise ice_isA asks the server, and a new helper copying the proxy's
     * settings is returned only on a yes. A null result therefore means either null input or a
     * different type.
     */
    public static ResourceManagerPrx checkedCast(ObjectPrx __obj) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ResourceManagerPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::ResourceManager")) {
                    ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The context map travels only with the ice_isA request and is unused when the Java cast
     * succeeds.
     */
    public static ResourceManagerPrx checkedCast(ObjectPrx __obj,
            Map<String, String> __ctx) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ResourceManagerPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::ResourceManager", __ctx)) {
                    ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * With a facet name there is no Java-cast shortcut: the facet proxy from ice_facet is always
     * checked remotely, and FacetNotExistException leaves null as the result.
     */
    public static ResourceManagerPrx checkedCast(ObjectPrx __obj, String __facet) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::ResourceManager")) {
                    ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    public static ResourceManagerPrx checkedCast(ObjectPrx __obj, String __facet,
            Map<String, String> __ctx) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::ResourceManager", __ctx)) {
                    ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    /**
     * No server contact: a typed proxy comes back as is, and an untyped one is wrapped unverified.
     */
    public static ResourceManagerPrx uncheckedCast(ObjectPrx __obj) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ResourceManagerPrx) __obj;
            } catch (ClassCastException ex) {
                ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a fresh helper around the facet proxy without checking that the facet exists.
     */
    public static ResourceManagerPrx uncheckedCast(ObjectPrx __obj, String __facet) {
        ResourceManagerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ResourceManagerPrxHelper __h = new ResourceManagerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The base class calls these two factories when it needs a delegate: M for marshalled remote
     * calls, D for direct calls to a collocated servant.
     */
    protected _ObjectDelM __createDelegateM() {
        return new _ResourceManagerDelM();
    }

    protected _ObjectDelD __createDelegateD() {
        return new _ResourceManagerDelD();
    }

    public static void __write(BasicStream __os, ResourceManagerPrx v) {
        __os.writeProxy(v);
    }

    /**
     * Wraps a non-null proxy read from the stream without ice_isA, as uncheckedCast does; a null
     * proxy gives null.
     */
    public static ResourceManagerPrx __read(BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            ResourceManagerPrxHelper result = new ResourceManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
