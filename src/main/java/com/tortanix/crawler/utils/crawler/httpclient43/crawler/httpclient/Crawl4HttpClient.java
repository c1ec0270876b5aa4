/*
 * Downloads web pages over one shared, pooled HttpClient. crawlWebPage turns an HttpRequestPojo
 * into a GET or a form POST and copies its headers onto the request. It then runs the request,
 * decodes the body through getContent and gathers the Set-Cookie headers. getHtmlByDefaultHeader
 * fills a pojo with browser headers and goes through the same path. MyCrawler also calls
 * getContent for its own responses.
 */
package com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient;

import com.tortanix.crawler.utils.crawler.httpclient43.pojos.HttpRequestPojo;
import com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration.HttpRequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * 基于httpclient 4.5的网页下载. Every call returns {html, cookie}: the page decoded with its charset and
 * the response's Set-Cookie values joined by ";"; "" for each when the request fails or the
 * server answers with an error status. The client takes the JVM's proxy and trust settings
 * (http(s).proxyHost/Port, javax.net.ssl.trustStore, ...).
 */
public class Crawl4HttpClient {
	private static Logger log = Logger.getLogger(Crawl4HttpClient.class);
	/**
	 * Captures the name after "charset=", with an optional quote, so it matches both <meta
	 * charset="gbk"> and content="text/html; charset=gbk".
	 */
	private static final Pattern metaCharset = Pattern.compile("<meta[^>]*charset\\s*=\\s*[\"']?([\\w-]+)",
			Pattern.CASE_INSENSITIVE);
	/**
	 * Static, so every call and thread shares one pool of at most 200 connections, 50 per host.
	 * The request timeout bounds the wait for a free pooled connection.
	 */
	private static CloseableHttpClient client = HttpClients.custom().useSystemProperties()
			.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(10000).setSocketTimeout(30000)
					.setConnectionRequestTimeout(10000).build())
			.setMaxConnTotal(200).setMaxConnPerRoute(50).build();

	/**
	 * GET with a browser's headers.
	 */
	public static String[] getHtmlByDefaultHeader(String url) {
		HttpRequestPojo pojo = new HttpRequestPojo();
		pojo.setUrl(url);
		pojo.setRequestMethod(HttpRequestMethod.GET);
		pojo.setHeaderMap(getDefaultHeader());
		return crawlWebPage(pojo);
	}

	public static String[] crawlWebPage(HttpRequestPojo requestPojo) {
		String[] rs = new String[] { "", "" };
		try {
			HttpRequestBase request;
			List<NameValuePair> paras = new ArrayList<NameValuePair>();
			// A null map is skipped. Values go through String.valueOf, so a null value is sent as
			// "null".
			if (requestPojo.getParasMap() != null) {
				for (Map.Entry<String, Object> e : requestPojo.getParasMap().entrySet()) {
					paras.add(new BasicNameValuePair(e.getKey(), String.valueOf(e.getValue())));
				}
			}
			// Any other method, null included, is sent as a GET.
			if (requestPojo.getRequestMethod() == HttpRequestMethod.POST) {
				HttpPost post = new HttpPost(requestPojo.getUrl());
				post.setEntity(new UrlEncodedFormEntity(paras, StandardCharsets.UTF_8));
				request = post;
			} else {
				// URIBuilder appends the parameters to any query the URL already has. A malformed
				// URL throws here, and the catch below returns the empty pair.
				request = new HttpGet(new URIBuilder(requestPojo.getUrl()).addParameters(paras).build());
			}
			if (requestPojo.getHeaderMap() != null) {
				for (Map.Entry<String, Object> e : requestPojo.getHeaderMap().entrySet()) {
					// setHeader replaces any header of the same name, so a later entry wins.
					request.setHeader(e.getKey(), String.valueOf(e.getValue()));
				}
			}
			// Closing the response through try-with-resources hands its connection back to the
			// pool.
			try (CloseableHttpResponse response = client.execute(request)) {
				int status = response.getStatusLine().getStatusCode();
				// The body is read before the status check, so the entity is consumed on error
				// statuses too.
				String html = getContent(response.getEntity());
				if (status >= 400) {
					log.warn("url:" + requestPojo.getUrl() + " status " + status);
					return rs;
				}
				List<String> cookies = new ArrayList<String>();
				for (Header h : response.getHeaders("Set-Cookie")) {
					cookies.add(h.getValue());
				}
				rs[0] = html;
				// Whole header values are kept, attributes included. "a=1; Path=/" and "b=2"
				// become "a=1; Path=/;b=2".
				rs[1] = String.join(";", cookies);
			}
		} catch (Exception e) {
			log.error("crawl url:" + requestPojo.getUrl() + " error", e);
		}
		return rs;
	}

	/**
	 * The body decoded with the charset of the Content-Type header, else of the page's meta tag,
	 * else UTF-8; "" when there is no body.
	 */
	public static String getContent(HttpEntity entity) throws Exception {
		if (entity == null) {
			return "";
		}
		// The whole body is buffered in memory, so it can be scanned and then decoded.
		byte[] bytes = EntityUtils.toByteArray(entity);
		ContentType type = ContentType.get(entity);
		Charset charset = type == null ? null : type.getCharset();
		if (charset == null) {
			// Only the first 4096 bytes are scanned. ISO-8859-1 maps each byte to one char, so an
			// ASCII meta tag is found whatever the page's real encoding.
			Matcher m = metaCharset.matcher(new String(bytes, 0, Math.min(bytes.length, 4096), StandardCharsets.ISO_8859_1));
			charset = StandardCharsets.UTF_8;
			if (m.find() && Charset.isSupported(m.group(1))) {
				charset = Charset.forName(m.group(1));
			}
		}
		return new String(bytes, charset);
	}

	private static Map<String, Object> getDefaultHeader() {
		// A new map on each call lets the caller change it without affecting later calls.
		Map<String, Object> headers = new HashMap<String, Object>();
		headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:30.0) Gecko/20100101 Firefox/30.0");
		headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		headers.put("Accept-Language", "zh-cn,en-us;q=0.8,zh-tw;q=0.5,en;q=0.3");
		return headers;
	}
}
