/*
 * Turns a finished asynchronous addTraceTask call into either response with its string result or
 * exception.
 */
package com.tortanix.crawler;

public abstract class Callback_TraceManage_addTraceTask extends Ice.TwowayCallback {
    public abstract void response(String __ret);

    public final void __completed(Ice.AsyncResult __result) {
        TraceManagePrx __proxy = (TraceManagePrx) __result.getProxy();
        String __ret = null;
        try {
            __ret = __proxy.end_addTraceTask(__result);
        } catch (Ice.LocalException __ex) {
            // A local failure skips response, so a subclass sees exactly one outcome per call.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}
