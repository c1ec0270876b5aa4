package com.tortanix.crawler.utils.crawler.httpclient43.pojos;

import com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration.HttpRequestMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次http请求: url, method (GET unless set), headers and parameters (form fields of a POST, the
 * query of a GET); the maps are empty unless set.
 */
public class HttpRequestPojo {
	private String url;
	private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
	private Map<String, Object> headerMap = new HashMap<String, Object>();
	private Map<String, Object> parasMap = new HashMap<String, Object>();

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public HttpRequestMethod getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(HttpRequestMethod requestMethod) {
		this.requestMethod = requestMethod;
	}

	public Map<String, Object> getHeaderMap() {
		return headerMap;
	}

	public void setHeaderMap(Map<String, Object> headerMap) {
		this.headerMap = headerMap;
	}

	public Map<String, Object> getParasMap() {
		return parasMap;
	}

	public void setParasMap(Map<String, Object> parasMap) {
		this.parasMap = parasMap;
	}
}
