/*
 * Server-side type joining Ice.Object with the service's two operation interfaces.
 */
package com.tortanix.crawler;

public interface KFKPublishService extends Ice.Object, _KFKPublishServiceOperations, _KFKPublishServiceOperationsNC
{
}
