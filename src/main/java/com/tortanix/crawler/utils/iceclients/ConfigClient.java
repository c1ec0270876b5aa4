/*
 * Connects to the BizConfigurer service over Ice when the object is built and passes getConfig
 * calls to it. status records whether setup or release failed.
 */
package com.tortanix.crawler.utils.iceclients;

import com.tortanix.crawler.BizConfigurerPrx;
import com.tortanix.crawler.BizConfigurerPrxHelper;
import com.tortanix.crawler.utils.ConfigUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client of the BizConfigurer service. The proxy string is the setting BizConfigurer.Proxy of the
 * ../etc/parse-*.properties files, e.g. "BizConfigurer:tcp -h 127.0.0.1 -p 10130".
 */
public class ConfigClient implements IceClient {
	private static final Log LOG = LogFactory.getLog(ConfigClient.class);

	private Ice.Communicator ic = null;
	private BizConfigurerPrx service = null;
	/**
	 * Stays STATUS_OK on success. It becomes STATUS_INITFAILED when the object is not a
	 * BizConfigurer, STATUS_REFUSE when Ice raises a local error, and STATUS_RELEASE when destroy
	 * fails.
	 */
	private Integer status = STATUS_OK;

	public ConfigClient() {
		init();
	}

	private void init() {
		try {
			ic = Ice.Util.initialize();
			Ice.ObjectPrx base = ic.stringToProxy(ConfigUtils.getInstance().getProp("BizConfigurer.Proxy"));
			// checkedCast asks the server whether the object has this type. It returns null when
			// the object lacks the type and throws LocalException when the server is unreachable.
			service = BizConfigurerPrxHelper.checkedCast(base);
			if (service == null) {
				LOG.error("ConfigClient: invalid proxy");
				status = STATUS_INITFAILED;
			}
		} catch (Ice.LocalException e) {
			LOG.error("ConfigClient: can not connect to BizConfigurer", e);
			status = STATUS_REFUSE;
		}
	}

	public String getConfig(String bizName, String configNames) {
		return service.getConfig(bizName, configNames);
	}

	@Override
	public void release() {
		if (ic != null) {
			try {
				ic.destroy();
			} catch (Exception e) {
				LOG.warn(e.getMessage());
				status = STATUS_RELEASE;
			}
			// Setting ic to null makes a second release() do nothing.
			ic = null;
		}
	}

	@Override
	public Integer getStatus() {
		return status;
	}

	@Override
	public String name() {
		return "ConfigClient";
	}
}
