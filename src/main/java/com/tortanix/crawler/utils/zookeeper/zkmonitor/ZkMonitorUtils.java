package com.tortanix.crawler.utils.zookeeper.zkmonitor;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.iceclients.ConfigClient;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZkMonitorUtils {
	private static final Log log = LogFactory.getLog(ZkMonitorUtils.class);

	public static String zkFilePath = "../etc/zk.conf";
	
	/**
	 * Requests zkRootName from the config service under "NDB". If parsing fails, the error is
	 * logged and null is returned. A code other than "0" is logged and null is returned.
	 */
	public static String getZkRootDir(){
		ConfigClient client = new ConfigClient();
		String bizName = "NDB";
		
		Map<String,String> configName = new HashMap<String,String>();
		configName.put("req", "zkRootName");
		String configJson = JsonUtils.toJSONString(configName);
		
		String rs = client.getConfig(bizName, configJson);
		
		Map<String,Object> map = null;
		try {
			map = JsonUtils.parseObject(rs);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ps zk root path error!json parse error");
			return null;
		}
		// JsonUtils.parseObject answers null, not an exception, for a reply that is not JSON.
		if(map == null){
			log.error("ps zk root path error!json parse error");
			return null;
		}
		if(!"0".equals(map.get("code"))){
			log.error("get zk root path error!code is "+map.get("code"));
			return null;
		}
		
		return map.get("rootName").toString();
	}
}
