/*
 * Client-side proxy for the ImageHandle service. saveData and queryData each pass through a public
 * pair of overloads into a private worker, which loops on a delegate until the call returns or a
 * base-class handler throws. Casting helpers convert a generic proxy to this type, with or without
 * asking the server, and __read rebuilds one from a stream. The two delegate factories let the
 * base class choose between a marshaled and a collocated call path.
 */
package com.tortanix.crawler;

import java.util.Map;

public final class ImageHandlePrxHelper extends Ice.ObjectPrxHelperBase
		implements ImageHandlePrx {
	public String queryData(String key, String timestamp) {
		return queryData(key, timestamp, null, false);
	}

	public String queryData(String key, String timestamp, Map<String, String> __ctx) {
		return queryData(key, timestamp, __ctx, true);
	}

	/**
	 * An explicit null context is replaced by the empty context; the no-context overload forwards
	 * null instead.
	 */
	private String queryData(String key, String timestamp, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			Ice._ObjectDel __delBase = null;
			try {
				// Both operations here return values, so both reject proxies that cannot receive a
				// reply before any delegate is fetched.
				__checkTwowayOnly("queryData");
				__delBase = __getDelegate(false);
				_ImageHandleDel __del = (_ImageHandleDel) __delBase;
				return __del.queryData(key, timestamp, __ctx);

			} catch (IceInternal.LocalExceptionWrapper __ex) {
				// If the wrapper handler returns instead of throwing, the loop simply tries again
				// with __cnt unchanged.
				__handleExceptionWrapper(__delBase, __ex, null);
			} catch (Ice.LocalException __ex) {
				// __cnt carries the number of retries already made, so the base class can stop
				// retrying and throw.
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	public int saveData(String key, String data) {
		return saveData(key, data, null, false);
	}

	public int saveData(String key, String data, Map<String, String> __ctx) {
		return saveData(key, data, __ctx, true);
	}

	private int saveData(String key, String data, Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}

		int __cnt = 0;
		while (true) {
			Ice._ObjectDel __delBase = null;
			try {
				__checkTwowayOnly("saveData");
				__delBase = __getDelegate(false);
				_ImageHandleDel __del = (_ImageHandleDel) __delBase;
				// The int result of saveData comes straight from the delegate; its meaning is not
				// checked on this side.
				return __del.saveData(key, data, __ctx);

			} catch (IceInternal.LocalExceptionWrapper __ex) {
				__handleExceptionWrapper(__delBase, __ex, null);
			} catch (Ice.LocalException __ex) {
				__cnt = __handleException(__delBase, __ex, null, __cnt);
			}
		}
	}

	/**
	 * A direct Java cast is tried first, so an input that already implements ImageHandlePrx costs
	 * no remote call.
	 */
	public static ImageHandlePrx checkedCast(Ice.ObjectPrx __obj) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			try {
				__d = (ImageHandlePrx) __obj;
			} catch (ClassCastException ex) {
				// Only on a failed cast does the server get asked; a false answer leaves the
				// result null.
				if (__obj.ice_isA("::com::bfd::crawler::ImageHandle")) {
					ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	public static ImageHandlePrx checkedCast(Ice.ObjectPrx __obj,
			Map<String, String> __ctx) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			try {
				__d = (ImageHandlePrx) __obj;
			} catch (ClassCastException ex) {
				if (__obj.ice_isA("::com::bfd::crawler::ImageHandle", __ctx)) {
					ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
					__h.__copyFrom(__obj);
					__d = __h;
				}
			}
		}
		return __d;
	}

	/**
	 * Resolves the facet proxy first and always checks it remotely; a missing facet is caught and
	 * produces null.
	 */
	public static ImageHandlePrx checkedCast(Ice.ObjectPrx __obj,
			String __facet) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::com::bfd::crawler::ImageHandle")) {
					ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	public static ImageHandlePrx checkedCast(Ice.ObjectPrx __obj,
			String __facet, Map<String, String> __ctx) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA("::com::bfd::crawler::ImageHandle", __ctx)) {
					ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (Ice.FacetNotExistException ex) {
			}
		}
		return __d;
	}

	/**
	 * Wraps any non-null proxy without contacting the server, so a wrong type surfaces only when
	 * an operation is invoked.
	 */
	public static ImageHandlePrx uncheckedCast(Ice.ObjectPrx __obj) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			try {
				__d = (ImageHandlePrx) __obj;
			} catch (ClassCastException ex) {
				ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always creates a fresh helper around the facet proxy, even when the input is already an
	 * ImageHandlePrx.
	 */
	public static ImageHandlePrx uncheckedCast(Ice.ObjectPrx __obj,
			String __facet) {
		ImageHandlePrx __d = null;
		if (__obj != null) {
			Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
			ImageHandlePrxHelper __h = new ImageHandlePrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * Marshaled delegate, used for remote targets.
	 */
	protected Ice._ObjectDelM __createDelegateM() {
		return new _ImageHandleDelM();
	}

	/**
	 * Direct delegate, used when the servant is collocated.
	 */
	protected Ice._ObjectDelD __createDelegateD() {
		return new _ImageHandleDelD();
	}

	public static void __write(IceInternal.BasicStream __os, ImageHandlePrx v) {
		__os.writeProxy(v);
	}

	/**
	 * Returns null for a null proxy on the stream; otherwise wraps the proxy without a remote type
	 * check.
	 */
	public static ImageHandlePrx __read(IceInternal.BasicStream __is) {
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			ImageHandlePrxHelper result = new ImageHandlePrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

}
