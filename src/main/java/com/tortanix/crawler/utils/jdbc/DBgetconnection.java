/*
 * Static shortcuts over the DBShardingManager singleton that join a cid and a second key as cid +
 * "_" + key before hashing. A table name, a connection and its free call agree on the shard only
 * when built from the same pair.
 */
package com.tortanix.crawler.utils.jdbc;

import com.tortanix.crawler.loginutil.DBInstance;
import com.tortanix.crawler.loginutil.DBServer;
import java.sql.Connection;

/**
 * 分库操作
 * 
 * 
 */
public class DBgetconnection {
	    
	    /**
	     * 
	     * @param table
	     *            表名
	     * @param cid
	     *            文章标识
	     * @param biz
	     *            url编码
	     * @return tableName
	     */
	    public static String getTableName(String table, String cid, String biz) {
	        // The pair is hashed with this table's configured size to pick the physical table
	        // name.
	        return DBShardingManager.getInstance().getTableName(table, cid + "_" + biz);
	    }

	    /**
	     * 
	     * @param connname
	     *            数据库实例名
	     * @param tabidx
	     *            表序号
	     * @return 数据库连接
	     */
	    public static Connection getConnection(String connname, int tabidx) {
	        return DBShardingManager.getInstance().getConnection(connname, tabidx);
	    }

	    /**
	     * Joins the pair just as getTableName does, so the same cid and key select the matching
	     * server.
	     */
	    public static Connection getConnection(String connname, String cid, String iid) {
	        return DBShardingManager.getInstance().getConnection(connname, cid + "_" + iid);
	    }

	    public static Connection getConnection(String connname) {
	        return DBShardingManager.getInstance().getConnection(connname);
	    }

	    public static void freeConnection(String conName, Connection conn) {
	        DBShardingManager.getInstance().freeConnection(conName, conn);
	    }

	    /**
	     * Must get the same cid and iid that obtained conn, or the connection returns to another
	     * server's pool.
	     */
	    public static void freeConnection(String conName, String cid, String iid, Connection conn) {
	        DBShardingManager.getInstance().freeConnection(conName, cid + "_" + iid, conn);
	    }

	    public static void freeConnection(String conName, int tabidx, Connection conn) {
	        DBShardingManager.getInstance().freeConnection(conName, tabidx, conn);
	    }
    
}
