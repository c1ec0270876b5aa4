/*
 * Converts between Java objects and JSON text with Jackson, over one shared JsonFactory that the
 * static block sets up to accept single quotes and unquoted control characters. Each method builds
 * a new ObjectMapper on that factory. toJSONString falls back to fastjson when Jackson fails, the
 * two parse methods log and return null on any error, and extractObject passes exceptions to the
 * caller.
 */
package com.tortanix.crawler.loginutil;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JsonUtils {
	private static final Log log = LogFactory.getLog(JsonUtils.class);
	private static JsonFactory _jsonFactory = null;
	static {
		// The field is still null when the static block runs, so this test always passes and the
		// factory is configured once, at class load.
		if (_jsonFactory == null) {
			_jsonFactory = new JsonFactory();
			_jsonFactory
					.enable(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS);
			_jsonFactory.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES,
					true);
		}
	}

	public static String toJSONString(Object object) {
		ObjectMapper om = new ObjectMapper(_jsonFactory);
		try {
			return om.writeValueAsString(object);
		} catch (Exception e) {
			log.warn("to json string exception, will use fastjson to parse", e);
			return JSON.toJSONString(object);
		}
	}

	/**
	 * Generic so that callers can assign the result (a Map for a JSON object) without a cast.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T parseObject(String text) {
		ObjectMapper om = new ObjectMapper(_jsonFactory);
		try {
			return (T) om.readValue(text.getBytes(StandardCharsets.UTF_8), Object.class);
		} catch (Exception e) {
			log.warn("parseObject exception, str -> " + text, e);
			return null;
		}
	}

	public static List parseArray(String text) {
		ObjectMapper om = new ObjectMapper(_jsonFactory);
		try {
			// A top-level JSON object parses to a Map, so this cast throws ClassCastException
			// inside the try and the method returns null; null text also ends in null.
			return (List) om.readValue(text.getBytes(StandardCharsets.UTF_8), Object.class);
		} catch (Exception e) {
			log.warn("parseArray exception, str -> " + text, e);
			return null;
		}
	}

	/**
	 * The JSON object text as an instance of clazz; throws when the text is null or does not fit.
	 */
	public static <T> T extractObject(String text, Class<T> clazz) throws Exception {
		ObjectMapper om = new ObjectMapper(_jsonFactory);
		return om.readValue(text, clazz);
	}
	
}
