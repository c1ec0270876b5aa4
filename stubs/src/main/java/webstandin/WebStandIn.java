// Stand-in for the web sites the code names (none can be reached here): a small HTTP proxy on
// 127.0.0.1 that answers from a local folder instead of the network. The JVM uses it through
// -Dhttp.proxyHost/-Dhttp.proxyPort and -Dhttps.proxyHost/-Dhttps.proxyPort. A proxied GET or POST
// http://host/path is answered with the file <folder>/<host>/<path> (a folder's index.html; 404 where
// there is none; the query string is not part of the name; the lines of a file <file>.headers beside it,
// e.g. Set-Cookie: a=1, are sent as extra response headers). CONNECT host:port is answered over TLS with
// the key in ../etc/webstandin.p12 (password changeit), which the clients trust through
// -Djavax.net.ssl.trustStore=../etc/webstandin.p12, then the same lookup for that host. Each connection
// answers one request and is closed.
// Usage: webstandin.WebStandIn <port> <folder>, e.g. 8118 ../etc/pages
package webstandin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class WebStandIn {
	private static final char[] PASSWORD = "changeit".toCharArray();

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		Path folder = Paths.get(args[1]);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(KeyStore.getInstance(new File("../etc/webstandin.p12"), PASSWORD), PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("web stand-in on 127.0.0.1:" + port + ", pages from " + folder.toAbsolutePath().normalize());
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s, folder, tls.getSocketFactory())).start();
		}
	}

	private static void serve(Socket plain, Path folder, SSLSocketFactory tls) {
		try (Socket s = plain) {
			InputStream in = s.getInputStream();
			String[] request = readLine(in).split(" ");
			if (!"CONNECT".equals(request[0])) {
				answer(request, in, s.getOutputStream(), folder, null);
				return;
			}
			readHeaders(in);
			String host = request[1].substring(0, request[1].lastIndexOf(':'));
			OutputStream out = s.getOutputStream();
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			try (SSLSocket ssl = (SSLSocket) tls.createSocket(s, host, s.getPort(), true)) {
				ssl.setUseClientMode(false);
				InputStream sin = ssl.getInputStream();
				answer(readLine(sin).split(" "), sin, ssl.getOutputStream(), folder, host);
			}
		} catch (Exception e) {
			System.err.println("web stand-in: " + e);
		}
	}

	/** Answers one request: an absolute URL names its host, inside a CONNECT tunnel the host is given. */
	private static void answer(String[] request, InputStream in, OutputStream out, Path folder, String host)
			throws Exception {
		readHeaders(in);
		URI uri = new URI(request[1]);
		if (host == null) {
			host = uri.getHost();
		}
		Path file = folder.resolve(host).resolve(uri.getPath().replaceFirst("^/", ""));
		if (Files.isDirectory(file)) {
			file = file.resolve("index.html");
		}
		String status = "200 OK";
		String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
		byte[] body;
		String extra = "";
		if (Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
			type = type == null ? "text/html" : type;
			Path headers = file.resolveSibling(file.getFileName() + ".headers");
			if (Files.isRegularFile(headers)) {
				for (String line : Files.readAllLines(headers)) {
					extra += line.isBlank() ? "" : line + "\r\n";
				}
			}
		} else {
			status = "404 Not Found";
			type = "text/plain";
			body = ("no page " + file + "\n").getBytes(StandardCharsets.UTF_8);
		}
		System.out.println(request[0] + " " + (uri.getHost() == null ? "https://" + host : "") + request[1] + " -> " + status);
		String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\n" + extra + "Connection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	/** Reads the header lines up to the blank one, and a request body of Content-Length bytes. */
	private static void readHeaders(InputStream in) throws IOException {
		int length = 0;
		for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
			if (line.toLowerCase().startsWith("content-length:")) {
				length = Integer.parseInt(line.substring(15).trim());
			}
		}
		in.readNBytes(length);
	}

	/** One line without its CR LF, read a byte at a time so that nothing past it is taken from the socket. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
			if (b != '\r') {
				line.write(b);
			}
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}
}
