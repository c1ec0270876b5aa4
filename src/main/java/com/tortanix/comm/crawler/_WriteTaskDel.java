/*
 * Delegate-layer addtask called by WriteTaskPrxHelper's retry loop, taking the context map and
 * reporting failures as LocalExceptionWrapper.
 */
package com.tortanix.comm.crawler;

public interface _WriteTaskDel extends Ice._ObjectDel
{
    void addtask(String path, java.util.Map<String, String> __ctx) throws IceInternal.LocalExceptionWrapper;
}
