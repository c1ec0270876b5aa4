/*
 * Writes sign-in pages into a temporary folder and runs WebStandIn's main on a free port in a
 * daemon thread. It then points the JVM's http and https proxy properties at that port and makes a
 * TLS context that trusts etc/webstandin.p12 the default; restore puts both back. Each test writes
 * login.php with a script redirect that carries a retcode, then runs the LoginWeibo flow with a
 * new MyCrawler. With retcode 0 the flow must return the two cookies crossdomain.php sets; with
 * another retcode it must return an empty string.
 */
package com.tortanix.crawler.utils.crawler.httpclient;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashSet;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import webstandin.WebStandIn;

/**
 * LoginWeibo against the sign-in pages of a temporary folder, served by the web stand-in started in
 * this process; the JVM's proxy settings send the flow's https requests to it, and it is trusted
 * through its key.
 */
public class LoginWeiboTest {
	private static final String[] PROXY_KEYS = { "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort" };
	/**
	 * A null entry means the property was unset, and restore clears it instead of setting it.
	 */
	private static String[] savedProxy = new String[PROXY_KEYS.length];
	private static SSLContext savedTls;
	private static Path sso;

	@BeforeClass
	public static void startSignInStandIn() throws Exception {
		Path pages = Files.createTempDirectory("signin");
		sso = Files.createDirectories(pages.resolve("login.sina.com.cn/sso"));
		KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
		rsa.initialize(1024);
		// The prelogin reply carries the hex modulus of a freshly generated 1024-bit RSA key; the
		// private key is not kept.
		String pubkey = ((RSAPublicKey) rsa.generateKeyPair().getPublic()).getModulus().toString(16);
		write("prelogin.php", "sinaSSOController.preloginCallBack({\"retcode\":0,\"servertime\":1429512137,"
				+ "\"nonce\":\"Q5XK2M\",\"pubkey\":\"" + pubkey + "\",\"rsakv\":\"1330428213\",\"exectime\":2})");
		write("crossdomain.php", "<html><body>signed in</body></html>");
		// One Set-Cookie line per cookie; the first test expects exactly these two back.
		write("crossdomain.php.headers", "Set-Cookie: sso_session=ST-1; Path=/\nSet-Cookie: sso_login_state=1429512137; Path=/\n");

		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		String[] args = { String.valueOf(port), pages.toString() };
		// Exceptions from main are printed, not rethrown, so a failed start shows up only as the
		// connect loop below timing out.
		Thread standIn = new Thread(() -> {
			try {
				WebStandIn.main(args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		standIn.setDaemon(true);
		standIn.start();
		// Tries to connect every 50 ms; the first connection shows the server is listening, and
		// after 10 s the last exception is thrown.
		for (long end = System.currentTimeMillis() + 10000;; Thread.sleep(50)) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}

		for (int i = 0; i < PROXY_KEYS.length; i++) {
			savedProxy[i] = System.getProperty(PROXY_KEYS[i]);
			System.setProperty(PROXY_KEYS[i], i % 2 == 0 ? "127.0.0.1" : String.valueOf(port));
		}
		// KeyStore.getInstance(File, char[]) works out the store type from the file itself.
		KeyStore trust = KeyStore.getInstance(new File("../etc/webstandin.p12"), "changeit".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext tls = SSLContext.getInstance("TLS");
		// No key managers and the default random source are given, so only the trusted
		// certificates change.
		tls.init(null, tmf.getTrustManagers(), null);
		// SSLContext.setDefault affects every later user of the default context in this JVM, so
		// the previous one is kept for restore.
		savedTls = SSLContext.getDefault();
		SSLContext.setDefault(tls);
	}

	@AfterClass
	public static void restore() {
		for (int i = 0; i < PROXY_KEYS.length; i++) {
			if (savedProxy[i] == null) {
				System.clearProperty(PROXY_KEYS[i]);
			} else {
				System.setProperty(PROXY_KEYS[i], savedProxy[i]);
			}
		}
		SSLContext.setDefault(savedTls);
	}

	private static void write(String name, String text) throws Exception {
		Files.write(sso.resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String loginReply(String retcode) {
		return "<html><head><script>location.replace('https://login.sina.com.cn/sso/crossdomain.php?action=login&retcode="
				+ retcode + "&ticket=ST-1');</script></head></html>";
	}

	@Test
	public void signInGivesTheCookiesTheServiceSet() throws Exception {
		write("login.php", loginReply("0"));
		String cookies = LoginWeibo.getCookies(new MyCrawler(), "user@mail.example", "secret");
		// Both sides are compared as sets after splitting on "; ", so the order of the cookies
		// does not matter.
		assertEquals(new HashSet<String>(Arrays.asList("sso_session=ST-1", "sso_login_state=1429512137")),
				new HashSet<String>(Arrays.asList(cookies.split("; "))));
	}

	@Test
	public void refusedSignInGivesNoCookies() throws Exception {
		write("login.php", loginReply("101"));
		// login.php is a static file, so the retcode written into it decides the outcome, not the
		// password.
		assertEquals("", LoginWeibo.login(new MyCrawler(), "user@mail.example", "wrong"));
	}
}
