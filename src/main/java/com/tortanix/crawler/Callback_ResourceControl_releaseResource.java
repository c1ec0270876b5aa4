package com.tortanix.crawler;

/**
 *
 * Callback object for releaseResource.
 *
 **/
public abstract class Callback_ResourceControl_releaseResource extends Ice.OnewayCallback
{
}
