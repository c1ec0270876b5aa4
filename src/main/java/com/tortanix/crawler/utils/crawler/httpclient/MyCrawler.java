package com.tortanix.crawler.utils.crawler.httpclient;

import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.log4j.Logger;

/**
 * 带cookie的爬虫: one browser session. Cookies the sites set are kept and sent again on later requests
 * of the same MyCrawler. get and post return {status code, html, cookies}, the cookies as
 * "name=value; name=value" (all this session holds); status "" and html "" when the request
 * fails. The client takes the JVM's proxy and trust settings.
 */
public class MyCrawler {
	private static Logger log = Logger.getLogger(MyCrawler.class);
	private BasicCookieStore cookieStore = new BasicCookieStore();
	private CloseableHttpClient client = HttpClients.custom().useSystemProperties().setDefaultCookieStore(cookieStore)
			.build();
	private boolean handleRedirect = true;

	public String[] get(String url) {
		HttpGet get = new HttpGet(url);
		get.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:30.0) Gecko/20100101 Firefox/30.0");
		return execute(get);
	}

	/**
	 * POSTs params as a form, encoded with charset ("" for UTF-8).
	 */
	public String[] post(String url, List<NameValuePair> params, String charset) {
		HttpPost post = new HttpPost(url);
		post.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:30.0) Gecko/20100101 Firefox/30.0");
		post.setEntity(new UrlEncodedFormEntity(params,
				charset == null || charset.length() == 0 ? StandardCharsets.UTF_8 : Charset.forName(charset)));
		return execute(post);
	}

	/**
	 * false: redirects are not followed, so the answer of the URL itself comes back.
	 */
	public void setHandlRedirect(boolean handleRedirect) {
		this.handleRedirect = handleRedirect;
	}

	private String[] execute(HttpRequestBase request) {
		String[] rs = new String[] { "", "", "" };
		request.setConfig(RequestConfig.custom().setConnectTimeout(10000).setSocketTimeout(30000)
				.setRedirectsEnabled(handleRedirect).build());
		try (CloseableHttpResponse response = client.execute(request)) {
			rs[0] = String.valueOf(response.getStatusLine().getStatusCode());
			rs[1] = Crawl4HttpClient.getContent(response.getEntity());
		} catch (Exception e) {
			log.error("crawl url:" + request.getURI() + " error", e);
		}
		List<String> cookies = new ArrayList<String>();
		for (Cookie c : cookieStore.getCookies()) {
			cookies.add(c.getName() + "=" + c.getValue());
		}
		rs[2] = String.join("; ", cookies);
		return rs;
	}
}
