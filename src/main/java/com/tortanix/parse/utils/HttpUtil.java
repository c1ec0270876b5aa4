/*
 * Fetches pages directly over HTTP. getHtmlBytes reads a response body into memory, getHtml
 * decodes it with the charset EncodeUtil picks from those bytes, and getZipedAndEncodedHtml
 * compresses and Base64-encodes the text through DataUtil. Failures are logged and returned as
 * null rather than thrown. getPage only opens a connection, prints the Location header and returns
 * null.
 */
package com.tortanix.parse.utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpUtil {
	private static final Log LOG = LogFactory.getLog(HttpUtil.class);

	public static String getHtml(String url,boolean redirect) {
		byte[] bytes = getHtmlBytes(url,redirect);
		if(bytes == null) return null;
		try {
			return new String(bytes,EncodeUtil.getHtmlEncode(bytes));
		} catch (UnsupportedEncodingException e) {
			LOG.warn(e);
			return null;
		}
	}

	public static String getHtml(String url) {
		return getHtml(url, true);
	}

	public static byte[] getHtmlBytes(String url,boolean redirect) {
		BufferedInputStream in = null;
		try {
			URLConnection conn = new URL(url).openConnection();
			// The redirect flag applies only to HTTP(S) connections; other URL schemes ignore it.
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection) conn).setInstanceFollowRedirects(redirect);
			}
			in = new BufferedInputStream(conn.getInputStream());
			// Fixed 1,024,000-byte buffer; any part of the body beyond that is silently dropped.
			byte[] bytes = new byte[1024*1000];
			int len = -1;
			int pos = 0;
			// stop once the buffer is full, a zero-length read would never reach -1
			while (pos < bytes.length && (len = in.read(bytes,pos,bytes.length-pos)) != -1) { 
				pos += len;
			}
			// Copies out only the bytes actually read.
			return Arrays.copyOf(bytes, pos);
		} catch (Exception e) {
			LOG.warn(e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LOG.warn(e);
				}
			}
		}
	}

	public static String getZipedAndEncodedHtml(String url) {
		// A failed fetch leaves data null, and zipAndEncode then throws on it; the catch below
		// turns that into null.
		String data = getHtml(url);
		try {
			return DataUtil.zipAndEncode(data, "utf8");
		} catch (Exception e) {
			LOG.warn(e);
			return null;
		}
	}
	public static String getPage(String url) {
		URL u;
		HttpURLConnection conn = null;
		try {
			u = new URL(url);
			conn = (HttpURLConnection) u.openConnection(); 
			conn.connect();
			// Reading the response code sends the request, so the headers are available on the
			// next line.
			conn.getResponseCode();
			String location = conn.getHeaderField("location");
			System.out.println(location);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

}
