package com.tortanix.crawler.utils.zookeeper.zkmonitor;

import static org.junit.Assert.assertEquals;

import com.tortanix.crawler.BizConfigurerPrx;
import com.tortanix.crawler.BizConfigurerPrxHelper;
import com.tortanix.crawler.utils.ConfigUtils;
import com.tortanix.stubs.BizConfigurerStandIn;
import com.tortanix.stubs.StringServant;

import org.junit.Test;

/**
 * ZkMonitorUtils asks the BizConfigurer that the setting BizConfigurer.Proxy names (the stand-in,
 * started here on that endpoint) for the zkRootName config of biz NDB.
 */
public class ZkMonitorUtilsTest {

	@Test(timeout = 60000)
	public void answersTheRootNameTheConfigServiceHolds() {
		String proxy = ConfigUtils.getInstance().getProp("BizConfigurer.Proxy");
		com.zeroc.Ice.Communicator server = StringServant.serve(new BizConfigurerStandIn(), "BizConfigurer",
				proxy.substring(proxy.indexOf(':') + 1));
		Ice.Communicator ic = Ice.Util.initialize();
		try {
			BizConfigurerPrx configurer = BizConfigurerPrxHelper.checkedCast(ic.stringToProxy(proxy));
			configurer.setConfig("NDB", "zkRootName", "{\"rootName\":\"crawler-loopback\"}");

			assertEquals("crawler-loopback", ZkMonitorUtils.getZkRootDir());
		} finally {
			ic.destroy();
			server.destroy();
		}
	}
}
