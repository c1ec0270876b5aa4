/*
 * Holds the settings of one database server as plain properties, filled through setters and read
 * through getters with no checks on the values.
 */
package com.tortanix.crawler.loginutil;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * One database server of dbconfig.xml: where it is, how to log in, and the pool size. The password
 * is kept out of the JSON and toString() output that is logged.
 */
public class DBServer {
	private String name;
	private String host;
	/**
	 * Kept as text, not a number, so any parsing happens wherever it is used.
	 */
	private String port;
	private String charset;
	private String user;
	private String password;
	private String dbtype;
	private String database;
	/**
	 * An int, so it reads as 0 until setMaxConn is called.
	 */
	private int maxConn;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@JsonIgnore
	@JSONField(serialize = false)
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDbtype() {
		return dbtype;
	}

	public void setDbtype(String dbtype) {
		this.dbtype = dbtype;
	}

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public int getMaxConn() {
		return maxConn;
	}

	public void setMaxConn(int maxConn) {
		this.maxConn = maxConn;
	}

	/**
	 * Leaves out charset as well as password.
	 */
	@Override
	public String toString() {
		return "[name=" + name + ", host=" + host + ", port=" + port + ", database=" + database
				+ ", user=" + user + ", dbtype=" + dbtype + ", maxConn=" + maxConn + "]";
	}
}
