/*
 * Starts a loopback HTTP server with two handlers and checks what
 * Crawl4HttpClient.getHtmlByDefaultHeader returns for each: element 0 holds the page text and
 * element 1 the Set-Cookie value. The /gbk page is encoded as GBK while its Content-Type header
 * names no charset, so the title survives decoding only if the meta tag's charset is used. The
 * /missing page answers 404 with a non-empty body, and the test expects an empty string back. The
 * server is created once for the class and stopped after every test has run.
 */
package com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class Crawl4HttpClientTest {
	private static HttpServer server;
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the OS choose a free port; base is then built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/gbk", exchange -> {
			byte[] body = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=gbk\"><title>通信网</title></head></html>"
					.getBytes("GBK");
			// No charset in this header, so the decoder can learn gbk only from the meta tag in
			// the body.
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.getResponseHeaders().add("Set-Cookie", "sid=1; Path=/");
			// The length passed is the byte count of the GBK encoding, not the character count of
			// the string.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.createContext("/missing", exchange -> {
			byte[] body = "<html><title>404 Not Found</title></html>".getBytes();
			exchange.sendResponseHeaders(404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		// A delay of 0 stops the server without waiting for open exchanges to finish.
		server.stop(0);
	}

	@Test
	public void pageIsDecodedWithTheCharsetOfItsMetaTag() {
		String[] rs = Crawl4HttpClient.getHtmlByDefaultHeader(base + "/gbk");
		assertTrue(rs[0], rs[0].contains("<title>通信网</title>"));
		assertEquals("sid=1; Path=/", rs[1]);
	}

	@Test
	public void errorStatusGivesEmptyPage() {
		String[] rs = Crawl4HttpClient.getHtmlByDefaultHeader(base + "/missing");
		// The 404 body is not empty, so an empty result shows that the body of an error status is
		// dropped.
		assertEquals("", rs[0]);
	}
}
