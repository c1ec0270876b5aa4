/*
 * Declares the GetTime class with no fields or methods.
 */
package com.tortanix.crawler.tmptask.newscrawl.parser;

public class GetTime {

}
