/*
 * Calls the helper makes on its delegate. Each takes the context and an observer, and may throw
 * LocalExceptionWrapper, which the helper's retry loop handles apart from plain local exceptions.
 */
package com.tortanix.crawler;

public interface _KafkaProxyDel extends Ice._ObjectDel
{
    int put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;

    String readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, Ice.Instrumentation.InvocationObserver __observer)
        throws IceInternal.LocalExceptionWrapper;
}
