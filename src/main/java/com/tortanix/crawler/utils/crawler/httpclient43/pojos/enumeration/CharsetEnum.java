/*
 * Three constants naming the supported character sets.
 */
package com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration;

/**
 * Charset的枚举类型
 * 表示系统支持的字符类型
 * 
 *
 */
public enum CharsetEnum {

	UTF8,GBK,GB2312;
}
