/*
 * Records where data is routed: a database name on a DBServer, plus an integer index. Routes sort
 * by index ascending through compareTo. Every field is set through a setter and may stay null.
 */
package com.tortanix.crawler.loginutil;

/**
 * 数据被被路由到哪个数据库的记录
 * 
 */
public class Route implements Comparable<Route> {
	private Integer index;
	private String dbName;
	private DBServer dbServer;

	public Integer getIndex() {
		return index;
	}

	public DBServer getDbServer() {
		return dbServer;
	}

	public String getDbName() {
		return dbName;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setDbServer(DBServer dbServer) {
		this.dbServer = dbServer;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	@Override
	public int compareTo(Route o) {
		// Orders by index ascending; both indexes must be non-null, since unboxing a null throws
		// NullPointerException.
		return getIndex() - o.getIndex();
	}

	/**
	 * Renders as [dbName=..., index=..., dbserver=...], with null fields printed as "null".
	 */
	@Override
	public String toString() {
		return "[dbName=" + dbName + ", index=" + index + ", dbserver="
				+ dbServer + "]";
	}
}
