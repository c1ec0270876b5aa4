/*
 * Builds HttpRequestPojo objects and hands them to Crawl4HttpClient.crawlWebPage. getHtmlByCookie
 * sends a GET carrying one Cookie header and returns the first element of the crawler's result.
 * getHttpRequestPojo assembles a pojo from a method, a URL and optional header and parameter maps.
 * getHeaderMap returns browser-like headers for a URL-encoded form post. main ties these together
 * by fetching a page with the static cookie string.
 */
package com.tortanix.crawler.utils.crawler.httpclient43.utils;

import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;
import com.tortanix.crawler.utils.crawler.httpclient43.pojos.HttpRequestPojo;
import com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration.HttpRequestMethod;

import java.util.HashMap;
import java.util.Map;

public class HttpClientUtils {

    /**
     * Public and non-final, so any caller can replace it. main passes the whole string unchanged
     * as the Cookie header value.
     */
    public  static String cookie = "_lipt=deleteMe; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/;leo_auth_token='AUTH_TOKEN_PLACEHOLDER'; Version=1; Max-Age=1799; Expires=Mon, 20-Apr-2015 15:30:41 GMT; Path=/;sl='delete me'; Version=1; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/;sl='delete me'; Version=1; Domain=.www.linkedin.com; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/;s_leo_auth_token='delete me'; Version=1; Max-Age=0; Expires=Thu, 01-Jan-1970 00:00:10 GMT; Path=/;lang='v=2&lang=zh-cn'; Version=1; Domain=linkedin.com; Path=/";


    /**
     * 实现根据cookie获取网页信息
     * @param url
     * @param cookie
     * @return
     */
    public static String getHtmlByCookie(String url, String cookie){

        // Unlike getHttpRequestPojo, this always sets both maps. The parameter map stays empty, so
        // the GET carries no parameters.
        HttpRequestPojo requestPojo = new HttpRequestPojo();

        requestPojo.setRequestMethod(HttpRequestMethod.GET);

        Map<String, Object> headerMap = new HashMap<String, Object>();
        Map<String, Object> parasMap = new HashMap<String, Object>();

        headerMap.put("Cookie", cookie);
        requestPojo.setUrl(url);
        requestPojo.setHeaderMap(headerMap);
        requestPojo.setParasMap(parasMap);

        // Only element 0 of the crawler's result array is returned. The other elements are
        // dropped.
        return Crawl4HttpClient.crawlWebPage(requestPojo)[0];
    }

    /**
     * 用户名密码方式登陆需要使用的header头
     * @return
     */
    public static Map<String, Object> getHeaderMap(){
        // A new map is built on each call, so a caller can add or change headers without affecting
        // other callers. Content-Type declares a URL-encoded form body.
        Map<String, Object> headers = new HashMap<String, Object>();

        headers.put("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64; rv:30.0) Gecko/20100101 Firefox/30.0");
        headers.put("Accept-Language","zh-cn,en-us;q=0.8,zh-tw;q=0.5,en;q=0.3");
        headers.put("Accept-Charset", "utf-8, GBK, GB2312;q=0.7,*;q=0.7");
        headers.put("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("X-IsAJAXForm", "1");
        return headers;
    }

    /**
     * 将请求相关的头信息等封装成一个HttpRequestPojo对象
     * 为空的headerMap和parasMap不会被设置
     * @param method
     * @param headerMap
     * @param parasMap
     * @param url
     * @return
     */
    public static HttpRequestPojo getHttpRequestPojo(HttpRequestMethod method, Map<String, Object> headerMap, Map<String, Object> parasMap, String url){
        HttpRequestPojo requestPojo = new HttpRequestPojo();
        requestPojo.setUrl(url);
        requestPojo.setRequestMethod(method);

        // Null or empty maps are skipped, leaving the pojo's field at its default. For example,
        // LinkedinLogin passes null headers, so no header map is set for its submit.
        if(headerMap != null && headerMap.size() > 0){
            requestPojo.setHeaderMap(headerMap);
        }

        if(parasMap != null && parasMap.size() > 0){
            requestPojo.setParasMap(parasMap);
        }

        return requestPojo;
    }

    /**
     * Fetches one page with the static cookie and prints the HTML.
     */
    public static void main(String[] args) {
        String url = "http://www.linkedin.com/hp/?dnr=6v6VMl2n0TS-IEtV1vFTE6VC1Cl6tErDjnxR";
        String html = HttpClientUtils.getHtmlByCookie(url, HttpClientUtils.cookie);
        System.out.println(html);
    }
}
