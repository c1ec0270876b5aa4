/*
 * Runs SQL through connections borrowed by name from one shared DBConnectionManager, and keeps one
 * instance per connection name in a synchronized map. Call init first to set the config path and
 * decrypted flag: the first instance built creates the manager from them, and getInstance ends the
 * process if the path is empty and no manager exists. Each operation retries until the manager
 * hands out a connection, turns auto-commit off, runs its SQL and commits. It then closes the
 * statement and returns the connection to the manager in a finally block. Failures come back under
 * an "err" key in the returned map or list, except in execute, which throws.
 */
package com.tortanix.crawler.utils.basicutil.db;

import com.tortanix.crawler.utils.basicutil.DateUtil;
import com.tortanix.crawler.loginutil.DBConnectionManager;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBUtilbak {
	private final static Log LOG = LogFactory.getLog(DBUtilbak.class);
	private static String etc_path = "";
	/**
	 * Created by the first constructor call, then shared by every instance whatever its connection
	 * name.
	 */
	private static DBConnectionManager dbManager = null;
	private static boolean isDecrypted;

	/**
	 * Each cached instance holds only its connection name; all connection handling goes through
	 * the shared manager.
	 */
	private static Map<String, DBUtilbak> map = Collections.synchronizedMap(new HashMap<String, DBUtilbak>());

	/**
	 * Set etc path and decrypted flag.
	 * 
	 * @param path
	 *            etc path
	 * @param decrypted
	 *            is decrypted
	 */
	public static void init(String path, boolean decrypted) {
		// Only stores the values. Calling init again after the manager exists does not rebuild it.
		etc_path = path;
		isDecrypted = decrypted;
	}

	private String conn_name;

	private DBUtilbak(String conn) {
		// The manager is built only once, so later instances reuse it even if init was called
		// again with other values.
		if (dbManager == null) {
			dbManager = DBConnectionManager.getInstance(etc_path, isDecrypted);
		}
		conn_name = conn;
	}

	public static DBUtilbak getInstance(String connectionName) {
		// Both conditions must hold to stop, so once a manager exists an empty path is accepted.
		if ("".equals(etc_path) && dbManager == null) {
			LOG.error("DBUtil error,etc_path is empty,please call init method");
			System.exit(0);
		}
		if (map.containsKey(connectionName)) {
			return map.get(connectionName);
		} else {
			DBUtilbak dbUtil = new DBUtilbak(connectionName);
			System.out.println("get instance ");
			map.put(connectionName, dbUtil);
			LOG.info("DBUtil current db-conn-map's size is " + map.size());
			return dbUtil;
		}
	}

	private DBConnectionManager getDBCONConnectionManager() {
		return dbManager;
	}

	/** Undoes what a failed batch already ran, so the pooled connection's next user does not commit it. */
	private static void rollback(Connection conn) {
		try {
			conn.rollback();
		} catch (Exception re) {
			LOG.error("DBUtil fail to rollback", re);
		}
	}

	/**
	 * Accepts null because the statement is still null if createStatement failed. Close errors are
	 * only logged, so the caller's finally block still frees the connection.
	 */
	private static void closeStatement(Statement st) {
		if (st != null) {
			try {
				st.close();
			} catch (Exception e) {
				LOG.warn("DBUtil fail to close statement", e);
			}
		}
	}

	/**
	 * Query from database.
	 * 
	 * @param querySql
	 *            query statement.
	 * @return the list
	 */
	public List<Map<String, Object>> query_(String querySql) {
		LOG.info("DBUtil conn_name:" + conn_name + " sql:" + querySql);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<String> columns = new ArrayList<String>();
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		// No retry limit: it loops, pausing via DateUtil.sleep(1), until the manager returns a
		// connection.
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		Statement statement = null;
		try {
			// With auto-commit off, the commit after reading ends the transaction before the
			// connection goes back to the manager.
			conn.setAutoCommit(false);
			statement = conn.createStatement();
			ResultSet rs = statement.executeQuery(querySql);
			ResultSetMetaData data = rs.getMetaData();
			// JDBC column indexes start at 1. Labels (aliases where given) are kept so that
			// rs.getObject can look up values by label.
			for (int i = 1; i <= data.getColumnCount(); i++) {
				columns.add(data.getColumnLabel(i));
			}
			while (rs.next()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				for (int i = 0; i < columns.size(); i++) {
					// Keys are lowercased, so a column selected AS UserId is read back under
					// "userid". Two labels that differ only in case share one key, and the later
					// column's value wins.
					map.put(columns.get(i).toLowerCase(), rs.getObject(columns.get(i)));
				}
				list.add(map);
			}
			conn.commit();
		} catch (Exception e) {
			LOG.error("Fail to query,sql is " + querySql, e);
			// Drops any rows read before the failure, so the list holds exactly one map, {err:
			// message}.
			list.clear();
			list.add(null);
			Map<String, Object> res = new HashMap<String, Object>();
			res.put("err", e.getMessage());
			list.set(0, res);
			return list;
		} finally {
			closeStatement(statement);
			// Runs on every path, including the return inside the catch block.
			dbm.freeConnection(conn_name, conn);
		}
		return list;
	}

	public Map<String, Object> update(String sql) {
		LOG.info("DBUtil conn_name:" + conn_name + " sql:" + sql);
		Map<String, Object> result = new HashMap<String, Object>();
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("DBUtil wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		Statement sm = null;
		try {
			conn.setAutoCommit(false);
			sm = conn.createStatement();
			sm.execute(sql);
			conn.commit();
			// Set only after the commit succeeds, under the key spelled "succuss". On failure the
			// map holds only "err".
			result.put("succuss", "true");
			return result;
		} catch (Exception e) {
			LOG.error("DBUtil Fail to query,sql is " + sql, e);
			result.put("err", e.getMessage());
			return result;
		} finally {
			closeStatement(sm);
			dbm.freeConnection(conn_name, conn);
		}
	}

	public Map<String, Object> add(String baseSql) {

		Map<String, Object> result = new HashMap<String, Object>();
		LOG.info("DBUtil conn_name:" + conn_name + " sql:" + baseSql);
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("DBUtil wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		PreparedStatement ps = null;
		try {
			conn.setAutoCommit(false);

			// RETURN_GENERATED_KEYS lets the inserted row's key be read back after executeUpdate.
			ps = conn.prepareStatement(baseSql, Statement.RETURN_GENERATED_KEYS);

			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			// Reads only the first generated key, as an int. If the driver reports none, the map
			// is returned empty, with neither "id" nor "err".
			if (rs.next()) {
				int id = rs.getInt(1);
				result.put("id", id);
			}
			conn.commit();
			return result;
		} catch (Exception e) {
			LOG.error("DBUtil Fail to query,sql is " + baseSql, e);
			result.put("err", e.getMessage());
			return result;
		} finally {
			closeStatement(ps);
			dbm.freeConnection(conn_name, conn);
		}
	}

	public Map<String, Object> addBatchDiff(List<String> sqls) {

		List<Integer> ids = new ArrayList<Integer>();

		Map<String, Object> result = new HashMap<String, Object>();
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("DBUtil wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		Statement sm = null;
		try {
			conn.setAutoCommit(false);

			sm = conn.createStatement();

			for (int i = 0; i < sqls.size(); i++) {
				sm.addBatch(sqls.get(i));
			}

			sm.executeBatch();

			// Every generated key the driver reports for the batch goes into one list under "id",
			// in the order returned.
			ResultSet rs = sm.getGeneratedKeys();
			while (rs.next()) {
				int id = rs.getInt(1);
				ids.add(id);
			}
			result.put("id", ids);
			conn.commit();
			return result;
		} catch (Exception e) {
			LOG.error("DBUtil Fail to query,sql is ", e);
			// Undoes the partly run batch before the connection is freed in the finally block.
			rollback(conn);
			result.put("err", e.getMessage());
			return result;
		} finally {
			closeStatement(sm);
			dbm.freeConnection(conn_name, conn);
		}
	}

	public Map<String, Object> addBatch(String baseSql, List<List<Object>> list) {

		Map<String, Object> result = new HashMap<String, Object>();
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("DBUtil wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		PreparedStatement ps = null;
		try {
			conn.setAutoCommit(false);

			ps = conn.prepareStatement(baseSql, Statement.RETURN_GENERATED_KEYS);

			// Each inner list is one row, and its element at index j-1 binds placeholder j. For
			// example, [[5, "a"]] against "INSERT ... VALUES (?, ?)" sets parameter 1 to 5 and
			// parameter 2 to "a".
			for (int i = 0; i < list.size(); i++) {
				List<Object> params = list.get(i);
				for (int j = 1; j <= params.size(); j++) {
					Object ob = params.get(j - 1);
					// Integer and String values use typed setters. Values of other types, and
					// nulls, are bound with setObject.
					if (ob instanceof Integer) {
						ps.setInt(j, (Integer) ob);
					} else if (ob instanceof String) {
						ps.setString(j, (String) ob);
					} else {
						ps.setObject(j, ob);
					}
				}

				// Queues the row; all rows run together in executeBatch under one transaction.
				ps.addBatch();
			}
			ps.executeBatch();

			ResultSet rs = ps.getGeneratedKeys();
			// Unlike addBatchDiff, this stores only the first generated key of the whole batch, as
			// a single int.
			if (rs.next()) {
				int id = rs.getInt(1);
				result.put("id", id);
			}
			conn.commit();
			return result;
		} catch (Exception e) {
			LOG.error("DBUtil Fail to query,sql is " + baseSql, e);
			rollback(conn);
			result.put("err", e.getMessage());
			return result;
		} finally {
			closeStatement(ps);
			dbm.freeConnection(conn_name, conn);
		}
	}

	public Map<String, Object> updateBatch(List<String> sqls) {
		LOG.info("DBUtil conn_name:" + conn_name + " sql:" + JsonUtils.toJSONString(sqls));
		Map<String, Object> result = new HashMap<String, Object>();
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("DBUtil wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		Statement sm = null;
		try {
			conn.setAutoCommit(false);
			sm = conn.createStatement();
			for (String sql : sqls) {
				sm.addBatch(sql);
			}

			sm.executeBatch();
			// Set before the commit. If the commit then throws, the clear in the catch block
			// removes it, leaving only "err".
			result.put("succuss", "true");
			conn.commit();
			return result;
		} catch (Exception e) {
			LOG.error("DBUtil Fail to query,sql is " + JsonUtils.toJSONString(sqls), e);
			rollback(conn);
			result.clear();
			result.put("err", e.getMessage());
			return result;
		} finally {
			closeStatement(sm);
			dbm.freeConnection(conn_name, conn);
		}
	}

	/**
	 * Execute for database.
	 * 
	 * @param sql
	 *            String
	 * @return int execute number.
	 */
	public int execute(String sql) {
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		// Same blocking wait as the other methods, but retries are not logged.
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				DateUtil.sleep(1);
			}
		}
		Statement st = null;
		try {
			conn.setAutoCommit(false);
			st = conn.createStatement();
			// The row count is committed before it is logged and returned.
			int rows = st.executeUpdate(sql);
			conn.commit();
			LOG.info("success to execute " + rows + " records");
			return rows;
		} catch (Exception e) {
			LOG.error("Fail to execute,sql is " + sql, e);
			// Any failure is passed to the caller as an unchecked exception.
			throw new RuntimeException("Fail to execute,sql is " + sql, e);
		} finally {
			closeStatement(st);
			dbm.freeConnection(conn_name, conn);
		}
	}

	/**
	 * Query from database.
	 * 
	 * @param querySql
	 *            query statement.
	 * @return the list; the first element is reserved for an error entry
	 */
	public List<Map<String, Object>> query(String querySql) {
		LOG.info("DBUtil conn_name:" + conn_name + " sql:" + querySql);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Index 0 is reserved: null on success and an err map on failure, so rows start at index
		// 1. A query returning two rows yields [null, row1, row2].
		list.add(null);
		List<String> columns = new ArrayList<String>();
		Statement statement = null;
		DBConnectionManager dbm = getDBCONConnectionManager();
		Connection conn = null;
		while (conn == null) {
			conn = dbm.getConnection(conn_name);
			if (conn == null) {
				LOG.info("wait for getting db conn...");
				DateUtil.sleep(1);
			}
		}
		try {
			conn.setAutoCommit(false);
			statement = conn.createStatement();
			ResultSet rs = statement.executeQuery(querySql);
			ResultSetMetaData data = rs.getMetaData();
			for (int i = 1; i <= data.getColumnCount(); i++) {
				columns.add(data.getColumnLabel(i));
			}
			while (rs.next()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				for (int i = 0; i < columns.size(); i++) {
					map.put(columns.get(i).toLowerCase(), rs.getObject(columns.get(i)));
				}
				list.add(map);
			}
			conn.commit();
		} catch (Exception e) {
			LOG.error("Fail to query,sql is " + querySql, e);
			// Discards rows read before the failure and rebuilds the reserved slot, leaving [{err:
			// message}].
			list.clear();
			list.add(null);
			Map<String, Object> res = new HashMap<String, Object>();
			res.put("err", e.getMessage());
			list.set(0, res);
			return list;
		} finally {
			closeStatement(statement);
			dbm.freeConnection(conn_name, conn);
		}
		return list;
	}

}
