/*
 * Stand-in for the Downloader Ice service (not in this repo), not project code: a loopback
 * com.zeroc.Ice 3.7.10 servant with the type id ::com::bfd::crawler::Downloader. getPage takes
 * {"url":...,"cid":...}, really fetches the URL (through the JVM's proxy settings, so the web
 * stand-in can serve it) and answers {"spiderdata":{"httpcode":<status>,"data":"<page>"}}.
 * Usage: DownloaderStandIn [endpoint], default "tcp -h 127.0.0.1 -p 10121"; identity DownonepageService.
 */
package com.tortanix.stubs;

import com.tortanix.crawler.loginutil.JsonUtils;

import com.zeroc.Ice.Current;
import com.zeroc.Ice.InputStream;
import com.zeroc.Ice.OperationNotExistException;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloaderStandIn extends StringServant {
	private static final Pattern CHARSET = Pattern.compile("charset=\\s*\"?([\\w.:-]+)", Pattern.CASE_INSENSITIVE);

	public DownloaderStandIn() {
		super("::com::bfd::crawler::Downloader");
	}

	@Override
	protected String dispatch(String operation, InputStream in, Current current) {
		if (!"getPage".equals(operation)) {
			throw new OperationNotExistException(current.id, current.facet, current.operation);
		}
		Map<String, Object> request = JsonUtils.parseObject(in.readString());
		Map<String, Object> spider = new HashMap<String, Object>();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL((String) request.get("url")).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			int code = conn.getResponseCode();
			java.io.InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (body != null) {
				body.transferTo(bytes);
				body.close();
			}
			Charset charset = StandardCharsets.UTF_8;
			Matcher m = CHARSET.matcher(String.valueOf(conn.getContentType()));
			if (m.find() && Charset.isSupported(m.group(1))) {
				charset = Charset.forName(m.group(1));
			}
			spider.put("httpcode", code);
			spider.put("data", new String(bytes.toByteArray(), charset));
		} catch (Exception e) {
			spider.put("httpcode", -1);
			spider.put("error", e.toString());
		}
		Map<String, Object> reply = new HashMap<String, Object>();
		reply.put("spiderdata", spider);
		return JsonUtils.toJSONString(reply);
	}

	public static void main(String[] args) {
		String endpoint = args.length > 0 ? args[0] : "tcp -h 127.0.0.1 -p 10121";
		com.zeroc.Ice.Communicator ic = serve(new DownloaderStandIn(), "DownonepageService", endpoint);
		System.out.println("Downloader stand-in DownonepageService on " + endpoint);
		ic.waitForShutdown();
	}
}
