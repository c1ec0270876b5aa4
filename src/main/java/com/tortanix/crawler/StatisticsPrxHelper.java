/*
 * Implements the Statistics client proxy: both public queryData overloads funnel into one private
 * method that retries through a delegate until it returns or a handler throws. The static cast
 * methods turn any Ice.ObjectPrx into a StatisticsPrx, verifying the remote type when checked.
 * __write and __read marshal the proxy on a stream.
 */
package com.tortanix.crawler;

public final class StatisticsPrxHelper extends Ice.ObjectPrxHelperBase implements StatisticsPrx
{
    public String queryData(String query)
    {
        return queryData(query, null, false);
    }

    public String queryData(String query, java.util.Map<String, String> __ctx)
    {
        return queryData(query, __ctx, true);
    }

    /**
     * The flag separates "no context given" from "context given": an explicit null becomes the
     * empty context, while the one-argument overload passes null with false.
     */
    private String queryData(String query, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        int __cnt = 0;
        // The loop ends only through the return or an exception thrown by a handler; a handled
        // exception triggers another attempt with a fresh delegate.
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Rejects one-way proxies, since this call must return a result.
                __checkTwowayOnly("queryData");
                __delBase = __getDelegate(false);
                _StatisticsDel __del = (_StatisticsDel)__delBase;
                return __del.queryData(query, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Passes null instead of the counter, so this path leaves the retry count
                // unchanged.
                __handleExceptionWrapper(__delBase, __ex, null);
            }
            catch(Ice.LocalException __ex)
            {
                // The handler returns the updated attempt count, which carries into the next
                // iteration.
                __cnt = __handleException(__delBase, __ex, null, __cnt);
            }
        }
    }

    /**
     * Returns the argument itself if it already is a StatisticsPrx, with no remote call; otherwise
     * asks the server via ice_isA and returns a new helper or null.
     */
    public static StatisticsPrx checkedCast(Ice.ObjectPrx __obj)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (StatisticsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::Statistics"))
                {
                    StatisticsPrxHelper __h = new StatisticsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, but forwards the context to the remote ice_isA check.
     */
    public static StatisticsPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (StatisticsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::com::bfd::crawler::Statistics", __ctx))
                {
                    StatisticsPrxHelper __h = new StatisticsPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the server, because the facet proxy differs from the argument; a missing facet
     * yields null rather than an exception.
     */
    public static StatisticsPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Statistics"))
                {
                    StatisticsPrxHelper __h = new StatisticsPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet check with the context forwarded to ice_isA.
     */
    public static StatisticsPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::com::bfd::crawler::Statistics", __ctx))
                {
                    StatisticsPrxHelper __h = new StatisticsPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Performs no remote check: any non-null proxy is wrapped, so a wrong type surfaces only when
     * queryData is invoked.
     */
    public static StatisticsPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (StatisticsPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                StatisticsPrxHelper __h = new StatisticsPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper for the facet proxy, even when the argument is already a
     * StatisticsPrx.
     */
    public static StatisticsPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StatisticsPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            StatisticsPrxHelper __h = new StatisticsPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Supplies the Statistics-specific delegates that queryData casts to _StatisticsDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _StatisticsDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _StatisticsDelD();
    }

    public static void __write(IceInternal.BasicStream __os, StatisticsPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; any other is wrapped in a new helper.
     */
    public static StatisticsPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            StatisticsPrxHelper result = new StatisticsPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
