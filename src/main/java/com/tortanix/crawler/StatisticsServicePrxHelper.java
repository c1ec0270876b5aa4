/*
 * Typed Ice client proxy for the statistics service: queryData returns a string reply, while
 * reportData sends three strings and returns nothing. Both follow one path: public overloads
 * record whether a context was given, and a private loop calls a delegate from the base class
 * while the base-class handlers decide on retry or rethrow. Only queryData demands a two-way
 * proxy, so reportData can also go through a oneway proxy. The static casts and __read build typed
 * proxies from plain ones.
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

public final class StatisticsServicePrxHelper extends ObjectPrxHelperBase implements
        StatisticsServicePrx {
    /**
     * Used by the two-way check in queryData.
     */
    private static final String __queryData_name = "queryData";

    public String queryData(String datatype, String query) {
        return queryData(datatype, query, null, false);
    }

    public String queryData(String datatype, String query, Map<String, String> __ctx) {
        return queryData(datatype, query, __ctx, true);
    }

    /**
     * Loops until the delegate replies; the handlers either let it run again or throw, so there is
     * no other exit.
     */
    private String queryData(String datatype, String query,
            Map<String, String> __ctx, boolean __explicitCtx) {
        // Turns an explicit null into the empty context; only the two-argument overload passes
        // null, with the flag false.
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        // Updated only by __handleException; retries after a LocalExceptionWrapper leave it
        // unchanged.
        int __cnt = 0;
        while (true) {
            _ObjectDel __delBase = null;
            try {
                // queryData has a reply, so a proxy not set for two-way calls fails here.
                __checkTwowayOnly(__queryData_name);
                __delBase = __getDelegate(false);
                _StatisticsServiceDel __del = (_StatisticsServiceDel) __delBase;
                return __del.queryData(datatype, query, __ctx);
            } catch (LocalExceptionWrapper __ex) {
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    private static final String __reportData_name = "reportData";

    public void reportData(String ProcName, String statType, String data) {
        reportData(ProcName, statType, data, null, false);
    }

    public void reportData(String ProcName, String statType, String data,
            Map<String, String> __ctx) {
        reportData(ProcName, statType, data, __ctx, true);
    }

    /**
     * Same retry loop as queryData but with no two-way check, since the operation returns void and
     * may be sent oneway.
     */
    private void reportData(String ProcName, String statType, String data,
            Map<String, String> __ctx, boolean __explicitCtx) {
        if (__explicitCtx && __ctx == null) {
            __ctx = _emptyContext;
        }

        int __cnt = 0;
        while (true) {
            _ObjectDel __delBase = null;
            try {
                // Fetched again on every pass, so a retry after a failure may use a different
                // delegate.
                __delBase = __getDelegate(false);
                _StatisticsServiceDel __del = (_StatisticsServiceDel) __delBase;
                __del.reportData(ProcName, statType, data, __ctx);
                // This return is required; without it the while(true) loop would send the report
                // again after success.
                return;
            } catch (LocalExceptionWrapper __ex) {
                __handleExceptionWrapper(__delBase, __ex, null);
            } catch (LocalException __ex) {
                // Rethrows when no retry is allowed, otherwise returns the raised count and the
                // report is resent.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * A proxy already implementing StatisticsServicePrx is returned as is, with no network call.
     * Otherwise the server is asked through ice_isA, and null comes back if it says no.
     */
    public static StatisticsServicePrx checkedCast(ObjectPrx __obj) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            try {
                __d = (StatisticsServicePrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::StatisticsService")) {
                    StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The context accompanies only the ice_isA request.
     */
    public static StatisticsServicePrx checkedCast(ObjectPrx __obj,
            Map<String, String> __ctx) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            try {
                __d = (StatisticsServicePrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA("::com::bfd::crawler::StatisticsService", __ctx)) {
                    StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks the facet proxy remotely; FacetNotExistException is swallowed, so a missing
     * facet yields null.
     */
    public static StatisticsServicePrx checkedCast(ObjectPrx __obj, String __facet) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::StatisticsService")) {
                    StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    public static StatisticsServicePrx checkedCast(ObjectPrx __obj, String __facet,
            Map<String, String> __ctx) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA("::com::bfd::crawler::StatisticsService", __ctx)) {
                    StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            } catch (FacetNotExistException ex) {
            }
        }
        return __d;
    }

    /**
     * Skips the server check entirely; an untyped proxy is wrapped in a new helper.
     */
    public static StatisticsServicePrx uncheckedCast(ObjectPrx __obj) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            try {
                __d = (StatisticsServicePrx) __obj;
            } catch (ClassCastException ex) {
                StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy without confirming that the facet exists.
     */
    public static StatisticsServicePrx uncheckedCast(ObjectPrx __obj, String __facet) {
        StatisticsServicePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            StatisticsServicePrxHelper __h = new StatisticsServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate factories called by the base class: M for remote marshalled calls, D for a
     * collocated servant.
     */
    protected _ObjectDelM __createDelegateM() {
        return new _StatisticsServiceDelM();
    }

    protected _ObjectDelD __createDelegateD() {
        return new _StatisticsServiceDelD();
    }

    public static void __write(BasicStream __os, StatisticsServicePrx v) {
        __os.writeProxy(v);
    }

    /**
     * Rebuilds a typed proxy from the stream without a remote check; null stays null.
     */
    public static StatisticsServicePrx __read(BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            StatisticsServicePrxHelper result = new StatisticsServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
