/*
 * Servant type for the two operations, offered both with and without an Ice.Current argument.
 */
package com.tortanix.crawler;

public interface KafkaProxy extends Ice.Object, _KafkaProxyOperations, _KafkaProxyOperationsNC
{
	public static final long serialVersionUID = 57626218L;
}
