/*
 * Server-side type uniting Ice.Object with the page parser's operation interfaces.
 */
package com.tortanix.crawler;

public interface PageParser extends Ice.Object, _PageParserOperations, _PageParserOperationsNC
{
}
