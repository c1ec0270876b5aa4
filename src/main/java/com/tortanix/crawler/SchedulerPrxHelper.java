package com.tortanix.crawler;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FacetNotExistException;
import Ice.FormatType;
import Ice.Instrumentation.InvocationObserver;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UnknownUserException;
import Ice.UserException;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.LocalExceptionWrapper;
import IceInternal.ObserverHelper;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Holds no state of its own beyond ObjectPrxHelperBase; within this class, instances come from the
 * casts and __read, each copying the source proxy's settings through __copyFrom.
 */
public final class SchedulerPrxHelper extends ObjectPrxHelperBase implements
		SchedulerPrx {
	private static final String __addTask_name = "addTask";

	/**
	 * Passing false means no caller context was chosen, so __ctx stays null and is handed on as
	 * is.
	 */
	public String addTask(String taskdata) {
		return addTask(taskdata, null, false);
	}

	/**
	 * Passing true marks the map as the caller's choice, even when it is null; the check in the
	 * private method then turns null into an empty context.
	 */
	public String addTask(String taskdata, Map<String, String> __ctx) {
		return addTask(taskdata, __ctx, true);
	}

	private String addTask(String taskdata, Map<String, String> __ctx,
			boolean __explicitCtx) {
		// Only an explicit null is replaced; the implicit case keeps null, so the two public
		// overloads can behave differently for the same null map.
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		// Fetched once per call rather than per attempt, so all retries are seen as a single
		// invocation; it may be null, hence the checks on every use.
		InvocationObserver __observer = ObserverHelper.get(this, "addTask",
				__ctx);
		// Retry count threaded through __handleException, which returns the updated value for the
		// next failure to use.
		int __cnt = 0;
		try {
			// The loop ends only by returning the server's string or by an exception escaping one
			// of the handlers; a handler that returns normally means the request is tried again
			// with a freshly fetched delegate.
			while (true) {
				_ObjectDel __delBase = null;
				try {
					// Checked inside the loop and before any send: the operation returns a value,
					// so a proxy that cannot receive replies fails here.
					__checkTwowayOnly("addTask");
					__delBase = __getDelegate(false);
					// The cast holds because the base class builds delegates through
					// __createDelegateM and __createDelegateD below, both of which return
					// Scheduler delegates.
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// The delegate marshals taskdata, performs the request and decodes the string
					// reply, reporting to the same observer.
					return __del.addTask(taskdata, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					// A wrapped failure either rethrows from the handler, ending the loop, or
					// returns so the request is attempted again.
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					// The handler rethrows once no further attempt is allowed; otherwise its
					// returned count replaces __cnt and the loop repeats.
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			// Runs on both return and throw, so the observer is detached exactly once however many
			// attempts were made.
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * The six public overloads cover every mix of optional context and of a generic Callback or
	 * typed Callback_Scheduler_addTask; each passes true for the flag exactly when a map parameter
	 * is present.
	 */
	public AsyncResult begin_addTask(String taskdata) {
		return begin_addTask(taskdata, null, false, null);
	}

	public AsyncResult begin_addTask(String taskdata,
			Map<String, String> __ctx) {
		return begin_addTask(taskdata, __ctx, true, null);
	}

	public AsyncResult begin_addTask(String taskdata, Callback __cb) {
		return begin_addTask(taskdata, null, false, __cb);
	}

	public AsyncResult begin_addTask(String taskdata,
			Map<String, String> __ctx, Callback __cb) {
		return begin_addTask(taskdata, __ctx, true, __cb);
	}

	/**
	 * The typed callback reaches the private method as CallbackBase, the same way the generic one
	 * does.
	 */
	public AsyncResult begin_addTask(String taskdata,
			Callback_Scheduler_addTask __cb) {
		return begin_addTask(taskdata, null, false, __cb);
	}

	public AsyncResult begin_addTask(String taskdata,
			Map<String, String> __ctx, Callback_Scheduler_addTask __cb) {
		return begin_addTask(taskdata, __ctx, true, __cb);
	}

	private AsyncResult begin_addTask(String taskdata,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		// Outside the try, so a proxy that cannot take replies throws straight to the caller
		// instead of being stored in the result.
		__checkAsyncTwowayOnly("addTask");
		// The OutgoingAsync is both the request being built and the AsyncResult handed back, with
		// the callback, if any, attached from the start.
		OutgoingAsync __result = new OutgoingAsync(this, "addTask", __cb);
		try {
			// Must run before any parameter is written, since it records the operation name, mode
			// and context for the request.
			__result.__prepare("addTask", OperationMode.Normal, __ctx,
					__explicitCtx);
			// Arguments go between __startWriteParams and __endWriteParams in declaration order,
			// which is the order the server decodes them.
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			__os.writeString(taskdata);
			__result.__endWriteParams();
			// Starts the send; the method returns without waiting for the reply.
			__result.__send(true);
		} catch (LocalException __ex) {
			// A local failure while preparing or sending is stored in the result rather than
			// thrown, so the caller sees it in end_addTask or the callback; the result is returned
			// either way.
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Rejects, through __check, a result that did not come from begin_addTask on this proxy, then
	 * blocks in __wait until a reply or failure arrives.
	 */
	public String end_addTask(AsyncResult __result) {
		AsyncResult.__check(__result, this, "addTask");
		boolean __ok = __result.__wait();
		try {
			// A false __ok means the server answered with a user exception; none is expected for
			// this operation, so any that arrives is rethrown as UnknownUserException carrying its
			// type name and the original as cause.
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			// Decodes the single string return value; __endReadParams closes the reply
			// encapsulation opened here.
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __addTasks_name = "addTasks";

	/**
	 * Same flow as addTask: tasklist is sent as one string and passed through unexamined, and the
	 * server's string reply is returned.
	 */
	public String addTasks(String tasklist) {
		return addTasks(tasklist, null, false);
	}

	public String addTasks(String tasklist, Map<String, String> __ctx) {
		return addTasks(tasklist, __ctx, true);
	}

	/**
	 * The operation name appears literally in the observer lookup, the twoway check, the async
	 * preparation and the result check; renaming it means changing every occurrence in the
	 * blocking, begin_ and end_ methods together.
	 */
	private String addTasks(String tasklist, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		InvocationObserver __observer = ObserverHelper.get(this, "addTasks",
				__ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("addTasks");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// Only the delegate call differs from addTask; the retry handling around it is
					// the same.
					return __del.addTasks(tasklist, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Flag values mirror the addTask overloads: false without a map, true with one.
	 */
	public AsyncResult begin_addTasks(String tasklist) {
		return begin_addTasks(tasklist, null, false, null);
	}

	public AsyncResult begin_addTasks(String tasklist,
			Map<String, String> __ctx) {
		return begin_addTasks(tasklist, __ctx, true, null);
	}

	public AsyncResult begin_addTasks(String tasklist, Callback __cb) {
		return begin_addTasks(tasklist, null, false, __cb);
	}

	public AsyncResult begin_addTasks(String tasklist,
			Map<String, String> __ctx, Callback __cb) {
		return begin_addTasks(tasklist, __ctx, true, __cb);
	}

	public AsyncResult begin_addTasks(String tasklist,
			Callback_Scheduler_addTasks __cb) {
		return begin_addTasks(tasklist, null, false, __cb);
	}

	public AsyncResult begin_addTasks(String tasklist,
			Map<String, String> __ctx, Callback_Scheduler_addTasks __cb) {
		return begin_addTasks(tasklist, __ctx, true, __cb);
	}

	private AsyncResult begin_addTasks(String tasklist,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		// As with begin_addTask, only this check can throw from begin_; later failures surface at
		// end_addTasks or the callback.
		__checkAsyncTwowayOnly("addTasks");
		OutgoingAsync __result = new OutgoingAsync(this, "addTasks", __cb);
		try {
			__result.__prepare("addTasks", OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			// An empty tasklist is written like any other string; no check on its content happens
			// on this side.
			__os.writeString(tasklist);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * The AsyncResult must come from begin_addTasks on this proxy; one from another operation
	 * fails the __check.
	 */
	public String end_addTasks(AsyncResult __result) {
		AsyncResult.__check(__result, this, "addTasks");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __loadTask_name = "loadTask";

	/**
	 * Two arguments: cid is written before taskKey, and the reply is decoded by position, so
	 * swapping them here or in begin_loadTask would send each value in the other's slot without
	 * any error.
	 */
	public String loadTask(String cid, String taskKey) {
		return loadTask(cid, taskKey, null, false);
	}

	public String loadTask(String cid, String taskKey, Map<String, String> __ctx) {
		return loadTask(cid, taskKey, __ctx, true);
	}

	private String loadTask(String cid, String taskKey,
			Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		InvocationObserver __observer = ObserverHelper.get(this, "loadTask",
				__ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("loadTask");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// The delegate receives cid and taskKey in the same order the asynchronous
					// path writes them.
					return __del.loadTask(cid, taskKey, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Each overload keeps the cid, taskKey order when forwarding to the private method.
	 */
	public AsyncResult begin_loadTask(String cid, String taskKey) {
		return begin_loadTask(cid, taskKey, null, false, null);
	}

	public AsyncResult begin_loadTask(String cid, String taskKey,
			Map<String, String> __ctx) {
		return begin_loadTask(cid, taskKey, __ctx, true, null);
	}

	public AsyncResult begin_loadTask(String cid, String taskKey, Callback __cb) {
		return begin_loadTask(cid, taskKey, null, false, __cb);
	}

	public AsyncResult begin_loadTask(String cid, String taskKey,
			Map<String, String> __ctx, Callback __cb) {
		return begin_loadTask(cid, taskKey, __ctx, true, __cb);
	}

	public AsyncResult begin_loadTask(String cid, String taskKey,
			Callback_Scheduler_loadTask __cb) {
		return begin_loadTask(cid, taskKey, null, false, __cb);
	}

	public AsyncResult begin_loadTask(String cid, String taskKey,
			Map<String, String> __ctx, Callback_Scheduler_loadTask __cb) {
		return begin_loadTask(cid, taskKey, __ctx, true, __cb);
	}

	private AsyncResult begin_loadTask(String cid, String taskKey,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly("loadTask");
		OutgoingAsync __result = new OutgoingAsync(this, "loadTask", __cb);
		try {
			__result.__prepare("loadTask", OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			// Write order here must match the blocking path and the server's parameter order: cid
			// first, then taskKey.
			__os.writeString(cid);
			__os.writeString(taskKey);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Decodes one string just like end_addTask; a user exception from loadTask is likewise
	 * reported as UnknownUserException.
	 */
	public String end_loadTask(AsyncResult __result) {
		AsyncResult.__check(__result, this, "loadTask");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __modifyTask_name = "modifyTask";

	/**
	 * taskKey comes before taskData on the wire; both are plain strings, so mixing them up would
	 * not be detected by type.
	 */
	public String modifyTask(String taskKey, String taskData) {
		return modifyTask(taskKey, taskData, null, false);
	}

	public String modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx) {
		return modifyTask(taskKey, taskData, __ctx, true);
	}

	private String modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		InvocationObserver __observer = ObserverHelper.get(this, "modifyTask",
				__ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("modifyTask");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// Same ordering as in begin_modifyTask below, key then data.
					return __del.modifyTask(taskKey, taskData, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Flag and callback forwarding match the other operations; only the two string arguments
	 * differ.
	 */
	public AsyncResult begin_modifyTask(String taskKey, String taskData) {
		return begin_modifyTask(taskKey, taskData, null, false, null);
	}

	public AsyncResult begin_modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx) {
		return begin_modifyTask(taskKey, taskData, __ctx, true, null);
	}

	public AsyncResult begin_modifyTask(String taskKey, String taskData,
			Callback __cb) {
		return begin_modifyTask(taskKey, taskData, null, false, __cb);
	}

	public AsyncResult begin_modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx, Callback __cb) {
		return begin_modifyTask(taskKey, taskData, __ctx, true, __cb);
	}

	public AsyncResult begin_modifyTask(String taskKey, String taskData,
			Callback_Scheduler_modifyTask __cb) {
		return begin_modifyTask(taskKey, taskData, null, false, __cb);
	}

	public AsyncResult begin_modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx, Callback_Scheduler_modifyTask __cb) {
		return begin_modifyTask(taskKey, taskData, __ctx, true, __cb);
	}

	private AsyncResult begin_modifyTask(String taskKey, String taskData,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly("modifyTask");
		OutgoingAsync __result = new OutgoingAsync(this, "modifyTask", __cb);
		try {
			__result.__prepare("modifyTask", OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			// taskKey then taskData, in the order the blocking delegate call uses.
			__os.writeString(taskKey);
			__os.writeString(taskData);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Returns the single string the server sends back for modifyTask.
	 */
	public String end_modifyTask(AsyncResult __result) {
		AsyncResult.__check(__result, this, "modifyTask");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __queryTask_name = "queryTask";

	/**
	 * One string argument, queryCondition, sent unchanged; the string reply is returned as
	 * received.
	 */
	public String queryTask(String queryCondition) {
		return queryTask(queryCondition, null, false);
	}

	public String queryTask(String queryCondition, Map<String, String> __ctx) {
		return queryTask(queryCondition, __ctx, true);
	}

	private String queryTask(String queryCondition, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		InvocationObserver __observer = ObserverHelper.get(this, "queryTask",
				__ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("queryTask");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// Retries follow the same handler rules as the other blocking calls.
					return __del.queryTask(queryCondition, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Six overloads, flag set to true only when a context map is passed.
	 */
	public AsyncResult begin_queryTask(String queryCondition) {
		return begin_queryTask(queryCondition, null, false, null);
	}

	public AsyncResult begin_queryTask(String queryCondition,
			Map<String, String> __ctx) {
		return begin_queryTask(queryCondition, __ctx, true, null);
	}

	public AsyncResult begin_queryTask(String queryCondition, Callback __cb) {
		return begin_queryTask(queryCondition, null, false, __cb);
	}

	public AsyncResult begin_queryTask(String queryCondition,
			Map<String, String> __ctx, Callback __cb) {
		return begin_queryTask(queryCondition, __ctx, true, __cb);
	}

	public AsyncResult begin_queryTask(String queryCondition,
			Callback_Scheduler_queryTask __cb) {
		return begin_queryTask(queryCondition, null, false, __cb);
	}

	public AsyncResult begin_queryTask(String queryCondition,
			Map<String, String> __ctx, Callback_Scheduler_queryTask __cb) {
		return begin_queryTask(queryCondition, __ctx, true, __cb);
	}

	private AsyncResult begin_queryTask(String queryCondition,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly("queryTask");
		OutgoingAsync __result = new OutgoingAsync(this, "queryTask", __cb);
		try {
			__result.__prepare("queryTask", OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			// Only the condition string is marshaled.
			__os.writeString(queryCondition);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Waits for and decodes the queryTask reply; a mismatched AsyncResult is refused by __check.
	 */
	public String end_queryTask(AsyncResult __result) {
		AsyncResult.__check(__result, this, "queryTask");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __queryTaskQueryParameters_name = "queryTaskQueryParameters";

	/**
	 * One string argument named key, forwarded unchanged to the server.
	 */
	public String queryTaskQueryParameters(String key) {
		return queryTaskQueryParameters(key, null, false);
	}

	public String queryTaskQueryParameters(String key, Map<String, String> __ctx) {
		return queryTaskQueryParameters(key, __ctx, true);
	}

	private String queryTaskQueryParameters(String key,
			Map<String, String> __ctx, boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		// The long operation name is split across lines here but must still match the name used in
		// the twoway check and the async methods.
		InvocationObserver __observer = ObserverHelper.get(this,
				"queryTaskQueryParameters", __ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("queryTaskQueryParameters");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					return __del.queryTaskQueryParameters(key, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Same six-way overload set as the other operations.
	 */
	public AsyncResult begin_queryTaskQueryParameters(String key) {
		return begin_queryTaskQueryParameters(key, null, false, null);
	}

	public AsyncResult begin_queryTaskQueryParameters(String key,
			Map<String, String> __ctx) {
		return begin_queryTaskQueryParameters(key, __ctx, true, null);
	}

	public AsyncResult begin_queryTaskQueryParameters(String key, Callback __cb) {
		return begin_queryTaskQueryParameters(key, null, false, __cb);
	}

	public AsyncResult begin_queryTaskQueryParameters(String key,
			Map<String, String> __ctx, Callback __cb) {
		return begin_queryTaskQueryParameters(key, __ctx, true, __cb);
	}

	public AsyncResult begin_queryTaskQueryParameters(String key,
			Callback_Scheduler_queryTaskQueryParameters __cb) {
		return begin_queryTaskQueryParameters(key, null, false, __cb);
	}

	public AsyncResult begin_queryTaskQueryParameters(String key,
			Map<String, String> __ctx,
			Callback_Scheduler_queryTaskQueryParameters __cb) {
		return begin_queryTaskQueryParameters(key, __ctx, true, __cb);
	}

	private AsyncResult begin_queryTaskQueryParameters(String key,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly("queryTaskQueryParameters");
		// The request object is named after the same operation string used in __prepare and in
		// end_queryTaskQueryParameters.
		OutgoingAsync __result = new OutgoingAsync(this,
				"queryTaskQueryParameters", __cb);
		try {
			__result.__prepare("queryTaskQueryParameters",
					OperationMode.Normal, __ctx, __explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			__os.writeString(key);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Decodes one string reply; a failure inside the try is reported to the observer and rethrown.
	 */
	public String end_queryTaskQueryParameters(AsyncResult __result) {
		AsyncResult.__check(__result, this, "queryTaskQueryParameters");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	private static final String __removeTask_name = "removeTask";

	/**
	 * One string argument, taskKey; the server's string reply is returned as is.
	 */
	public String removeTask(String taskKey) {
		return removeTask(taskKey, null, false);
	}

	public String removeTask(String taskKey, Map<String, String> __ctx) {
		return removeTask(taskKey, __ctx, true);
	}

	private String removeTask(String taskKey, Map<String, String> __ctx,
			boolean __explicitCtx) {
		if (__explicitCtx && __ctx == null) {
			__ctx = _emptyContext;
		}
		InvocationObserver __observer = ObserverHelper.get(this, "removeTask",
				__ctx);
		int __cnt = 0;
		try {
			while (true) {
				_ObjectDel __delBase = null;
				try {
					__checkTwowayOnly("removeTask");
					__delBase = __getDelegate(false);
					_SchedulerDel __del = (_SchedulerDel) __delBase;
					// Retry behaviour is the same as for the other blocking operations.
					return __del.removeTask(taskKey, __ctx, __observer);
				} catch (LocalExceptionWrapper __ex) {
					__handleExceptionWrapper(__delBase, __ex, __observer);
				} catch (LocalException __ex) {
					__cnt = __handleException(__delBase, __ex, null, __cnt,
							__observer);
				}
			}
		} finally {
			if (__observer != null) {
				__observer.detach();
			}
		}
	}

	/**
	 * Overloads forward with the same flag pattern as begin_addTask.
	 */
	public AsyncResult begin_removeTask(String taskKey) {
		return begin_removeTask(taskKey, null, false, null);
	}

	public AsyncResult begin_removeTask(String taskKey, Map<String, String> __ctx) {
		return begin_removeTask(taskKey, __ctx, true, null);
	}

	public AsyncResult begin_removeTask(String taskKey, Callback __cb) {
		return begin_removeTask(taskKey, null, false, __cb);
	}

	public AsyncResult begin_removeTask(String taskKey,
			Map<String, String> __ctx, Callback __cb) {
		return begin_removeTask(taskKey, __ctx, true, __cb);
	}

	public AsyncResult begin_removeTask(String taskKey,
			Callback_Scheduler_removeTask __cb) {
		return begin_removeTask(taskKey, null, false, __cb);
	}

	public AsyncResult begin_removeTask(String taskKey,
			Map<String, String> __ctx, Callback_Scheduler_removeTask __cb) {
		return begin_removeTask(taskKey, __ctx, true, __cb);
	}

	private AsyncResult begin_removeTask(String taskKey,
			Map<String, String> __ctx, boolean __explicitCtx, CallbackBase __cb) {
		__checkAsyncTwowayOnly("removeTask");
		OutgoingAsync __result = new OutgoingAsync(this, "removeTask", __cb);
		try {
			__result.__prepare("removeTask", OperationMode.Normal, __ctx,
					__explicitCtx);
			BasicStream __os = __result.__startWriteParams(FormatType.DefaultFormat);
			// Only taskKey is marshaled for this request.
			__os.writeString(taskKey);
			__result.__endWriteParams();
			__result.__send(true);
		} catch (LocalException __ex) {
			__result.__exceptionAsync(__ex);
		}
		return __result;
	}

	/**
	 * Last of the end_ methods, with the same wait, user-exception wrapping and observer reporting
	 * as the others.
	 */
	public String end_removeTask(AsyncResult __result) {
		AsyncResult.__check(__result, this, "removeTask");
		boolean __ok = __result.__wait();
		try {
			if (!__ok) {
				try {
					__result.__throwUserException();
				} catch (UserException __ex) {
					throw new UnknownUserException(__ex.ice_name(), __ex);
				}
			}
			BasicStream __is = __result.__startReadParams();
			String __ret;
			__ret = __is.readString();
			__result.__endReadParams();
			return __ret;
		} catch (LocalException ex) {
			InvocationObserver __obsv = __result.__getObserver();
			if (__obsv != null) {
				__obsv.failed(ex.ice_name());
			}
			throw ex;
		}
	}

	/**
	 * A proxy already of this type is returned as is with no remote call; otherwise ice_isA makes
	 * a round trip, and a negative answer or a null input yields null, while a communication
	 * failure propagates.
	 */
	public static SchedulerPrx checkedCast(ObjectPrx __obj) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			if (__obj instanceof SchedulerPrx) {
				__d = (SchedulerPrx) __obj;
			} else if (__obj.ice_isA(ice_staticId())) {
				SchedulerPrxHelper __h = new SchedulerPrxHelper();
				// The new helper takes over the generic proxy's settings, so the cast changes only
				// the Java type.
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Same as the one-argument form, but the context is sent with the ice_isA request.
	 */
	public static SchedulerPrx checkedCast(ObjectPrx __obj,
			Map<String, String> __ctx) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			if (__obj instanceof SchedulerPrx) {
				__d = (SchedulerPrx) __obj;
			} else if (__obj.ice_isA(ice_staticId(), __ctx)) {
				SchedulerPrxHelper __h = new SchedulerPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * No instanceof shortcut here: ice_facet yields a different proxy, so the remote side is
	 * always asked, and a missing facet yields null instead of an exception.
	 */
	public static SchedulerPrx checkedCast(ObjectPrx __obj, String __facet) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId())) {
					SchedulerPrxHelper __h = new SchedulerPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
				// Left empty on purpose so FacetNotExistException turns into a null return.
				;
			}
		}
		return __d;
	}

	/**
	 * Facet cast that also sends the given context with the ice_isA check.
	 */
	public static SchedulerPrx checkedCast(ObjectPrx __obj, String __facet,
			Map<String, String> __ctx) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			try {
				if (__bb.ice_isA(ice_staticId(), __ctx)) {
					SchedulerPrxHelper __h = new SchedulerPrxHelper();
					__h.__copyFrom(__bb);
					__d = __h;
				}
			} catch (FacetNotExistException ex) {
				;
			}
		}
		return __d;
	}

	/**
	 * No remote call: a proxy to an object that does not support this type is still accepted, and
	 * the mismatch surfaces only when an operation is invoked.
	 */
	public static SchedulerPrx uncheckedCast(ObjectPrx __obj) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			if (__obj instanceof SchedulerPrx) {
				__d = (SchedulerPrx) __obj;
			} else {
				SchedulerPrxHelper __h = new SchedulerPrxHelper();
				__h.__copyFrom(__obj);
				__d = __h;
			}
		}
		return __d;
	}

	/**
	 * Always builds a new helper, even when __obj is already of this type, because the facet proxy
	 * differs from __obj.
	 */
	public static SchedulerPrx uncheckedCast(ObjectPrx __obj, String __facet) {
		SchedulerPrx __d = null;
		if (__obj != null) {
			ObjectPrx __bb = __obj.ice_facet(__facet);
			SchedulerPrxHelper __h = new SchedulerPrxHelper();
			__h.__copyFrom(__bb);
			__d = __h;
		}
		return __d;
	}

	/**
	 * The entry at index 1 is this type's id, returned by ice_staticId and tested by the checked
	 * casts.
	 */
	public static final String[] __ids = { "::Ice::Object",
			"::com::bfd::crawler::Scheduler" };

	public static String ice_staticId() {
		return __ids[1];
	}

	/**
	 * Delegate factories the base class uses when __getDelegate builds a delegate; both return
	 * Scheduler delegates so the casts in the blocking methods succeed.
	 */
	protected _ObjectDelM __createDelegateM() {
		return new _SchedulerDelM();
	}

	protected _ObjectDelD __createDelegateD() {
		return new _SchedulerDelD();
	}

	public static void __write(BasicStream __os, SchedulerPrx v) {
		__os.writeProxy(v);
	}

	public static SchedulerPrx __read(BasicStream __is) {
		// A null proxy read from the stream gives null; otherwise the generic proxy is wrapped
		// without any remote check, as uncheckedCast does.
		Ice.ObjectPrx proxy = __is.readProxy();
		if (proxy != null) {
			SchedulerPrxHelper result = new SchedulerPrxHelper();
			result.__copyFrom(proxy);
			return result;
		}
		return null;
	}

	public static final long serialVersionUID = 0L;
}
