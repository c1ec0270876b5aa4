/*
 * Typed Ice client proxy for the schedule server, offering batchtask and task, both string in and
 * string out. Every public overload funnels into a private loop that checks two-way mode, fetches
 * a delegate from the base class and returns its reply. On local errors the base-class handlers
 * retry or rethrow. checkedCast, uncheckedCast and __read produce typed proxies by copying a plain
 * ObjectPrx into a new helper, and only checkedCast consults the server.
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

public final class ScheduleServerPrxHelper extends ObjectPrxHelperBase implements
        ScheduleServerPrx {
    private static final String __batchtask_name = "batchtask";

    /**
     * Passes null and false, so the empty-context substitution in the private loop is skipped.
     */
    public String batchtask(String taskdata) {
        return batchtask(taskdata, null, false);
    }

    /**
     * The flag true marks the context as explicit even when the map itself is null.
     */
    public String batchtask(String taskdata, Map<String, String> __ctx) {
        return batchtask(taskdata, __ctx, true);
    }

    private String batchtask(String taskdata, Map<String, String> __ctx,
            boolean __explicitCtx) {
        // For example, batchtask(x, null) hands the delegate _emptyContext, whereas batchtask(x)
        // hands it null.
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        // Fed back into __handleException each pass so the attempt count survives between
        // iterations.
        int __cnt = 0;
        while (true) {
            // Declared outside the try so both catch blocks can pass the handlers the delegate
            // used, or null if none was obtained.
            _ObjectDel __delBase = null;
            try {
                // batchtask has a reply, so oneway and datagram proxies are rejected before a
                // delegate is fetched.
                __checkTwowayOnly(__batchtask_name);
                __delBase = __getDelegate(false);
                _ScheduleServerDel __del = (_ScheduleServerDel) __delBase;
                return __del.batchtask(taskdata, __ctx);
            } catch (LocalExceptionWrapper __ex) {
                // A retry along this path does not raise __cnt; the handler throws when resending
                // is not allowed.
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                // Returns the increased count for the next pass, or throws once no further retry
                // is allowed.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    private static final String __task_name = "task";

    public String task(String taskdata) {
        return task(taskdata, null, false);
    }

    public String task(String taskdata, Map<String, String> __ctx) {
        return task(taskdata, __ctx, true);
    }

    /**
     * Same loop as batchtask; only the operation name and the delegate method differ.
     */
    private String task(String taskdata, Map<String, String> __ctx,
            boolean __explicitCtx) {
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        int __cnt = 0;
        while (true) {
            _ObjectDel __delBase = null;
            try {
                __checkTwowayOnly(__task_name);
                __delBase = __getDelegate(false);
                _ScheduleServerDel __del = (_ScheduleServerDel) __delBase;
                return __del.task(taskdata, __ctx);
            } catch (LocalExceptionWrapper __ex) {
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * A proxy already implementing ScheduleServerPrx is returned unchanged without a remote call.
     * Otherwise ice_isA decides, and a negative answer yields null.
     */
    public static ScheduleServerPrx checkedCast(ObjectPrx __obj) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduleServerPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::ScheduleServer")) {
                    ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The map is sent only if the remote ice_isA check actually runs.
     */
    public static ScheduleServerPrx checkedCast(ObjectPrx __obj,
            Map<String, String> __ctx) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduleServerPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::ScheduleServer", __ctx)) {
                    ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet proxy is always checked remotely; a missing facet is caught and gives null rather
     * than an exception.
     */
    public static ScheduleServerPrx checkedCast(ObjectPrx __obj, String __facet) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::ScheduleServer")) {
                    ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    public static ScheduleServerPrx checkedCast(ObjectPrx __obj, String __facet,
            Map<String, String> __ctx) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::ScheduleServer", __ctx)) {
                    ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    /**
     * Never contacts the server, so the returned proxy's type is not verified.
     */
    public static ScheduleServerPrx uncheckedCast(ObjectPrx __obj) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduleServerPrx) __obj;
            } catch (ClassCastException ex) {
                ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always wraps the facet proxy in a fresh helper, even when the input was already typed.
     */
    public static ScheduleServerPrx uncheckedCast(ObjectPrx __obj, String __facet) {
        ScheduleServerPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ScheduleServerPrxHelper __h = new ScheduleServerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factories the base class uses to build the remote (M) or collocated (D) delegate returned by
     * __getDelegate.
     */
    protected _ObjectDelM __createDelegateM() {
        return new _ScheduleServerDelM();
    }

    protected _ObjectDelD __createDelegateD() {
        return new _ScheduleServerDelD();
    }

    public static void __write(BasicStream __os, ScheduleServerPrx v) {
        __os.writeProxy(v);
    }

    /**
     * A proxy read from the stream is wrapped unchecked; null in the stream gives null.
     */
    public static ScheduleServerPrx __read(BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            ScheduleServerPrxHelper result = new ScheduleServerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
