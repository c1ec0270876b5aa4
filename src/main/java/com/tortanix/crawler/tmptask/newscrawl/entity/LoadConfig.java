package com.tortanix.crawler.tmptask.newscrawl.entity;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.ReadConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The file is read once, when the class is first used, so later edits are not picked up.
 */
public class LoadConfig {
	private static Logger LOG=Logger.getLogger(LoadConfig.class);
	/**
	 * Relative path, resolved against the working directory of the process.
	 */
	public static String WEBSITE_CONFIG_PATH="../etc/websiteconfig";
	public static List<WebsiteConfig> websites=new ArrayList<WebsiteConfig>();
	static{
		// each line: cid \t host \t startUrl \t urlRule [\t timeRule]
		ReadConfigUtil readProxyConfig=new ReadConfigUtil(WEBSITE_CONFIG_PATH,false,false);
		String temp_proxy_list=readProxyConfig.getLineConfigTxt();
		String[] temp_proxy_paras=null;
		// An empty or whitespace-only file leaves websites empty.
		if(temp_proxy_list.trim().length()>0){
			for(String proxy_line:temp_proxy_list.split("\n")){
				// A line with fewer than four tab-separated fields throws here, which fails class
				// initialization.
				temp_proxy_paras=proxy_line.split("\t");
				WebsiteConfig config=new WebsiteConfig();
				config.setCid(temp_proxy_paras[0]);
				config.setHost(temp_proxy_paras[1]);
				config.setStartUrl(temp_proxy_paras[2]);
				config.setUrlRule(temp_proxy_paras[3]);
				if(temp_proxy_paras.length>4){
					config.setTimeRule(temp_proxy_paras[4]);
				}
				websites.add(config);
			}
		}
		LOG.trace("websites:"+JsonUtils.toJSONString(websites));
	}
	
	public static void main(String[] args) {
		System.err.println(JsonUtils.toJSONString(LoadConfig.websites));
	}
}
