/*
 * Servant-side WriteTask type, joining Ice.Object with both addtask declarations, the
 * Current-taking one and the plain one.
 */
package com.tortanix.comm.crawler;

public interface WriteTask extends Ice.Object, _WriteTaskOperations, _WriteTaskOperationsNC
{
}
