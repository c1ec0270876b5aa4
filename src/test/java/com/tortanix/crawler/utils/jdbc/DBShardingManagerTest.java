/*
 * Starts or reuses a ZooKeeper, writes the sharding config file into the node the sharding manager
 * reads, and checks how keys are routed to itemlist tables. The first test inserts a row into the
 * table chosen from cid and url, then reads it back through the connection chosen by the computed
 * table index, so both routes must reach the same table. The second checks that key case is
 * ignored, that index 12 is padded to three digits, and that the manager rejects index 16 when it
 * holds 16 tables. seed runs before any test, so the node already holds the file's content when a
 * test asks for a table.
 */
package com.tortanix.crawler.utils.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tortanix.crawler.utils.zookeeper.LocalZooKeeper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DBShardingManager configured from the node /crawler/sys/etc/dbconfig.xml, seeded with the
 * README's etc/zk-dbconfig.json (instance task_list: table itemlist, 16 tables, tables of
 * etc/sharding-schema.sql).
 */
public class DBShardingManagerTest {

	@BeforeClass
	public static void seed() throws Exception {
		LocalZooKeeper.start();
		LocalZooKeeper.put("/crawler/sys/etc/dbconfig.xml",
				new String(Files.readAllBytes(Paths.get("../etc/zk-dbconfig.json")), StandardCharsets.UTF_8));
	}

	/** the first 8 hex digits of the MD5 of the lower-cased key, modulo size */
	private static int tableIndex(String key, int size) throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest(key.toLowerCase().getBytes(StandardCharsets.UTF_8));
		// Masking each byte with 0xffL keeps it unsigned, so head is a non-negative 32-bit value
		// held in a long and the modulo cannot go negative; for example, bytes 0x80,00,00,05 give
		// 2147483653, and 2147483653 % 16 = 5.
		long head = ((md5[0] & 0xffL) << 24) | ((md5[1] & 0xffL) << 16) | ((md5[2] & 0xffL) << 8) | (md5[3] & 0xffL);
		return (int) (head % size);
	}

	@Test(timeout = 60000)
	public void routesAKeyToItsTableAndARowWrittenThereIsReadBack() throws Exception {
		String cid = "Cdida";
		// The nanoTime suffix makes each run's url unique, so the SELECT by listurl finds only
		// this run's row.
		String url = "http://wuxi.didatuan.com/q-保养/" + System.nanoTime();
		String table = DBgetconnection.getTableName("itemlist", cid, url);
		int index = tableIndex(cid + "_" + url, 16);
		// %03d pads the index to three digits; for example, index 5 gives itemlist_005.
		assertEquals(String.format("itemlist_%03d", index), table);

		Connection conn = DBgetconnection.getConnection("task_list", cid, url);
		int rid;
		try {
			PreparedStatement ps = conn.prepareStatement("INSERT INTO " + table + " (listurl) VALUES (?)",
					Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, url);
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			assertTrue(keys.next());
			rid = keys.getInt(1);
			ps.close();
		} finally {
			// The connection is freed in finally with the same cid and url it was taken with, so
			// it is returned even when an assertion fails.
			DBgetconnection.freeConnection("task_list", cid, url, conn);
		}

		// This lookup uses the index overload rather than cid and url; reading the row back
		// through it shows both overloads reach the database that holds the table.
		conn = DBgetconnection.getConnection("task_list", index);
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT rid FROM " + DBShardingManager.getInstance().getTableName("itemlist", index) + " WHERE listurl = ?");
			ps.setString(1, url);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals(rid, rs.getInt("rid"));
			ps.close();
		} finally {
			DBgetconnection.freeConnection("task_list", index, conn);
		}
	}

	@Test(timeout = 60000)
	public void tableNamesIgnoreKeyCaseArePaddedToThreeDigitsAndStayInRange() {
		DBShardingManager m = DBShardingManager.getInstance();
		assertEquals(m.getTableName("itemlist", "Cdida_HTTP://A.example/X"),
				m.getTableName("itemlist", "cdida_http://a.example/x"));
		assertEquals("itemlist_012", m.getTableName("itemlist", 12));
		assertEquals(16, m.getShardingTableSize("task_list"));
		try {
			// Valid indexes are 0 to 15, so 16 is one past the end; the call is expected to throw
			// a RuntimeException whose message contains "out of bound".
			m.getTableName("itemlist", 16);
			fail("index 16 of 16 tables");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("out of bound"));
		}
	}
}
