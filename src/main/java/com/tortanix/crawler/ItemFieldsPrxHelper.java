/*
 * Client-side proxy for the ItemFields service's single update call. Both public overloads feed
 * one private worker, which loops on a delegate until the call returns or a base-class handler
 * throws. The static casts and __read turn generic proxies into this type, and the two factories
 * supply a marshaled or a direct delegate.
 */
package com.tortanix.crawler;

import java.util.Map;

public final class ItemFieldsPrxHelper extends Ice.ObjectPrxHelperBase
		implements ItemFieldsPrx {
	public int update(String iid, String fmt, String fields) {
		return update(iid, fmt, fields, null, false);
	}

	public int update(String iid, String fmt, String fields,
			Map<String, String> __ctx) {
		return update(iid, fmt, fields, __ctx, true);
	}

	/**
	 * The boolean separates an absent context from an explicitly passed null one.
	 */
	private int update(String iid, String fmt, String fields,
			Map<String, String> __ctx, boolean __explicitCtx) {
		// An explicit null map is swapped for the empty context.
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		// Restarts at zero for each call; __handleException returns the updated count for the next
		// pass.
		int __cnt = 0;
		while (true) {
			Ice._ObjectDel __delBase = null;
			try {
				// update returns an int, so oneway proxies are refused here.
				__checkTwowayOnly("update");
				__delBase = __getDelegate(false);
				_ItemFieldsDel __del = (_ItemFieldsDel) __delBase;
				return __del.update(iid, fmt, fields, __ctx);

			} catch (IceInternal.LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex, null);
			} catch (Ice.LocalException __ex) {
				// Once retries are exhausted, the handler throws and the loop ends.
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	/**
	 * An existing ItemFieldsPrx is returned without any remote call; other proxies are checked
	 * with ice_isA and yield null when that check fails.
	 */
	public static ItemFieldsPrx checkedCast(Ice.ObjectPrx __obj) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			try {
				__d = (ItemFieldsPrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA("::com::bfd::crawler::ItemFields")) {
					ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	public static ItemFieldsPrx checkedCast(Ice.ObjectPrx __obj,
			Map<String, String> __ctx) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			try {
				__d = (ItemFieldsPrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA("::com::bfd::crawler::ItemFields", __ctx)) {
					ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * The facet proxy is always checked remotely, and a missing facet gives null.
	 */
	public static ItemFieldsPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::com::bfd::crawler::ItemFields")) {
					ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	public static ItemFieldsPrx checkedCast(Ice.ObjectPrx __obj,
			String __facet, Map<String, String> __ctx) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::com::bfd::crawler::ItemFields", __ctx)) {
					ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * No server contact: a non-null input is returned as is or wrapped.
	 */
	public static ItemFieldsPrx uncheckedCast(Ice.ObjectPrx __obj) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			try {
				__d = (ItemFieldsPrx) __obj;
			} catch (ClassCastException ex) {
				ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always wraps the facet proxy in a new helper.
	 */
	public static ItemFieldsPrx uncheckedCast(Ice.ObjectPrx __obj,
			String __facet) {
		ItemFieldsPrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			ItemFieldsPrxHelper __h = new ItemFieldsPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	protected Ice._ObjectDelM __createDelegateM() {
		return new _ItemFieldsDelM();
	}

	protected Ice._ObjectDelD __createDelegateD() {
		return new _ItemFieldsDelD();
	}

	public static void __write(IceInternal.BasicStream __os, ItemFieldsPrx v) {
		__os.writeProxy(v);
	}

	/**
	 * Null on the stream gives null; otherwise the proxy is wrapped unchecked.
	 */
	public static ItemFieldsPrx __read(IceInternal.BasicStream __is) {
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			ItemFieldsPrxHelper result = new ItemFieldsPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

}
