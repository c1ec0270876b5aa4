/*
 * Keeps process-wide Ice client proxies to a page-parser service and sends config reload requests
 * through them. getInstance lazily creates the single instance under a class lock, and its
 * constructor runs init. Depending on the localMode setting from ConfigUtil, init either binds one
 * communicator to a direct proxy string, or builds two communicators that resolve the same service
 * name through a locator. Communicators and proxies are static, so every caller shares them.
 * nodifyReload pushes a reload and, on failure, reconnects once and retries.
 */
package com.tortanix.parse.utils;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.PageParserPrx;
import com.tortanix.crawler.PageParserPrxHelper;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 解析模块客户端代理单例类. 
 */
public class ParseServiceProxy{
    
    private static final Logger log = Logger.getLogger(ParseServiceProxy.class);
    /**
     * Fallback locator endpoint, used only in non-local mode when PageParser.Locator is not
     * configured.
     */
    private static final String cfgLocator = "crawler/Locator:tcp -h 192.168.3.112 -p 9030";
    /**
     * Main proxy, set by init in both modes and read by every reload call.
     */
    private static PageParserPrx service  = null;
    /**
     * Second proxy to the same service name on its own communicator; init assigns it only in
     * non-local mode.
     */
    private static PageParserPrx service2  = null;
    
    private static Ice.Communicator ic = null;
    private static Ice.Communicator ic2 = null;
    
    private static ParseServiceProxy instance = null;
    
    public static ParseServiceProxy getInstance() {
        return getInstance(new String[0]);
    }
    
    /**
     * The args are used only when the instance is first created; later calls return the existing
     * instance and ignore them.
     */
    public static ParseServiceProxy getInstance(String args[]) {
        if (instance == null) {
            synchronized (ParseServiceProxy.class) {
                if (instance == null) {
                    instance = new ParseServiceProxy(args);
                }
            }
        }
        return instance;
    }

    private ParseServiceProxy(String[] args) {
        init(args);
    }
    
    private ParseServiceProxy() {
    }
    
    public PageParserPrx getService(){
        return service;
    }
    
    public PageParserPrx getService2(){
        return service2;
    }
    
    /**
     * Returns false when Ice raises a LocalException, for example when the endpoint cannot be
     * reached during checkedCast. It throws an Error when checkedCast yields null, meaning the
     * remote object is not a PageParser.
     */
    private boolean init(String[] args) {
        try {
            Ice.ObjectPrx base = null;
			// localMode defaults to true, so without configuration the direct proxy string is
			// used.
			if(ConfigUtil.getInstance().getBoolProp("localMode", true)) {
				// An existing communicator is reused, so only reConnect, which clears ic first,
				// forces a fresh one.
				if (ic == null) {
				    ic = Ice.Util.initialize();
				}
				base = ic.stringToProxy(ConfigUtil.getInstance().getProp("PageParser.Proxy", "PageParserService:tcp -h 192.168.8.189 -p 10000"));
			}else{
				if (ic == null) {
					Ice.Properties properties = Ice.Util.createProperties();
					properties.setProperty("Ice.Default.Locator",  ConfigUtil.getInstance().getProp("PageParser.Locator", cfgLocator));
					Ice.InitializationData initData = new Ice.InitializationData();
					initData.properties = properties;
					ic = Ice.Util.initialize(initData);
				}
				if (ic2 == null) {
					Ice.Properties properties = Ice.Util.createProperties();
					properties.setProperty("Ice.Default.Locator",  ConfigUtil.getInstance().getProp("PageParser.Locator", cfgLocator));
					Ice.InitializationData initData = new Ice.InitializationData();
					initData.properties = properties;
					ic2 = Ice.Util.initialize(initData);
				}
				// Both proxies take their name from the same PageParser.Proxy setting, and each
				// resolves it through its own communicator.
				base = ic.stringToProxy(ConfigUtil.getInstance().getProp("PageParser.Proxy", "PageParserService"));
				Ice.ObjectPrx base2 = ic2.stringToProxy(ConfigUtil.getInstance().getProp("PageParser.Proxy", "PageParserService"));
				service2 = PageParserPrxHelper.checkedCast(base2);
			}
            service = PageParserPrxHelper.checkedCast(base);
            if (service == null)
                throw new Error("Invalid proxy");
            return true;
        } catch (Ice.LocalException e) {
            e.printStackTrace();
            return false;
        }        
    }
    
    /**
     * Synchronized so two threads cannot interleave release and init on the shared static state.
     */
    public synchronized boolean reConnect(String[] args) {
        release();
        return init(args);
    }
    
    /**
     * A failure while destroying the communicator is only logged, and ic is cleared either way so
     * the next init builds a new one.
     */
    public void release() {
        if (ic != null) {
            try {
                ic.destroy();
            } catch (Exception e) {
                log.warn(e);
            }
            ic = null;
        }        
    }
    
    /**
     * Keeps the proxy in use before the call so that, after a failure, it can tell whether another
     * thread has already swapped in a new one. The reload is retried exactly once. The method
     * returns false only if that retry also throws.
     */
    public boolean nodifyReload(String config, String cid, String type) {
        PageParserPrx used = getService();
        try {
            handleReload(config, cid, type);
            return true;
        } catch (Exception e) {
            log.warn(e);
            synchronized (this) {
                // Another thread that failed at the same time may have reconnected already.
                if (getService() == used)
                    reConnect();
            }
            try {
                handleReload(config, cid, type);
                return true;
            } catch(Exception e1) {
                log.warn(e1);
                return false;
            }
        }
    }
    
    /**
     * cid and type are left out of the JSON request when null or empty. config is always sent,
     * even when it is null.
     */
    private void handleReload(String config, String cid, String type) {
        HashMap<String, Object> reqData = new HashMap<String, Object>();
        reqData.put("config", config);
        if (StringUtils.isNotEmpty(cid)) 
            reqData.put("cid", cid);
        if (StringUtils.isNotEmpty(type)) 
            reqData.put("type", type);
        getService().reloadConfig(JsonUtils.toJSONString(reqData));
		
		// In non-local mode the same request also goes to the second proxy, so both connections
		// receive every reload.
		if(!ConfigUtil.getInstance().getBoolProp("localMode", true))
			getService2().reloadConfig(JsonUtils.toJSONString(reqData));
    }
    
    public boolean reConnect() {
        return reConnect(new String[0]);
    }

}
