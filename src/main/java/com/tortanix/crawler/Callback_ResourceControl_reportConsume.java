package com.tortanix.crawler;

/**
 *
 * Callback object for reportConsume.
 *
 **/
public abstract class Callback_ResourceControl_reportConsume extends Ice.OnewayCallback
{
}
