package com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration;

/**
 * http请求类型
 * 定义系统参数的枚举类
 * 系统目前只支持GET, POST方式
 *
 */
public enum HttpRequestMethod {

	/**
	 * Declaration order fixes ordinal(): GET is 0 and POST is 1.
	 */
	GET,POST
}
