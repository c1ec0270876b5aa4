/*
 * Runs SQL on named pooled connections and reports most outcomes as maps and lists instead of
 * exceptions. init stores a config path and a decryption flag, and it must run before the first
 * getInstance, because the first constructed instance builds the one shared DBConnectionManager
 * from those values. Each connection name gets one cached DBUtil. Every operation has the same
 * shape: retry until the manager hands out a connection, turn autocommit off, run the SQL, commit,
 * then in finally close the statement and return the connection to the pool. Failures are logged
 * and returned as an "err" entry, except in execute, which throws.
 */
package com.tortanix.crawler.utils.basicutil.db;

import com.tortanix.crawler.loginutil.DBConnectionManager;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.basicutil.DateUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBUtil {
    private static final Log LOG = LogFactory.getLog(DBUtil.class);

    /**
     * Stays empty until init is called; getInstance treats empty as uninitialized only while
     * dbManager is still null.
     */
    private static String etc_path = "";

    /**
     * Shared by every instance and created lazily in the constructor, so values passed to init
     * after the first getInstance do not reach it.
     */
    private static DBConnectionManager dbManager = null;

    private static boolean isDecrypted = false;

    /**
     * Cache of one instance per connection name; the synchronized wrapper covers each single call
     * to the map.
     */
    private static Map<String, DBUtil> map = Collections.synchronizedMap(new HashMap<String, DBUtil>());

    /**
     * Passed to the manager on every getConnection and freeConnection, and it selects which pool a
     * call uses.
     */
    private String conn_name;

    /**
     * Only the first instance creates the manager, using whatever etc_path and isDecrypted hold at
     * that moment.
     */
    private DBUtil(String conn) {
        if (dbManager == null) {
            dbManager = DBConnectionManager.getInstance(etc_path, isDecrypted);
        }
        conn_name = conn;
    }

    /**
     * Only stores the values; nothing is loaded until the first getInstance constructs an
     * instance.
     */
    public static void init(String path, boolean decrypted) {
        etc_path = path;
        isDecrypted = decrypted;
    }

    public static DBUtil getInstance(String connectionName) {
        // With no path set and no manager built yet, the whole JVM is ended through System.exit(0)
        // instead of an exception being thrown to the caller.
        if ("".equals(etc_path)) {
            if (dbManager == null) {
                LOG.error("DBUtil getInstance error,etc_path is empty,please call init method");
                System.exit(0);
            }
        }
        // An existing instance is reused, so each connection name maps to at most one cached
        // object once stored.
        if (map.containsKey(connectionName)) {
            return map.get(connectionName);
        } else {
            DBUtil dbUtil = new DBUtil(connectionName);
            map.put(connectionName, dbUtil);
            LOG.info("DBUtil getInstance current db-conn-map's size is " + map.size());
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
            LOG.error("DBUtil rollback error", re);
        }
    }

    /**
     * Accepts null and swallows close errors, so each finally block always goes on to free the
     * connection.
     */
    private static void closeStatement(Statement st) {
        if (st != null) {
            try {
                st.close();
            } catch (Exception e) {
                LOG.error("DBUtil close statement error", e);
            }
        }
    }

    /**
     * 查询 返回列表
     * 
     * @param querySql
     * @return
     */
    public List<Map<String, Object>> query(String querySql) {
        LOG.info("DBUtil query conn_name:" + conn_name + " sql:" + querySql);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        List<String> columns = new ArrayList<String>();
        DBConnectionManager dbm = getDBCONConnectionManager();
        // 获取连接
        Connection conn = null;
        // Retries with DateUtil.sleep(1) between attempts and has no attempt limit, so an
        // exhausted or unreachable pool blocks the caller until a connection becomes free.
        while (conn == null) {
            conn = dbm.getConnection(conn_name);
            if (conn == null) {
                LOG.info("DBUtil query wait for getting db conn...");
                DateUtil.sleep(1);
            }
        }
        Statement statement = null;
        try {
            // 取消自动提交,改由自己控制
            conn.setAutoCommit(false);
            statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(querySql);
            // Column labels, which are aliases when the SQL gives them, are read once before any
            // row and reused for every row.
            ResultSetMetaData data = rs.getMetaData();

            for (int i = 1; i <= data.getColumnCount(); i++) {
                columns.add(data.getColumnLabel(i));
            }
            while (rs.next()) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                for (int i = 0; i < columns.size(); i++) {
                    // Keys are lower-cased column labels. Values are read by position; if two
                    // columns share a label, the first one keeps the key.
                    String key = columns.get(i).toLowerCase();
                    if (!map.containsKey(key)) {
                        map.put(key, rs.getObject(i + 1));
                    }
                }
                list.add(map);
            }
            // A commit is needed even for a read, because autocommit was switched off on a
            // connection that goes back to the pool.
            conn.commit();
        } catch (Exception e) {
            // Rows already read are dropped, and the list then holds a single map {"err":
            // message}; callers must check for that key, since an empty list simply means no rows
            // matched.
            LOG.error("DBUtil query error ,sql is " + querySql, e);
            list.clear();
            Map<String, Object> res = new HashMap<String, Object>();
            res.put("err", e.getMessage());
            list.add(res);
            return list;
        } finally {
            // 释放连接
            closeStatement(statement);
            // Runs on both the normal and the error return; closing the statement also closes its
            // ResultSet under JDBC rules.
            dbm.freeConnection(conn_name, conn);
        }
        return list;
    }

    /**
     * 修改删除操作
     * 
     * @param sql
     * @return
     */
    public Map<String, Object> update(String sql) {
        LOG.info("DBUtil update conn_name:" + conn_name + " sql:" + sql);
        // An empty map means success; on failure the map holds only "err".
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
        java.sql.Statement sm = null;
        try {
            conn.setAutoCommit(false);
            sm = conn.createStatement();
            // Any kind of statement is accepted; whether it returns rows and how many rows change
            // are both ignored.
            sm.execute(sql);
            conn.commit();
            return result;
        } catch (Exception e) {
            LOG.error("DBUtil update error,sql is " + sql, e);
            result.put("err", e.getMessage());
            return result;
        } finally {
            closeStatement(sm);
            dbm.freeConnection(conn_name, conn);
        }
    }

    /**
     * 增加操作
     * 
     * @param baseSql
     * @return
     */
    public Map<String, Object> add(String baseSql) {
        Map<String, Object> result = new HashMap<String, Object>();
        LOG.info("DBUtil add conn_name:" + conn_name + " sql:" + baseSql);
        DBConnectionManager dbm = getDBCONConnectionManager();
        Connection conn = null;
        while (conn == null) {
            conn = dbm.getConnection(conn_name);
            if (conn == null) {
                LOG.info("DBUtil add wait for getting db conn...");
                DateUtil.sleep(1);
            }

        }
        PreparedStatement ps = null;
        try {
            conn.setAutoCommit(false);
            // RETURN_GENERATED_KEYS asks the driver to expose keys produced by the insert.
            ps = conn.prepareStatement(baseSql, Statement.RETURN_GENERATED_KEYS);
            ps.executeUpdate();
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                int id = rs.getInt(1);
                result.put("id", id);
            }
            conn.commit();
            return result;
        } catch (Exception e) {
            LOG.error("DBUtil add error,sql is " + baseSql, e);
            result.put("err", e.getMessage());
            return result;
        } finally {
            closeStatement(ps);
            dbm.freeConnection(conn_name, conn);
        }

    }

    /**
     * 批量增加,用差异sql
     * 
     * @param sqls
     * @return
     */
    public Map<String, Object> addBatchDiff(List<String> sqls) {
        List<Integer> ids = new ArrayList<Integer>();
        Map<String, Object> result = new HashMap<String, Object>();
        DBConnectionManager dbm = getDBCONConnectionManager();
        Connection conn = null;
        while (conn == null) {
            conn = dbm.getConnection(conn_name);
            if (conn == null) {
                LOG.info("DBUtil addBatchDiff wait for getting db conn...");
                DateUtil.sleep(1);
            }
        }
        java.sql.Statement sm = null;
        try {
            conn.setAutoCommit(false);
            sm = conn.createStatement();
            for (int i = 0; i < sqls.size(); i++) {
                sm.addBatch(sqls.get(i));
            }
            // All statements run as one batch inside one transaction, so the commit applies them
            // together and a failure is undone by rollback.
            sm.executeBatch();
            ResultSet rs = sm.getGeneratedKeys();
            while (rs.next()) {
                int id = rs.getInt(1);
                ids.add(id);
            }
            // The list is stored even when empty, with keys in the order the driver returned them.
            result.put("id", ids);
            conn.commit();
            return result;
        } catch (Exception e) {
            LOG.error("DBUtil addBatchDiff Fail to query,sql is ", e);
            rollback(conn);
            result.put("err", e.getMessage());
            return result;
        } finally {// 释放连接
            closeStatement(sm);
            dbm.freeConnection(conn_name, conn);
        }
    }

    /**
     * 批量增加,用相似sql
     * 
     * @param baseSql
     * @param list
     * @return
     */
    public Map<String, Object> addBatch(String baseSql, List<List<Object>> list) {
        Map<String, Object> result = new HashMap<String, Object>();
        DBConnectionManager dbm = getDBCONConnectionManager();
        Connection conn = null;
        while (conn == null) {
            conn = dbm.getConnection(conn_name);
            if (conn == null) {
                LOG.info("DBUtil addBatch wait for getting db conn...");
                DateUtil.sleep(1);
            }

        }
        PreparedStatement ps = null;
        try {
            conn.setAutoCommit(false);
            ps = conn.prepareStatement(baseSql, Statement.RETURN_GENERATED_KEYS);
            // Each inner list is one row; element j-1 binds to placeholder j, so a row [5, "a",
            // null] sets parameters 1, 2 and 3.
            for (int i = 0; i < list.size(); i++) {
                List<Object> params = list.get(i);
                for (int j = 1; j <= params.size(); j++) {
                    Object ob = params.get(j - 1);
                    // Integer and String values are bound by type, null as SQL NULL, and any
                    // other value through setObject.
                    if (ob instanceof Integer) {
                        ps.setInt(j, (Integer) ob);
                    } else if (ob instanceof String) {
                        ps.setString(j, ob.toString());
                    } else if (ob == null) {
                        ps.setNull(j, Types.NULL);
                    } else {
                        ps.setObject(j, ob);
                    }
                }
                ps.addBatch();
            }
            // All rows run in one batch inside one transaction, and rollback undoes them if any
            // step fails.
            ps.executeBatch();
            ResultSet rs = ps.getGeneratedKeys();
            // Each key overwrites the one before under "id", so rows producing keys 7, 8 and 9
            // leave only id=9 in the result.
            while (rs.next()) {
                int id = rs.getInt(1);
                result.put("id", id);
            }
            conn.commit();
            return result;
        } catch (Exception e) {
            LOG.error("DBUtil addBatch error,sql is " + baseSql, e);
            rollback(conn);
            result.put("err", e.getMessage());
            return result;
        } finally {
            closeStatement(ps);
            dbm.freeConnection(conn_name, conn);
        }
    }

    /**
     * 批量修改删除
     * 
     * @param sqls
     * @return
     */
    public Map<String, Object> updateBatch(List<String> sqls) {
        // The whole list is logged as JSON so every statement in the batch appears in a single log
        // line.
        LOG.info("DBUtil updateBatch conn_name:" + conn_name + " sql:" + JsonUtils.toJSONString(sqls));
        Map<String, Object> result = new HashMap<String, Object>();
        DBConnectionManager dbm = getDBCONConnectionManager();
        Connection conn = null;
        while (conn == null) {
            conn = dbm.getConnection(conn_name);
            if (conn == null) {
                LOG.info("DBUtil updateBatch wait for getting db conn...");
                DateUtil.sleep(1);
            }
        }
        java.sql.Statement sm = null;
        try {
            conn.setAutoCommit(false);
            sm = conn.createStatement();
            for (String sql : sqls) {
                sm.addBatch(sql);
            }
            // The per-statement update counts are discarded; success is shown only by a map with
            // no "err" key.
            sm.executeBatch();
            conn.commit();
            return result;
        } catch (Exception e) {
            LOG.error("DBUtil updateBatch error,sql is " + JsonUtils.toJSONString(sqls), e);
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
     * Unlike the map-returning methods, this returns the affected row count and reports failure by
     * throwing.
     */
    public int execute(String sql) {
        DBConnectionManager dbm = getDBCONConnectionManager();
        Connection conn = null;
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
            // executeUpdate returns how many rows changed, for example 3 for an UPDATE that
            // matches three rows, and 0 for statements that return nothing.
            int rows = st.executeUpdate(sql);
            conn.commit();
            LOG.info("success to execute " + rows + " records");
            return rows;
        } catch (Exception e) {
            LOG.error("Fail to execute,sql is " + sql, e);
            // Any failure is passed to the caller as an unchecked exception.
            throw new RuntimeException("Fail to execute,sql is " + sql, e);
        } finally {
            // 释放连接
            closeStatement(st);
            dbm.freeConnection(conn_name, conn);
        }
    }

    public static void main(String[] args) {
    }
}
