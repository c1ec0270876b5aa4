/*
 * The same two operations without the Ice.Current argument.
 */
package com.tortanix.crawler;

public interface _KafkaProxyOperationsNC
{
    int put2Kafka(String topic, String data);

    String readFromKafka(String topic, String group, int whenc);
}
