/*
 * Signs a user in to the Sina SSO service through a MyCrawler session and returns the cookie
 * string that results. login first requests the prelogin endpoint to get servertime, nonce, pubkey
 * and rsakv, then runs an external JavaScript file that turns the password into the value sp. It
 * posts the login form and follows the location.replace target in the response while redirects are
 * turned off. getCookies calls login up to three times until a non-blank string comes back.
 */
package com.tortanix.crawler.utils.crawler.httpclient;

import com.tortanix.crawler.utils.ConfigUtils;
import com.tortanix.crawler.utils.MyStringUtil;
import java.util.Base64;

import java.io.FileReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;

public class LoginWeibo {

	private static Logger log = Logger.getLogger(LoginWeibo.class);
	public static List<MyCrawler> crawlers = null;


	public static String login(MyCrawler crawler, String userName, String password) throws Exception {
		// su is the user name, URL-encoded and then Base64-encoded; the same value goes to
		// prelogin and into the login form.
		String su = Base64.getEncoder().encodeToString(URLEncoder.encode(userName).getBytes());
		String preLogin = crawler.get("https://login.sina.com.cn/sso/prelogin.php?entry=weibo&callback=sinaSSOController.preloginCallBack&su="+su+"&rsakt=mod&checkpin=1&client=ssologin.js(v1.4.5)")[1];
		// Each value is regex group 1 taken from the prelogin callback text; servertime and rsakv
		// must be digits, and nonce and pubkey word characters.
		String servertime = MyStringUtil.getRegexGroup("\"servertime\":(\\d+)", preLogin, 1);
		String nonce = MyStringUtil.getRegexGroup("\"nonce\":\"(\\w+?)\"", preLogin, 1);
		String rasPubkey = MyStringUtil.getRegexGroup("\"pubkey\":\"(\\w+?)\"", preLogin, 1);
		String rsakv = MyStringUtil.getRegexGroup("\"rsakv\":\"(\\d+)\"", preLogin, 1);
		// Stays empty if the script file cannot be read, the script fails or no JS engine is
		// found; the exception is only printed, and the form is still posted with this value.
		String sp = "";

		 ScriptEngineManager manager = new ScriptEngineManager();
		 ScriptEngine engine = manager.getEngineByName("js");
		 
		 // the login script computes the encrypted password "sp" from the prelogin values
		 try{
			 // The script path is the loginjs.path property; if that is unset, getProp returns
			 // null, FileReader throws, and the catch below handles it.
			 FileReader reader=new FileReader(ConfigUtils.getInstance().getProp("loginjs.path"));
			 try{

			 // The five inputs are exposed to the script as global variables; after eval the
			 // script must leave its result in a global named sp, or the toString call throws.
			 engine.put("servertime", servertime);
			 engine.put("nonce", nonce);
			 engine.put("rasPubkey", rasPubkey);
			 engine.put("rsakv", rsakv);
			 engine.put("password", password);

			 engine.eval(reader);

			 sp= engine.get("sp").toString();
			 } finally {
			 reader.close();
			 }
		 }catch(Exception e){ e.printStackTrace();}
		
		 
		System.out.println("servertime:"+servertime+" nonce:"+nonce+" rsakv:"+rsakv);
		
		List<NameValuePair> nvpairs = new ArrayList<NameValuePair>();
		
		nvpairs.add(new BasicNameValuePair("entry", "weibo"));
		nvpairs.add(new BasicNameValuePair("gateway", "1"));
		nvpairs.add(new BasicNameValuePair("from", ""));
		nvpairs.add(new BasicNameValuePair("savestate", "7"));
		nvpairs.add(new BasicNameValuePair("useticket", "1"));
		nvpairs.add(new BasicNameValuePair("pagerefer", "http://login.sina.com.cn/sso/logout.php?entry=miniblog&r=http%3A%2F%2Fweibo.com%2Flogout.php%3Fbackurl%3D%2F"));
		nvpairs.add(new BasicNameValuePair("vsnf", "1"));
		nvpairs.add(new BasicNameValuePair("su", su));
		nvpairs.add(new BasicNameValuePair("service", "miniblog"));
		nvpairs.add(new BasicNameValuePair("servertime", servertime));
		nvpairs.add(new BasicNameValuePair("nonce", nonce));
		nvpairs.add(new BasicNameValuePair("pwencode", "rsa2"));
		nvpairs.add(new BasicNameValuePair("rsakv", rsakv));
		nvpairs.add(new BasicNameValuePair("sp", sp));
		nvpairs.add(new BasicNameValuePair("encoding", "UTF-8"));
		nvpairs.add(new BasicNameValuePair("prelt", "21"));
		nvpairs.add(new BasicNameValuePair("url", "http://weibo.com/ajaxlogin.php?framelogin=1&callback=parent.sinaSSOController.feedBackUrlCallBack"));
		nvpairs.add(new BasicNameValuePair("returntype", "META"));

		// Element 1 of the result is used as the response body; on success that body contains a
		// location.replace call whose URL carries retcode=0.
		String[] rs1 = crawler.post("https://login.sina.com.cn/sso/login.php?client=ssologin.js(v1.4.18)", nvpairs, "");

		String content = rs1[1];
		System.out.println("content2:"+content);
		// Matches the URL inside location.replace with single or double quotes.
		String location = MyStringUtil.getRegexGroup("location\\.replace\\(['\"]([\\s\\S]+?)['\"]\\)", content, 1);
		if(location.contains("retcode=0")) {
			// Redirect handling is turned off only for this request and turned back on after it;
			// element 2 of its result is returned as the cookie string.
			crawler.setHandlRedirect(false);
			String[] rs = crawler.get(location);
			crawler.setHandlRedirect(true);
			log.info(location + "----content:" + rs[1]);
			log.info(location + " final cookie obtained");
			return rs[2];
		}
		else {
			log.error(location + "----error!");
			// An empty string tells getCookies that this attempt failed.
			return "";
		}
	}

	public static String getCookies(MyCrawler crawler, String userName, String password) {
		String cookies = "";
		int count = 1;
		// count starts at 1 and the loop stops once it passes 3, so login runs at most three
		// times; a thrown exception counts as a failed attempt, just like a blank result.
		while(true) {
			if(count > 3) {
				break;
			}
			try {
				cookies = login(crawler, userName, password);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(cookies == null || cookies.trim().length() == 0) {
				log.error(count + " times get cookie error!");
				count++;
				continue;
			}
			else break;
		}
		// If all three attempts fail, the last result is returned, which may be empty or null.
		return cookies;
	}

	/**
	 * Runs one cookie fetch with a new crawler and logs only whether it succeeded, never the
	 * cookie value.
	 */
	public static void main(String[] args) {
		MyCrawler crawler = new MyCrawler();
		String cookies = getCookies(crawler, "user@mail.example", "PASSWORD_PLACEHOLDER");
		log.info("cookies obtained: " + (cookies != null && cookies.trim().length() > 0));
	}
}
