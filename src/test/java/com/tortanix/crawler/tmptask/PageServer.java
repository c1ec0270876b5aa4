package com.tortanix.crawler.tmptask;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves one site folder of etc/pages on a free loopback port (a folder's index.html, else 404) and
 * counts the requests per path.
 */
public class PageServer {
	/**
	 * Keyed by the raw request path, so "/p/x" and "/p/x/" count separately.
	 */
	public final Map<String, AtomicInteger> requests = new ConcurrentHashMap<String, AtomicInteger>();
	public final String base;
	private final HttpServer server;

	public PageServer(String folder) throws Exception {
		final Path root = Paths.get(folder);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The count goes up before the file is looked up, so requests answered with 404 are
			// counted too.
			requests.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
			Path file = root.resolve(path.substring(1));
			if (Files.isDirectory(file)) {
				file = file.resolve("index.html");
			}
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : "no page".getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(Files.isRegularFile(file) ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// base has no trailing slash, so callers append paths that start with "/".
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public int count(String path) {
		AtomicInteger n = requests.get(path);
		return n == null ? 0 : n.get();
	}

	public void stop() {
		server.stop(0);
	}
}
