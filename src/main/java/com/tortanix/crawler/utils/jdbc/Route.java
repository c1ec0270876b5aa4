/*
 * Holds one route as an index, a database name and the DBServer it points at. Routes sort by
 * ascending index through compareTo, and toString prints all three fields.
 */
package com.tortanix.crawler.utils.jdbc;

import com.tortanix.crawler.loginutil.DBServer;

class Route implements Comparable<Route> {
    /**
     * This is null until setIndex is called, and compareTo unboxes it, so sorting a route without
     * an index throws NullPointerException.
     */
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
        // Orders routes by ascending index. Both routes need a non-null index, and only routes of
        // router instances get one.
        return this.getIndex() - o.getIndex();
    }

    @Override
    public String toString() {
        return "[" + "dbName=" + dbName
                + ", index=" + index + ", dbserver=" + dbServer + "]";
    }
}
