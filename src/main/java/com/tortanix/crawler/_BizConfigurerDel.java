/*
 * Declares delegate calls getConfig and setConfig, both keyed by type and bizName and returning a
 * string; setConfig also passes content.
 */
package com.tortanix.crawler;

public interface _BizConfigurerDel extends Ice._ObjectDel
{
    String getConfig(String type, String bizName, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    String setConfig(String type, String bizName, String content, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
