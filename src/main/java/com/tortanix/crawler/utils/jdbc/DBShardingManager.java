/*
 * Loads the database topology from the config map that ZKCache returns, at construction: JDBC
 * driver values keyed by dbtype, named DB servers, and named instances. Each instance is either
 * "single" or "router" (sharded) and has a sorted list of routes to those servers. Callers ask for
 * a connection by instance name, plus a table index or a business string for routers; the string
 * is hashed into a table index, and that index modulo the route count picks the server.
 * Connections come from the shared DBConnectionManager, which is configured per server name on
 * first use. Each getConnection overload has a freeConnection twin that must get the same key, so
 * the connection goes back to the pool of the server that gave it.
 */
package com.tortanix.crawler.utils.jdbc;

import com.tortanix.crawler.loginutil.DBConnectionManager;
import com.tortanix.crawler.loginutil.DBInstance;
import com.tortanix.crawler.loginutil.DBServer;
import com.tortanix.crawler.loginutil.Route;
import com.tortanix.crawler.loginutil.DataHelper;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.zookeeper.ZKCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DBShardingManager {
    public static final Log LOG = LogFactory.getLog(DBShardingManager.class);
    private static final String DB_CONFIG_FILE = "../etc/dbconfig.xml";
    /**
     * Maps a dbtype to the driver value from the "driver" entries; getConnManager hands the pool
     * the entry matching a server's dbtype.
     */
    private Map<String, String> drivers = new HashMap<String, String>();
    /**
     * Created eagerly when the class initializes, so a RuntimeException from loadConfig surfaces
     * as an ExceptionInInitializerError on first use of the class.
     */
    private static DBShardingManager instance = new DBShardingManager();
    /**
     * Keyed by instance name; every public lookup by conName reads this map.
     */
    private Map<String, DBInstance> dbInstances;
    /**
     * Keyed by server name; each route's "db" value must match a key here.
     */
    private Map<String, DBServer> dbServers;
    /**
     * Keyed by the router's table name and filled only for router instances; getTableName reads
     * its sizes from here, not from the instance.
     */
    private Map<String, Integer> shardingTableSize;

    public static DBShardingManager getInstance() {
        return instance;
    }

    private DBShardingManager() {
        init();
    }

    /**
     * The maps must exist before loadConfig runs, because loadConfig and loadDbServers write into
     * them rather than replacing them.
     */
    private void init() {
        if (dbInstances == null) {
            dbInstances = new HashMap<String, DBInstance>();
        }
        if (dbServers == null) {
            dbServers = new HashMap<String, DBServer>();
        }
        if (shardingTableSize == null) {
            shardingTableSize = new HashMap<String, Integer>();
        }
        loadConfig();

    }

    /**
     * Parses a file as XML with Jsoup in UTF-8, trying the classpath first and then the path
     * relative to the working directory; any exception from parsing is logged and gives null.
     */
    private Document load(String file) {
        System.out.print((System.getProperty("user.dir")));
        // classpath first, then the local file system
        InputStream stream = DBShardingManager.class.getClassLoader()
                .getResourceAsStream(file);
        // The file system is tried only when the classpath lookup found nothing; a missing file
        // leaves the stream null.
        if (stream == null) {
            try {
                File f = new File(file);
                if (f.exists()) {
                    stream = new FileInputStream(f);
                }
            } catch (SecurityException e) {
                LOG.error(
                        "security manager may forbid access to the local file system",
                        e);
            } catch (FileNotFoundException e) {
                LOG.error(file + " not found", e);
            }
        }
        Document doc = null;
        try {
            doc = Jsoup.parse(stream, "utf8", file);
        } catch (Exception e) {
            LOG.error("read " + file + " error", e);
            return null;
        } finally {
            // Closes the stream whether parsing succeeded or failed; a failed close is only logged
            // and the parsed document is still returned.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LOG.error("read " + file + " error", e);
            }
            stream = null;
            file = null;
        }
        return doc;
    }

    /**
     * Builds one DBServer per entry of the "db" list; every field except name must be non-empty,
     * and maxconn must parse as an int or Integer.parseInt throws NumberFormatException.
     */
    private void loadDbServers(Map<String, Object> map) {
        List<Map<String, String>> list = (List<Map<String, String>>) map
                .get("db");
        // A config with no db entries aborts the whole load, since no route could then resolve.
        if (list == null || list.size() == 0) {
            throw new RuntimeException(
                    "single instance should has child node of server, but there is no server nodes");
        }
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> dbElem = list.get(i);
            DBServer dbServer = new DBServer();
            String name = dbElem.get("name");
            String host = dbElem.get("host");
            String port = dbElem.get("port");
            String charset = dbElem.get("charset");
            String user = dbElem.get("user");
            String password = dbElem.get("password");
            String dbtype = dbElem.get("dbtype");
            String database = dbElem.get("database");
            String maxconn = dbElem.get("maxconn");
            if (StringUtils.isEmpty(host) || StringUtils.isEmpty(port)
                    || StringUtils.isEmpty(charset)
                    || StringUtils.isEmpty(user)
                    || StringUtils.isEmpty(password)
                    || StringUtils.isEmpty(dbtype)
                    || StringUtils.isEmpty(database)
                    || StringUtils.isEmpty(maxconn)) {
                throw new RuntimeException(
                        "single server config param is invalid. some fields are empty");
            }
            dbServer.setHost(host);
            dbServer.setPort(port);
            dbServer.setCharset(charset);
            dbServer.setUser(user);
            dbServer.setPassword(password);
            dbServer.setDbtype(dbtype);
            dbServer.setDatabase(database);
            dbServer.setMaxConn(Integer.parseInt(maxconn));
            dbServer.setName(name);
            // Servers are stored by name, so a later entry with a duplicate name replaces the
            // earlier one.
            dbServers.put(name, dbServer);
        }
    }

    /**
     * The order matters: drivers, then servers, then instances, because each route resolves its
     * "db" name against dbServers. Any invalid entry throws and stops the load, leaving the maps
     * partly filled.
     */
    private void loadConfig() {
        Map<String, Object> map = ZKCache.getDBConfigMap();
        if (map == null) {
            throw new RuntimeException("load db config error!");
        }
        List<Map<String, String>> list = (List<Map<String, String>>) map
                .get("driver");
        if (list == null || list.size() == 0) {
            throw new RuntimeException(
                    "<driver/> config is empty, please config right driver");
        }
        // A repeated dbtype keeps the last value.
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> elem = list.get(i);
            drivers.put(elem.get("dbtype"), elem.get("value"));
        }
        loadDbServers(map);
        List<Map<String, Object>> instanceElems = (List<Map<String, Object>>) map
                .get("instance");
        for (int i = 0; i < instanceElems.size(); i++) {
            DBInstance dbInstance = new DBInstance();
            Map<String, Object> instanceElem = instanceElems.get(i);
            // A missing "name" or "type" key makes toString throw a NullPointerException.
            String name = instanceElem.get("name").toString();
            dbInstance.setName(name);
            String type = instanceElem.get("type").toString();
            dbInstance.setType(type);
            // Single instances get no table or size; loadConfig never calls setTable or setSize
            // for them.
            if (type.equalsIgnoreCase("single")) {
                // single instances have no table sharding settings
            } else if (type.equalsIgnoreCase("router")) {
                // For a router, table and tablesize are required and tablesize must be all digits.
                // For example, table "itemlist" with tablesize "16" records size 16 both on the
                // instance and in shardingTableSize.
                String table = instanceElem.get("table").toString();
                String tSize = instanceElem.get("tablesize").toString();
                if (StringUtils.isEmpty(table) || StringUtils.isEmpty(tSize)) {
                    throw new RuntimeException(
                            "<instance type=router> 's param is invalid. table or size is empty.");
                }
                if (!StringUtils.isNumeric(tSize)) {
                    throw new RuntimeException(
                            "<instance type=router> 's param is invalid. size is not numeric.");
                }
                int size = Integer.parseInt(tSize);
                dbInstance.setTable(table);
                dbInstance.setSize(size);
                // Two routers naming the same table share this entry, and the last one loaded
                // wins.
                shardingTableSize.put(table, size);
            } else {
                throw new RuntimeException(
                        "invalid instance type. type should be 'router' or 'singler', but the type is "
                                + type);
            }
            // Both single and router instances need at least one route; single instances only ever
            // use the first.
            List<Map<String, String>> routeElems = (List<Map<String, String>>) instanceElem
                    .get("route");
            if (routeElems == null || routeElems.size() == 0) {
                throw new RuntimeException(
                        "<instance type=router> 's config param is invalid. route field can not be empty");
            }
            List<Route> routes = new ArrayList<Route>();
            for (int j = 0; j < routeElems.size(); j++) {
                Route route = new Route();
                Map<String, String> routeElem = routeElems.get(j);
                String db = routeElem.get("db");
                // The route's db must name a server loaded above, otherwise loading fails.
                DBServer dbServer = dbServers.get(db);
                if (dbServer == null) {
                    throw new RuntimeException(
                            "<route> param is invalid. index or db is empty,  or size is not numeric");
                }
                route.setDbName(db);
                route.setDbServer(dbServer);
                if (StringUtils.isEmpty(db)) {
                    throw new RuntimeException(
                            "<route> param is invalid. db is empty");
                }
                // Only router routes carry an index; for single instances it keeps its default.
                if ("router".equalsIgnoreCase(type)) {
                    String index = routeElem.get("index");
                    if (StringUtils.isEmpty(index)
                            || !StringUtils.isNumeric(index)) {
                        throw new RuntimeException(
                                "<route> param is invalid. index is empty,  or is not numeric, index="
                                        + index);
                    }
                    route.setIndex(Integer.parseInt(index));
                }
                routes.add(route);
            }
            // Routes are sorted by Route's own ordering, and lookups use list position as the
            // database index. So the order after this sort, not the file order, decides which
            // server a table index maps to.
            Collections.sort(routes);
            dbInstance.setRoutes(routes);
            dbInstances.put(name, dbInstance);
        }
        LOG.info("success to load dbconfig in DBShardingManager from zk...");
        LOG.info("load and cache dbInstanceMap successfully, dbInstanceMap ->"
                + JsonUtils.toJSONString(dbInstances));
        LOG.info("load and cache shardingTableSize successfully, shardingTableSize ->"
                + JsonUtils.toJSONString(shardingTableSize));
    }

    /**
     * Same rules as the map-based loader, but reads the attributes of the parsed db elements.
     * Jsoup's attr returns an empty string for a missing attribute, so missing fields fail the
     * emptiness check.
     */
    private void loadDbServers(Document doc) {
        Elements dbElems = doc.select("db");
        if (dbElems == null || dbElems.size() == 0) {
            throw new RuntimeException(
                    "single instance should has child node of server, but there is no server nodes");
        }
        for (int i = 0; i < dbElems.size(); i++) {
            Element dbElem = dbElems.get(i);
            DBServer dbServer = new DBServer();
            String name = dbElem.attr("name");
            String host = dbElem.attr("host");
            String port = dbElem.attr("port");
            String charset = dbElem.attr("charset");
            String user = dbElem.attr("user");
            String password = dbElem.attr("password");
            String dbtype = dbElem.attr("dbtype");
            String database = dbElem.attr("database");
            String maxconn = dbElem.attr("maxconn");
            if (StringUtils.isEmpty(host) || StringUtils.isEmpty(port)
                    || StringUtils.isEmpty(charset)
                    || StringUtils.isEmpty(user)
                    || StringUtils.isEmpty(password)
                    || StringUtils.isEmpty(dbtype)
                    || StringUtils.isEmpty(database)
                    || StringUtils.isEmpty(maxconn)) {
                throw new RuntimeException(
                        "single server config param is invalid. some fields are empty");
            }
            dbServer.setHost(host);
            dbServer.setPort(port);
            dbServer.setCharset(charset);
            dbServer.setUser(user);
            dbServer.setPassword(password);
            dbServer.setDbtype(dbtype);
            dbServer.setDatabase(database);
            dbServer.setMaxConn(Integer.parseInt(maxconn));
            dbServer.setName(name);
            dbServers.put(name, dbServer);
        }
    }

    /**
     * Reloads only when no instance is cached. The returned map is the live field, so callers see
     * later changes.
     */
    public Map<String, DBInstance> getBbInstanceMap() {
        if (dbInstances == null || dbInstances.size() == 0) {
            loadConfig();
        }
        return dbInstances;
    }

    /**
     * Configures the pool for each instance whose getServer() is non-null and skips the rest, so
     * later getConnection calls find those pools already set up.
     */
    private void initAllConnManagers() {
        Map<String, DBInstance> instances = getBbInstanceMap();
        for (Map.Entry<String, DBInstance> entry : instances.entrySet()) {
            DBInstance dbInstance = entry.getValue();
            DBServer server = dbInstance.getServer();
            if (server == null) {
                continue;
            }
            DBConnectionManager manager = getConnManager(server);
            if (manager == null) {
                LOG.warn("dbconnection manager is null, dbConfig -> "
                        + dbInstance);
            }
        }
    }

    public DBConnectionManager getConnManager(DBServer server) {
        if (server == null) {
            throw new RuntimeException("param exception, server is null");
        }
        DBConnectionManager manager = DBConnectionManager.getInstance();
        if (manager.hasInitialized(server.getName())) {
            return manager;
        }
        // A dbtype with no "driver" entry passes null here.
        manager.setDBDrivers(drivers.get(server.getDbtype()));
        StringBuilder sb = new StringBuilder();
        String url = sb.append("jdbc:").append(server.getDbtype())
                .append("://").append(server.getHost()).append(":")
                .append(server.getPort()).append("/")
                .append(server.getDatabase()).append("?characterEncoding=")
                .append(server.getCharset()).toString();
        manager.setDBParams(server.getName(), url, server.getUser(),
                server.getPassword(), server.getMaxConn());
        LOG.info("initlized dbconnection pool, url -> " + url);
        return manager;
    }

    /**
     * Lowercases first, so keys that differ only in case share a shard. The first 8 hex digits of
     * the MD5 parse to a long from 0 to 4294967295, so the remainder always lies in 0..size-1; for
     * example, head 0000000a with size 8 gives 2. A size of 0 throws ArithmeticException.
     */
    private int hash(String bizStr, int size) {
        String md5 = DataHelper.calcMD5(bizStr.toLowerCase());
        String head = md5.substring(0, 8);// 取32bit计算
        return (int) (Long.parseLong(head, 16) % size);
    }

    /**
     * Blocks until the pool yields a connection, retrying every 2 seconds until the thread is
     * interrupted, so it never returns null.
     */
    public Connection getConnection(DBServer server) {
        // Each attempt goes back through getConnManager, which returns at once once the server's
        // pool is set up.
        Connection conn = getConnManager(server).getConnection(server.getName());
        while (conn == null) {
            LOG.warn(" get db connection failed, dbserver -> " + server);
            sleep(2);
            // sleep restores the interrupt flag, so an interrupt that arrives during the wait is
            // seen here and ends the loop.
            if (Thread.currentThread().isInterrupted()) {
                throw new RuntimeException("interrupted while waiting for db connection, dbserver -> " + server.getName());
            }
            conn = getConnManager(server).getConnection(server.getName());
        }
        return conn;
    }

    /**
     * n is in seconds. An interrupt ends the sleep early, is printed and the interrupt flag is kept.
     */
    public static void sleep(int n) {
        // n is multiplied into int milliseconds.
        try {
            Thread.sleep(n * 1000);

        } catch (InterruptedException e) {
            System.out.println("sleep(int),errormsg=" + e.getMessage());
            Thread.currentThread().interrupt();
        }

    }

    /**
     * The table must belong to a router instance; otherwise get returns null and unboxing it
     * throws NullPointerException.
     */
    private int getTableShardingSize(String tableName) {
        return shardingTableSize.get(tableName);
    }

    /**
     * Returns conn to the pool named after this server; it must be the server the connection came
     * from.
     */
    public void freeConnection(DBServer dbServer, Connection conn) {
        getConnManager(dbServer).freeConnection(dbServer.getName(), conn);
    }

    /**
     * 
     * @param conName
     *            数据库名
     * @param tableIndex
     *            表序号
     * @return
     */
    public Connection getConnection(String conName, int tableIndex) {
        // The index is bounded by the instance size but mapped to a server by route count: with 16
        // tables and 4 routes, index 13 gives 13 % 4 = 1, so tables 1, 5, 9 and 13 share
        // routes.get(1). An unknown conName fails with NullPointerException here.
        DBInstance dbInstance = dbInstances.get(conName);
        if (dbInstance.getType().equalsIgnoreCase("router")) {
            int size = dbInstance.getSize();
            if (tableIndex >= size) {
                throw new RuntimeException(
                        "table index out of bound, table sharding size is"
                                + size + ", but table_index=" + tableIndex);
            }
            int dbIndex = tableIndex % (dbInstance.getRoutes().size());
            Route route = dbInstance.getRoutes().get(dbIndex);
            return getConnection(route.getDbServer());
        } else {
            throw new RuntimeException(
                    "Error, the biz conName is not a sharding database, conName -> "
                            + conName);
        }
    }

    /**
     * 
     * @param conName
     * @param bizStr
     *            biz=cid+"_"+iid
     * @return
     */
    public Connection getConnection(String conName, String bizStr) {
        // The key is hashed with the instance size and then taken modulo the route count. With
        // size 16 and 4 routes, a hash of 13 gives route 1, the same server as
        // getConnection(conName, 13).
        if (StringUtils.isEmpty(bizStr)) {
            throw new RuntimeException("there is none dbInstance named by "
                    + conName);
        }
        DBInstance dbInstance = dbInstances.get(conName);
        if (dbInstance == null) {
            throw new RuntimeException("there is none dbInstance named by "
                    + conName);
        }
        if ("router".equalsIgnoreCase(dbInstance.getType())) {
            // This matches getTableName(table, bizStr) only when the table's configured size
            // equals this instance's size.
            int dbIndex = hash(bizStr, dbInstance.getSize())
                    % (dbInstance.getRoutes().size());
            Route route = dbInstance.getRoutes().get(dbIndex);
            return getConnection(route.getDbServer());
        } else {
            throw new RuntimeException(
                    "Exception, the biz conName is not a sharding database, conName -> "
                            + conName);
        }
    }

    /**
     * Single instances always use their first route; routers are rejected because they need a
     * shard key.
     */
    public Connection getConnection(String conName) {
        DBInstance dbInstance = dbInstances.get(conName);
        if (dbInstance == null) {
            throw new RuntimeException(
                    "Exception, there is none dbinstance named by " + conName);
        }
        if ("router".equalsIgnoreCase(dbInstance.getType())) {
            throw new RuntimeException(
                    "Exception, the biz conName is a sharding database, another param ( bisstr, tableindex) is needed, conName -> "
                            + conName);
        }
        return getConnection(dbInstance.getRoutes().get(0).getDbServer());
    }

    /**
     * Single instances never had setSize called by loadConfig, so they return DBInstance's
     * default.
     */
    public int getShardingTableSize(String conName) {
        DBInstance dbInstance = dbInstances.get(conName);
        if (dbInstance == null) {
            throw new RuntimeException(
                    "Exception, there is none dbinstance named by " + conName);
        }
        return dbInstance.getSize();
    }

    /**
     * This is the route count, the divisor used to map table indexes to servers.
     */
    public int getShardingDBSize(String conName) {
        DBInstance dbInstance = dbInstances.get(conName);
        if (dbInstance == null) {
            throw new RuntimeException("there is none dbinstance named by "
                    + conName);
        }
        return dbInstance.getRoutes().size();
    }

    /**
     * Uses the same tableIndex % routes mapping as getConnection(conName, tableIndex), so the
     * connection returns to the server that gave it; this overload does not check the index bound.
     */
    public void freeConnection(String conName, int tableIndex, Connection conn) {
        DBInstance instance = dbInstances.get(conName);
        if (instance == null) {
            throw new RuntimeException(
                    "Exception, there is none dbinstance named by " + conName);
        }
        if ("router".equalsIgnoreCase(instance.getType())) {
            int dbIndex = tableIndex % (instance.getRoutes().size());
            Route route = instance.getRoutes().get(dbIndex);
            freeConnection(route.getDbServer(), conn);
        } else {
            throw new RuntimeException(
                    "Exception, the biz conName is not a sharding database, conName -> "
                            + conName);
        }
    }

    /**
     * Repeats the hash-then-modulo of getConnection(conName, bizStr); str must be the same string
     * used to obtain conn.
     */
    public void freeConnection(String conName, String str, Connection conn) {
        DBInstance instance = dbInstances.get(conName);
        if (instance == null) {
            throw new RuntimeException("there is none dbinstance named by "
                    + conName);
        }
        if ("router".equalsIgnoreCase(instance.getType())) {
            int tableIndex = hash(str, instance.getSize());
            int dbIndex = tableIndex % (instance.getRoutes().size());
            Route route = instance.getRoutes().get(dbIndex);
            freeConnection(route.getDbServer(), conn);
        } else {
            throw new RuntimeException(
                    "Exception, the biz conName is not a sharding database, conName -> "
                            + conName);
        }
    }

    /**
     * Has no null check, so an unknown conName throws NullPointerException instead of the
     * RuntimeException the other overloads raise.
     */
    public void freeConnection(String conName, Connection conn) {
        DBInstance instance = dbInstances.get(conName);
        if ("router".equalsIgnoreCase(instance.getType())) {
            throw new RuntimeException(
                    "Exception, the biz conName is a sharding database, another param ( bisstr, tableindex) is needed, conName -> "
                            + conName);
        }
        Route route = instance.getRoutes().get(0);
        freeConnection(route.getDbServer(), conn);
    }

    /**
     * Pads the index to three digits: 7 gives itemlist_007, 42 gives itemlist_042 and 123 gives
     * itemlist_123. Indexes of 1000 and above get no padding. The index must be below the table's
     * configured size.
     */
    public String getTableName(String table, int tableIndex) {
        StringBuilder tableName = new StringBuilder().append(table).append("_");
        int size = getTableShardingSize(table);
        if (tableIndex >= size) {
            throw new RuntimeException(
                    "table index out of bound, sharding_size=" + size
                            + ", but table_index=" + tableIndex);
        }
        return tableName.append(replenishSuffixWith0(size, tableIndex))
                .append(tableIndex).toString();
    }

    /**
     * 
     * @param table
     * @param bizStr
     * @return tableName
     */
    public String getTableName(String table, String bizStr) {
        // No bound check is needed because hash always returns a value below size.
        StringBuilder tableName = new StringBuilder().append(table).append("_");
        int size = getTableShardingSize(table);
        int tableIndex = hash(bizStr, size);
        return tableName.append(replenishSuffixWith0(size, tableIndex))
                .append(tableIndex).toString();
    }

    /**
     * The padding depends only on tableIndex; size does not change the result.
     */
    private String replenishSuffixWith0(int size, int tableIndex) {
        if (tableIndex < 10) {
            return "00";
        } else if (tableIndex < 100) {
            return "0";
        }
        return "";

    }

    /**
     * @throws SQLException
     */
    public static void main(String[] args) throws SQLException {
        // Manual check: configures log4j from a file and builds one cid_url key. The connection,
        // the table name and the free call all use that same key, so the query runs on the shard
        // that holds the table.
        PropertyConfigurator
                .configure("/home/user/dev/crawldispatch/conf/log4j.properties");
        String cid = "Cdida";
        String url = "http://wuxi.didatuan.com/q-保养";
        String bizStr = cid + "_" + url;
        Connection conn = DBShardingManager.getInstance().getConnection(
                "task_list", bizStr);
        String table = DBShardingManager.getInstance().getTableName(
                "itemlist", bizStr);
        System.out.println(table);
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("select * from " + table
                + " where listurl='" + url + "'");
        if (rs.next()) {
            System.out.println(rs.getInt("rid"));
        }
        DBShardingManager.getInstance().freeConnection("task_list", bizStr,
                conn);

        System.out.println("ss");
    }
}
