/*
 * Completion callback for reset calls; reset returns no value, so this type adds nothing.
 */
package com.tortanix.crawler;

public abstract class Callback_Deduplicator_reset extends Ice.OnewayCallback
{
}
