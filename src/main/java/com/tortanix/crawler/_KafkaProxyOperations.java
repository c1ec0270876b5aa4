/*
 * Server-side signatures for the two operations, each receiving the request's Ice.Current.
 */
package com.tortanix.crawler;

public interface _KafkaProxyOperations
{
    int put2Kafka(String topic, String data, Ice.Current __current);

    String readFromKafka(String topic, String group, int whenc, Ice.Current __current);
}
