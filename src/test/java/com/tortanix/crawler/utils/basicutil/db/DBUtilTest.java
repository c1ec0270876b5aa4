/*
 * Exercises DBUtil's add, query, update and addBatch against a live table, and cross-checks one
 * write through a plain JDBC connection opened from the same properties file. Row names carry
 * System.nanoTime, so rows from earlier runs never match a test's queries; nothing is deleted
 * afterwards. The pool is set up once in init, before any test runs.
 */
package com.tortanix.crawler.utils.basicutil.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baifendian.util.SimpleCrypto;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DBUtil on the pool basicutil of ../etc/db.properties (encrypted password, so isDecrypted is
 * false) and the table of etc/basicutil-schema.sql.
 */
public class DBUtilTest {
	private static DBUtil db;

	@BeforeClass
	public static void init() {
		DBUtil.init("../etc", false);
		db = DBUtil.getInstance("basicutil");
	}

	/** num of row id, read through a connection of its own */
	private static int numSeenByANewConnection(int id) throws Exception {
		Properties p = new Properties();
		FileInputStream in = new FileInputStream("../etc/db.properties");
		try {
			p.load(in);
		} finally {
			in.close();
		}
		// The password in the file is decrypted with SimpleCrypto.decrypt before connecting, and
		// this connection is closed in the finally block.
		Connection c = DriverManager.getConnection(p.getProperty("basicutil.url"), p.getProperty("basicutil.user"),
				SimpleCrypto.decrypt(p.getProperty("basicutil.password")));
		try {
			PreparedStatement ps = c.prepareStatement("SELECT num FROM basicutil_item WHERE id = ?");
			ps.setInt(1, id);
			ResultSet rs = ps.executeQuery();
			// Fails the test when the row is missing rather than returning a default.
			assertTrue(rs.next());
			return rs.getInt(1);
		} finally {
			c.close();
		}
	}

	@Test(timeout = 60000)
	public void addsQueriesUpdatesAndBatchesRows() throws Exception {
		String name = "item-" + System.nanoTime();
		Map<String, Object> added = db.add("INSERT INTO basicutil_item (name, num) VALUES ('" + name + "', 1)");
		// add returns the generated key under "id", read as an Integer.
		int id = (Integer) added.get("id");

		// The columns are written ID and Name but read back as name, so query is expected to key
		// each row by lower-case labels.
		List<Map<String, Object>> rows = db.query("SELECT ID, Name, num FROM basicutil_item WHERE id = " + id);
		assertEquals(1, rows.size());
		assertEquals(name, rows.get(0).get("name"));
		assertEquals(1, rows.get(0).get("num"));

		// A successful update returns an empty map.
		assertTrue(db.update("UPDATE basicutil_item SET num = 2 WHERE id = " + id).isEmpty());
		// Another connection sees num 2, so the update was committed, not held in DBUtil's
		// connection.
		assertEquals(2, numSeenByANewConnection(id));

		List<List<Object>> batch = Arrays.asList(Arrays.<Object>asList(name + "-b1", 3),
				Arrays.<Object>asList(name + "-b2", 4));
		// The "id" of addBatch is that of the last row, b2 with num 4.
		Map<String, Object> result = db.addBatch("INSERT INTO basicutil_item (name, num) VALUES (?, ?)", batch);
		rows = db.query("SELECT name, num FROM basicutil_item WHERE id = " + result.get("id"));
		assertEquals(name + "-b2", rows.get(0).get("name"));
		assertEquals(4, rows.get(0).get("num"));
		// Three rows share the prefix: the single add and the two batch rows.
		assertEquals(3, db.query("SELECT id FROM basicutil_item WHERE name LIKE '" + name + "%'").size());
	}

	@Test(timeout = 60000)
	public void batchBindsLongValuesAndQueryReadsColumnAliases() {
		String name = "long-" + System.nanoTime();
		Map<String, Object> result = db.addBatch("INSERT INTO basicutil_item (name, num) VALUES (?, ?)",
				Arrays.asList(Arrays.<Object>asList(name + "-1", 3), Arrays.<Object>asList(name + "-2", 4L)));
		// The second row's num is bound from Long 4L and read back as Integer 4 under the alias n,
		// so the key is the alias, not the column name.
		assertEquals(4, db.query("SELECT num AS n FROM basicutil_item WHERE id = " + result.get("id")).get(0).get("n"));
	}

	@Test(timeout = 60000)
	public void aFailedQueryAnswersOneErrRow() {
		// A failing query returns one row holding an "err" key instead of throwing.
		List<Map<String, Object>> rows = db.query("SELECT no_such_column FROM basicutil_item");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).containsKey("err"));
	}
}
