/*
 * Loads website crawl settings from a tab-separated file into the static websites list once, when
 * the class first initialises. Other code reads the list directly; main prints it as JSON.
 */
package com.tortanix.crawler.tmptask.newscrawl.entity;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.ReadConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LoadConfig {
	private static Logger LOG=Logger.getLogger(LoadConfig.class);
	public static String WEBSITE_CONFIG_PATH="../etc/websiteconfig";
	public static List<WebsiteConfig> websites=new ArrayList<WebsiteConfig>();
	static{
		// each line: cid \t host \t startUrl \t urlRule [\t timeRule]
		ReadConfigUtil readWebsiteConfig=new ReadConfigUtil(WEBSITE_CONFIG_PATH,false,false);
		String configText=readWebsiteConfig.getLineConfigTxt();
		String[] fields=null;
		// A blank file leaves websites empty.
		if(configText.trim().length()>0){
			for(String line:configText.split("\n")){
				// A non-blank line with fewer than four fields, a blank line between entries
				// included, throws ArrayIndexOutOfBoundsException, and class initialisation then
				// fails; a fifth field is optional.
				fields=line.split("\t");
				WebsiteConfig config=new WebsiteConfig();
				config.setCid(fields[0]);
				config.setHost(fields[1]);
				config.setStartUrl(fields[2]);
				config.setUrlRule(fields[3]);
				if(fields.length>4){
					config.setTimeRule(fields[4]);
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
