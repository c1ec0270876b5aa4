/*
 * Client view of a remote object with two operations: put2Kafka sends a topic and data string and
 * returns an int, and readFromKafka sends topic, group and whenc and returns a string. Each
 * operation has blocking overloads, with and without a request context map. Its begin_ overloads
 * start the call and return an Ice.AsyncResult, and the matching end_ method must then be called
 * with that result to get the value or the failure.
 */
package com.tortanix.crawler;

public interface KafkaProxyPrx extends Ice.ObjectPrx
{
    public int put2Kafka(String topic, String data);
    public int put2Kafka(String topic, String data, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_put2Kafka(String topic, String data);
    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx);
    /**
     * Overloads that take a callback notify it when the call completes; the typed callback turns
     * the outcome into a response or exception call.
     */
    public Ice.AsyncResult begin_put2Kafka(String topic, String data, Ice.Callback __cb);
    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_put2Kafka(String topic, String data, com.tortanix.crawler.Callback_KafkaProxy_put2Kafka __cb);
    public Ice.AsyncResult begin_put2Kafka(String topic, String data, java.util.Map<String, String> __ctx, com.tortanix.crawler.Callback_KafkaProxy_put2Kafka __cb);
    /**
     * Accepts only a result from begin_put2Kafka, and blocks until the reply is in.
     */
    public int end_put2Kafka(Ice.AsyncResult __result);

    public String readFromKafka(String topic, String group, int whenc);
    public String readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, Ice.Callback __cb);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, com.tortanix.crawler.Callback_KafkaProxy_readFromKafka __cb);
    public Ice.AsyncResult begin_readFromKafka(String topic, String group, int whenc, java.util.Map<String, String> __ctx, com.tortanix.crawler.Callback_KafkaProxy_readFromKafka __cb);
    /**
     * Returns the reply string or throws the failure recorded in the result.
     */
    public String end_readFromKafka(Ice.AsyncResult __result);
}
