/*
 * Starts LoginManagerService's main as a child JVM per job type, then checks how accounts are
 * handed out, released, invalidated and imported, through an Ice proxy and direct SQL on
 * crawl_login. startServingProcess clears the two test sites' rows, seeds two accounts for the
 * served site, starts a job type 0 process and retries checkedCast until it answers or 30 s pass.
 * stop kills every child process, destroys the communicator and deletes the rows again. Checks
 * poll the service and the database against deadlines rather than reading once, because the child
 * process changes rows on its own schedule.
 */
package com.tortanix.crawler.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.tortanix.crawler.LoginManagerServicePrx;
import com.tortanix.crawler.LoginManagerServicePrxHelper;
import com.tortanix.crawler.loginutil.JsonUtils;

/**
 * The login manager started as its main does it, in processes of its own, against the crawl
 * database on 127.0.0.1 (test.sh loads etc/login-schema.sql), and called over Ice.
 */
public class LoginManagerServiceTest {
	/**
	 * Site IDs of this test only; deleteTestRows clears both of them in both tables before and
	 * after the run.
	 */
	static final int SERVED_SITE = 9101;
	static final int IMPORTED_SITE = 9102;

	/** The login plugin of the import test; the jar the test builds holds it. */
	public static class SitePlugin implements LoginPluginInterface {
		public String loginPlugin(String userId) {
			return "{\"code\":0,\"userid\":\"" + userId + "\",\"cookie\":\"sid=relogin\"}";
		}

		public String loginPlugin() {
			// This reply holds the values importRunStoresTheCookiesThePluginReturns reads back
			// from crawl_login: cookie sid=imported and otherData {"k":"v"}.
			return "{\"code\":0,\"userid\":\"imported-user\",\"cookie\":\"sid=imported\",\"otherdata\":{\"k\":\"v\"},\"accnum\":0}";
		}
	}

	/**
	 * Every started child is kept here, including the job type 1 process a test starts, so stop
	 * can kill them all.
	 */
	private static final List<Process> processes = new ArrayList<Process>();
	private static Ice.Communicator client;
	private static LoginManagerServicePrx service;

	static Connection db() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/crawl", "crawl", "crawl-pass");
	}

	/**
	 * Binds values in order to the ? placeholders, which JDBC numbers from 1, hence i + 1.
	 */
	static void update(String sql, Object... values) throws Exception {
		try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	/**
	 * Returns isUsed, cookie and otherData as strings, or null when the site has no row for that
	 * user.
	 */
	static String[] account(int site, String user) throws Exception {
		try (Connection c = db();
				PreparedStatement ps = c.prepareStatement("select isUsed, cookie, otherData from crawl_login where siteID=? and userId=?")) {
			ps.setInt(1, site);
			ps.setString(2, user);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? new String[] { rs.getString(1), rs.getString(2), rs.getString(3) } : null;
		}
	}

	/**
	 * isUsed lists the accepted codes as one string and is tested with contains, so "01" ends the
	 * wait on "0" or "1". The last row read is returned even after the deadline, possibly null or
	 * with another code, so callers must assert on it.
	 */
	static String[] awaitAccount(int site, String user, String isUsed, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		String[] row = account(site, user);
		while ((row == null || !isUsed.contains(row[0])) && System.currentTimeMillis() < end) {
			Thread.sleep(300);
			row = account(site, user);
		}
		return row;
	}

	/**
	 * The OS picks the port; the socket is closed before returning so the child can bind the
	 * number.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Starts LoginManagerService's main in target/ with the build's classes and dependencies only. */
	static String start(int jobtype) throws Exception {
		// classes is the folder LoginManagerService was loaded from; classpath.txt in its parent
		// folder adds the dependencies, and the start fails if that file is absent.
		File classes = new File(LoginManagerService.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		String cp = classes + File.pathSeparator
				+ new String(Files.readAllBytes(new File(classes.getParentFile(), "classpath.txt").toPath())).trim();
		int port = freePort();
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
				LoginManagerService.class.getName(), "-jobtype", String.valueOf(jobtype),
				"-svrListen", "tcp -h 127.0.0.1 -p " + port);
		// The child shares the test's working directory, so relative paths it opens resolve
		// against the same folder.
		pb.directory(new File(System.getProperty("user.dir")));
		pb.redirectErrorStream(true);
		// Output and errors of each job type go to login-manager-<jobtype>.log; starting the same
		// type again overwrites it.
		pb.redirectOutput(new File("login-manager-" + jobtype + ".log"));
		processes.add(pb.start());
		// An Ice proxy string with the identity LoginManagerService at the port the child listens
		// on.
		return "LoginManagerService:tcp -h 127.0.0.1 -p " + port;
	}

	/** Removes the rows of the test's sites, left by an earlier run or added by this one. */
	static void deleteTestRows() throws Exception {
		update("delete from crawl_login where siteID in (?, ?)", SERVED_SITE, IMPORTED_SITE);
		update("delete from loginPlugin where siteID in (?, ?)", SERVED_SITE, IMPORTED_SITE);
	}

	@BeforeClass
	public static void startServingProcess() throws Exception {
		deleteTestRows();
		// The serving site's row is not of type login, so an import process leaves its accounts alone.
		update("insert into loginPlugin (siteID, type, clazz) values (?, 'serve', 'none')", SERVED_SITE);
		// Both accounts get cookie c=1 and otherData {"age":3}, which the first take in
		// accountIsHandedOutThenReleasedOrInvalidated checks.
		for (String user : new String[] { "alice", "bob" }) {
			update("insert into crawl_login (siteID, userId, cookie, otherData, `timestamp`) values (?, ?, 'c=1', '{\"age\":3}', now() - interval 1 minute)",
					SERVED_SITE, user);
		}
		client = Ice.Util.initialize();
		String proxy = start(0);
		long end = System.currentTimeMillis() + 30000;
		// checkedCast throws Ice.LocalException while the child is not yet listening; the loop
		// retries every 300 ms and rethrows the last exception after 30 s.
		while (service == null) {
			try {
				service = LoginManagerServicePrxHelper.checkedCast(client.stringToProxy(proxy));
			} catch (Ice.LocalException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(300);
			}
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		for (Process p : processes) {
			// Waits for each process to end before the rows are deleted.
			p.destroyForcibly().waitFor();
		}
		if (client != null) {
			client.destroy();
		}
		deleteTestRows();
	}

	/** Polls until the site's queue has been filled by the TakeUserInfo thread. */
	static Map<String, Object> takeAccount() throws Exception {
		long end = System.currentTimeMillis() + 30000;
		Map<String, Object> reply = JsonUtils.parseObject(service.getLoginInfo(String.valueOf(SERVED_SITE)));
		// The code is compared as an Integer, matching how the other asserts read numbers that
		// JsonUtils.parseObject returns.
		while (!Integer.valueOf(0).equals(reply.get("code")) && System.currentTimeMillis() < end) {
			Thread.sleep(300);
			reply = JsonUtils.parseObject(service.getLoginInfo(String.valueOf(SERVED_SITE)));
		}
		// After 30 s without code 0 this fails with the whole reply as its message.
		assertEquals(reply.toString(), 0, reply.get("code"));
		return reply;
	}

	@Test
	public void accountIsHandedOutThenReleasedOrInvalidated() throws Exception {
		Map<String, Object> first = takeAccount();
		String user = (String) first.get("userid");
		assertEquals("c=1", first.get("cookie"));
		// otherData {"age":3} is merged into the reply, so age sits beside userid and cookie.
		assertEquals(3, first.get("age"));
		// Handing out an account sets its isUsed to "4".
		assertEquals("4", awaitAccount(SERVED_SITE, user, "4", 10000)[0]);

		// A release with a cookie puts isUsed back to "0" or "1" and stores the new cookie, c=2
		// here.
		service.releaseLoginInfo(String.valueOf(SERVED_SITE), "{\"userid\":\"" + user + "\",\"cookie\":\"c=2\"}", "release");
		String[] released = awaitAccount(SERVED_SITE, user, "01", 10000);
		assertTrue(released[0], "01".contains(released[0]));
		assertEquals("c=2", released[1]);

		// This may be either seeded user, including the one just released.
		String other = (String) takeAccount().get("userid");
		// An "invalid" release sets isUsed to "2".
		service.releaseLoginInfo(String.valueOf(SERVED_SITE), "{\"userid\":\"" + other + "\"}", "invalid");
		assertEquals("2", awaitAccount(SERVED_SITE, other, "2", 10000)[0]);
	}

	@Test
	public void siteWithoutQueueAnswers206001() {
		// Site 9199 has no loginPlugin row, and the reply is code 206001.
		Map<String, Object> reply = JsonUtils.parseObject(service.getLoginInfo("9199"));
		assertEquals(206001, reply.get("code"));
	}

	@Test
	public void importRunStoresTheCookiesThePluginReturns() throws Exception {
		File jar = new File("login-plugin-test.jar").getAbsoluteFile();
		// For example com/tortanix/crawler/login/LoginManagerServiceTest$SitePlugin.class, the
		// path a class loader looks up inside the jar.
		String entry = SitePlugin.class.getName().replace('.', '/') + ".class";
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
				InputStream in = SitePlugin.class.getClassLoader().getResourceAsStream(entry)) {
			out.putNextEntry(new JarEntry(entry));
			// InputStream.transferTo needs Java 9 or later.
			in.transferTo(out);
		}
		// A type 'login' row naming the jar path, the plugin interface as pointClazz and the
		// plugin class as clazz.
		update("insert into loginPlugin (siteID, type, path, pointClazz, clazz) values (?, 'login', ?, ?, ?)",
				IMPORTED_SITE, jar.getPath(), LoginPluginInterface.class.getName(), SitePlugin.class.getName());
		// Only the row this process writes is checked; stop kills the process with the others.
		start(1);
		String[] row = awaitAccount(IMPORTED_SITE, "imported-user", "0", 60000);
		assertEquals("sid=imported", row[1]);
		assertEquals("{\"k\":\"v\"}", row[2]);
	}
}
