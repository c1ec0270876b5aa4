/*
 * Callback for reloadRule, which has no return value to deliver.
 */
package com.tortanix.crawler;

public abstract class Callback_UrlHandle_reloadRule extends Ice.OnewayCallback
{
}
