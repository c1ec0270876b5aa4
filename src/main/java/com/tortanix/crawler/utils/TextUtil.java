package com.tortanix.crawler.utils;

import com.tortanix.parse.utils.XPathUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.DocumentFragment;

/**
 * 文本处理的工具类
 */
public class TextUtil {
	private static final Log LOG = LogFactory.getLog(TextUtil.class);

	/**
	 * The page parsed by NekoHTML into a DOM fragment whose child is the HTML element (element names
	 * upper case); null when it cannot be parsed.
	 */
	public static DocumentFragment parse2Xml(String html, String encoding) {
		try {
			return XPathUtil.parse2Html(html.getBytes(encoding), encoding);
		} catch (Exception e) {
			LOG.error("parse html error", e);
			return null;
		}
	}
}
