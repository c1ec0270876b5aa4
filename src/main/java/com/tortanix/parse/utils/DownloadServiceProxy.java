/*
 * Wraps a remote Ice downloader service in a lazily created singleton. On first use it builds an
 * Ice communicator whose default locator and service proxy string come from ConfigUtil, with
 * built-in fallbacks, and checks that the proxy is a Downloader. getPage sends a JSON request
 * holding the URL and a fixed cid and returns the service's raw reply. getPageData unwraps
 * spiderdata from that reply and returns its data only when httpcode is 200. The communicator and
 * proxy are static and shared by every caller; release destroys the communicator and reConnect
 * builds both again.
 */
package com.tortanix.parse.utils;

import com.tortanix.crawler.loginutil.JsonUtils;
import Ice.Communicator;
import Ice.InitializationData;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.Properties;
import Ice.Util;

import com.tortanix.crawler.DownloaderPrx;
import com.tortanix.crawler.DownloaderPrxHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DownloadServiceProxy {
	final private static Logger log = Logger.getLogger(DownloadServiceProxy.class);

	final static private String cfgLocator = "crawler/Locator:tcp -h 192.168.3.112 -p 11000";
	private static DownloaderPrx downloader = null;
	private static Communicator ic = null;

	private static DownloadServiceProxy instance;

	public static DownloadServiceProxy getInstance() {
		return getInstance(new String[] {});
	}

	public static DownloadServiceProxy getInstance(String[] args) {
		if(instance == null) {
			// Only the first caller's args reach the constructor; arguments passed on later calls
			// are ignored.
			synchronized (DownloadServiceProxy.class) {
				if (instance == null) {
					instance = new DownloadServiceProxy(args);	
				}
			} 
		}
		return instance;
	}

	private DownloadServiceProxy(String[] args){
		init(args);
	}

	private DownloadServiceProxy(){		
	}

	private boolean init(String[] args) {

		try {
			// An existing communicator is reused; after release it is null and a new one is
			// created.
			if(ic == null) {
				Properties properties = Util.createProperties();
				properties.setProperty("Ice.Default.Locator",ConfigUtil.getInstance().getProp("Downloader.Locator", cfgLocator));
				InitializationData initData = new InitializationData();
				initData.properties = properties;
				ic = Util.initialize(initData);
			}
			// Downloader.Proxy may name the service directly, e.g. "DownonepageService:tcp -h 127.0.0.1 -p 10121".
			ObjectPrx base = ic.stringToProxy(ConfigUtil.getInstance().getProp("Downloader.Proxy", "DownonepageService"));
			// checkedCast asks the remote object whether it is a Downloader and yields null if it
			// is not. The Error thrown then is not a LocalException, so it propagates out of
			// getInstance.
			downloader = DownloaderPrxHelper.checkedCast(base);
			if(downloader == null) throw new Error("Invalid proxy");
			return true;
		} catch (LocalException e) {  
			e.printStackTrace();
			return false;
		} 
	}

	public boolean reConnect(String[] args) { 
		release();
		return init(args);
	}

	public void release() {
		if(ic != null) {
			try {
				ic.destroy();				
			} catch (Exception e) {
				log.warn(e.getMessage());
			}
			// Cleared so that the next init builds a fresh communicator; the downloader field
			// keeps its old proxy until init replaces it.
			ic = null;
		}
	}

	public String getPage(String url) {
		Map<String, Object> request = new HashMap<String,Object>();
		request.put("url", url);
		request.put("cid", "test");
		String req = JsonUtils.toJSONString(request);

		try {
			return downloader.getPage(req);
		} catch (Exception e) {
			log.error("connection refused ", e);
			return null;
		}
	}
	public String getPageData(String url) {
		String res = getPage(url);
		if(res != null) {
			try {
				// A reply lacking spiderdata or httpcode, or holding values of another type,
				// throws in the casts below and falls into the catch, which returns null.
				Map map = JsonUtils.parseObject(res);
				Map spider = (Map)map.get("spiderdata");
				if((Integer)spider.get("httpcode") != 200)
					return null;
				return (String)spider.get("data");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public boolean reConnect() {
		return reConnect(new String[] {});
	}

	public static void main(String[] args) {
		String url = args.length > 0 ? args[0] : "http://www.shop.example/product-422.html";
		try{
			System.out.println(DownloadServiceProxy.getInstance().getPage(url));
		} catch (Exception x) {
			log.error("exception while " + x.getMessage());
		}
	}

}
