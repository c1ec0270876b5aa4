/*
 * Logs in through a two-step form post. First it fetches the login page, parses it with
 * HtmlCleaner and fills a map with every form field the submit needs. Then it posts that map to
 * the submit URL and prints the returned HTML and cookie. main must call crawlFirstPage before
 * crawlSubmitPage, because three of the fields are read from the fetched page. The map is the only
 * data passed between the two steps.
 */
package com.tortanix.crawler.utils.crawler.httpclient43.login;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;
import com.tortanix.crawler.utils.crawler.httpclient43.pojos.enumeration.HttpRequestMethod;
import com.tortanix.crawler.utils.crawler.httpclient43.utils.HttpClientUtils;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import java.util.HashMap;
import java.util.Map;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * 注册登陆相关操作
 * 先请求登录页, 再将登录时需要提交的表单信息放在一个map中
 * 然后,在登陆时,将map提交给服务器进行登录
 *
 */
public class LinkedinLogin {

    /**
     * 请求首页, 获取相应的表单信息
     * @return
     */
    private static Map<String, Object> crawlFirstPage(){
        // Keys are the form field names the submit posts. Values are strings, typed Object to
        // match the request pojo's parameter map.
        Map<String, Object> rs = new HashMap<String, Object>();
        String url = "https://www.linkedin.com/uas/login";

        // Element 0 of the result array is used as the page HTML. Element 1 is only printed.
        String[] objs = Crawl4HttpClient.getHtmlByDefaultHeader(url);
        String html = objs[0];
        String cookie = objs[1];
        System.out.println("firstpage html:" + html);
        System.out.println("firstpage cookie:" + objs[1]);

        /**
         * 下面的内容, 基本上是从form表单中得到的数据, 需要提交给服务器
         */
        // The session's tokens are read from the fetched form; the fixed values stand only for a
        // field the form lacks. The page's cookie goes with the submit through the shared client.
        TagNode form = new HtmlCleaner().clean(html);
        String client_n = "369785000:376945663:885744019";
        String loginName = "user@mail.example";
        String loginPass = "PASSWORD_PLACEHOLDER";

        // These fields are sent as constants. Only loginCsrfParam, csrfToken and sourceAlias below
        // are taken from the page.
        rs.put("isJsEnabled", "true");
        rs.put("source_app", "");
        rs.put("tryCount", "");
        rs.put("clickedSuggestion", "false");
        rs.put("session_key", loginName);
        rs.put("session_password", loginPass);
        rs.put("signin", "登录");
        rs.put("session_redirect", "");
        rs.put("trk", "");
        // getValueByXpath returns the trimmed value attribute of the first matching input. It
        // returns the literal fallback instead when the XPath fails to evaluate, matches nothing,
        // or the input has no value attribute, so the field is never left out of the map.
        rs.put("loginCsrfParam", HtmlCleanerUtil.getValueByXpath(form, "//input[@name='loginCsrfParam']", "e563afc2-e4c9-42b8-832c-2417086a0306", "value"));
        rs.put("fromEmail", "");
        rs.put("csrfToken", HtmlCleanerUtil.getValueByXpath(form, "//input[@name='csrfToken']", "ajax:1146990751963697559", "value"));
        rs.put("sourceAlias", HtmlCleanerUtil.getValueByXpath(form, "//input[@name='sourceAlias']", "0_7r5yezRXCiA_H0CRD8sf6DhOjTKUNps5xGTqeX8EEoi", "value"));
        rs.put("client_ts", "1429512137842");
        // client_r is built as the login name, a colon, then the whole client_n string, so it
        // holds four colon-separated parts.
        String client_r = loginName + ":" + client_n;
        rs.put("client_n", client_n);
        rs.put("client_r", client_r);
        rs.put("client_output", "506728787");
        rs.put("client_v", "1.0.1");

        System.out.println("rs:" + JsonUtils.toJSONString(rs));
        return rs;
    }

    /**
     * 根据表单信息, 将表单信息作为参数传递给login-submit完成登陆, 并打印服务器返回的html和cookie
     * @param parasMap
     */
    private static void  crawlSubmitPage(Map<String, Object> parasMap){
        String url = "https://www.linkedin.com/uas/login-submit";
        // Headers are passed as null, so getHttpRequestPojo leaves the pojo's header map unset.
        // The non-empty parasMap becomes the POST parameters.
        String[] objs = Crawl4HttpClient.crawlWebPage(HttpClientUtils.getHttpRequestPojo(HttpRequestMethod.POST, null, parasMap, url));
        System.out.println("submit:html:" + objs[0]);
        System.out.println("submit:cookie:" + objs[1]);
    }

    public static void main(String[] args) {
        Map<String,Object> params = crawlFirstPage();
        // Runs after crawlFirstPage because the submit needs the field map built from the fetched
        // page.
        LinkedinLogin.crawlSubmitPage(params);
    }
}
