/*
 * Runs SQL text against one named pool of DBShardingManager, borrowing a connection for each call
 * and handing it back in a finally block. getInstance lazily creates one shared instance, and
 * getConfig changes the pool name used by every later call, starting from "config". DBQuery
 * flattens each row into one string with fields joined by "#:#", choosing the columns by how many
 * the result has. DBInsert runs an update statement, and both methods log the SQL and rethrow on
 * failure.
 */
package com.tortanix.crawler.loginutil;

import com.tortanix.crawler.login.LoginManagerService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DBConnector {
	
	private Logger _log = Logger.getLogger(LoginManagerService.class);
	/**
	 * volatile lets the double-checked creation in getInstance publish a fully built object to
	 * other threads.
	 */
	private static volatile DBConnector dbConnector = null;
	private String _connName = "config";
	private String splitFlag = "#:#";

	private DBConnector() {
	}
	
	public static DBConnector getInstance() {
		if (dbConnector == null){
			synchronized (DBConnector.class){
				if (dbConnector == null){
					dbConnector = new DBConnector();
				}
			}	
		}
		return dbConnector;
	}
	
	public void getConfig(String conName) {
		// The field is shared by all users of the single instance, so changing it redirects their
		// queries too.
		_connName = conName;
		_log.debug("---- Show the DB connector parameters  ----");
		_log.debug("----> _connName: " + _connName);
		_log.debug("-------------------------------------------");
	}

	public List<String> DBQuery(String selectSQL) throws Throwable {
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			List<String> res = new ArrayList<String>();
			conn = getConnection(_connName);
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			rs = stmt.executeQuery(selectSQL);

			if (!rs.wasNull()) {
				while (rs.next()) {
					ResultSetMetaData rsmd = rs.getMetaData();
					// With fewer than five columns, two give site#:#user (skipped when the first
					// is null), three add the third column, and four add the third and fourth; for
					// example, (s1, u1, 30) becomes s1#:#u1#:#30. A result with exactly five
					// columns adds no strings.
					if (rsmd.getColumnCount() < 5){
						String siteID = rs.getString(1) ;
						String userId = rs.getString(2);
						if (rsmd.getColumnCount() == 3) {
							String coolTime = rs.getString(3);
							res.add(siteID + splitFlag + userId + splitFlag + coolTime);
						} else if(rsmd.getColumnCount() > 3){
							String cookie = rs.getString(3);
							String otherData = rs.getString(4);
							res.add(siteID + splitFlag + userId + splitFlag + cookie + splitFlag + otherData);
						} else if(siteID != null){
							res.add(siteID + splitFlag + userId);
						}
					}else if(rsmd.getColumnCount() > 5){
						String id = rs.getString(1);
						String siteID = rs.getString(2);
						String type = rs.getString(3);
						String path = rs.getString(4);
						String pid = rs.getString(5);
						String name = rs.getString(6);
						String pointClazz = rs.getString(7);
						String clazz = rs.getString(8);
						String attributes = rs.getString(9);
						String exportLibs = rs.getString(10);
						String avtive = rs.getString(11);
						
						res.add(id+splitFlag+siteID+splitFlag+type+splitFlag+path+splitFlag+pid+splitFlag+name+splitFlag+pointClazz+splitFlag+clazz+splitFlag+attributes+splitFlag+exportLibs+splitFlag+avtive);
					}
				}
			}
			return res;
		} catch (Throwable e) {
			_log.error(e);
			_log.error(selectSQL);
			// Logged together with the SQL text and rethrown unchanged.
			throw e;
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			// Runs after the result set and statement are closed, returning the connection to the
			// pool named by _connName.
			freeConnection(_connName, conn);
		}
	}

	public void DBInsert(String insertSql) throws Exception {
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = getConnection(_connName);
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
			stmt.executeUpdate(insertSql);
		} catch (Exception e) {
			_log.error(e);
			_log.error(insertSql);
			throw e;
		} finally{
			if (stmt != null) {
				stmt.close();
			}
			freeConnection(_connName, conn);
		}
	}
	
	public Connection getConnection(String connname) {
		return DBShardingManager.getInstance().getConnection(connname);
	}

	public void freeConnection(String conName, Connection conn){
		DBShardingManager.getInstance().freeConnection(conName, conn);
	}
}
