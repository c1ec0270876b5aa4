/*
 * Declares an empty public class with no fields or methods.
 */
package com.tortanix.crawler.utils.basicutil.mongodb;

public class MongodbTest {
}
