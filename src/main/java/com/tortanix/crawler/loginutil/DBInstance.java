package com.tortanix.crawler.loginutil;

import java.util.List;

/**
 * One instance of dbconfig.xml: a single database, or a router that shards a table over its routes.
 */
public class DBInstance {
	private String name;
	private String type;
	private String table;
	private int size;
	private List<Route> routes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public List<Route> getRoutes() {
		return routes;
	}

	public void setRoutes(List<Route> routes) {
		this.routes = routes;
	}

	/** The server of the first route, or null when there is none. */
	public DBServer getServer() {
		return routes == null || routes.isEmpty() ? null : routes.get(0).getDbServer();
	}

	@Override
	public String toString() {
		return "[name=" + name + ", type=" + type + ", table=" + table + ", size=" + size
				+ ", routes=" + routes + "]";
	}
}
