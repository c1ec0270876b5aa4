/*
 * Routes a crawler's database access across several database servers, using one XML configuration.
 * The singleton reads server, driver, instance, route and table definitions into maps when the
 * class first loads, then hands out pooled JDBC connections and shard table names. A "single"
 * instance uses its first route. A "router" instance hashes a business string to a table index,
 * and that index modulo the route count picks the server, so table i lives on route i % routes.
 * Pools are registered lazily in the shared DBConnectionManager under the server name, and a
 * connection must be freed through the overload that picks the same route that supplied it.
 */
package com.tortanix.crawler.loginutil;

import com.baifendian.util.SimpleCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 数据库路由管理器, 基于hash, 用户存取不同库上的数据
 * 
 */
public class DBShardingManager {
	public static final Log LOG = LogFactory.getLog(DBShardingManager.class);
	/**
	 * Looked up first on the classpath, then as a file path relative to the working directory (see
	 * load).
	 */
	private static final String DB_CONFIG_FILE = "../etc/dbconfig.xml";
	/**
	 * Maps a driver element's dbtype attribute to its value attribute; getConnManager hands the
	 * entry for a server's dbtype to the pool.
	 */
	private Map<String, String> drivers = new HashMap<String, String>();
	/**
	 * Created eagerly during class initialization, so the first use of the class reads the whole
	 * configuration, and a configuration error fails class initialization. It must stay below LOG,
	 * which loadConfig uses and which would still be null if it were declared after this field.
	 */
	private static DBShardingManager instance = new DBShardingManager();
	/**
	 * Instance definitions keyed by the instance name attribute; the conName argument of the
	 * public methods is looked up here.
	 */
	private Map<String, DBInstance> dbInstances;
	/**
	 * Server definitions keyed by the db element's name attribute, which is also the pool name
	 * used in DBConnectionManager.
	 */
	private Map<String, DBServer> dbServers;
	/**
	 * Shard count per router table attribute; getTableName unboxes the entry, so the table must be
	 * configured on a router instance.
	 */
	private Map<String, Integer> shardingTableSize;
	/**
	 * DDL template per table name, taken from the text of table elements; the placeholder @#@#@ is
	 * replaced by each concrete shard table name.
	 */
	private Map<String, String> tableCreator;

	public static DBShardingManager getInstance() {
		return instance;
	}

	private DBShardingManager() {
		init();
	}

	/**
	 * Creates any map that is still null, since only drivers is initialized at its declaration;
	 * loadConfig then fills these maps and throws on any invalid entry.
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
		if (tableCreator == null) {
			this.tableCreator = new HashMap<String, String>();
		}

		loadConfig();
	}

	/**
	 * Runs the table check only for router instances whose table has a DDL template.
	 */
	private void checkAndCreateTables() {
		Collection<DBInstance> instances = dbInstances.values();
		for (DBInstance instance : instances) {
			if (!instance.getType().equalsIgnoreCase("router")) {
				continue;
			}
			if (tableCreator.get(instance.getTable()) == null) {
				continue;
			}
			checkAndCreateTables(instance);
		}
	}

	/**
	 * Creates, on each route's database, the shard tables that belong to that route and are
	 * missing. Table i belongs to the route at list position i % routes, which matches
	 * getConnection(conName, tableIndex). For example, with size 4 and two routes, route 0 owns
	 * tables 0 and 2 and route 1 owns tables 1 and 3.
	 */
	private void checkAndCreateTables(DBInstance instance) {
		List<Route> dbRoutes = instance.getRoutes();
		String table = instance.getTable();
		int size = instance.getSize();
		System.out.println(size);

		int dbSize = dbRoutes.size();
		int routeIndex = 0;
		for (Route route : dbRoutes) {
			String name = route.getDbName();
			DBConnectionManager manager = getConnManager(route.getDbServer());
			// The route's dbName is the server name, which is also the key under which
			// getConnManager registered the pool.
			Connection connection = manager.getConnection(name);

			Statement stmt = null;
			ResultSet rs = null;
			try {
				stmt = connection.createStatement();
				// The column is read as Tables_in_ followed by the database name, the way MySQL's
				// show tables output labels it.
				rs = stmt.executeQuery("show tables");
				// Records which shard indexes already exist in this database.
				BitSet set = new BitSet(size);
				while (rs.next()) {
					String tableName = rs.getString("Tables_in_"
							+ route.getDbServer().getDatabase());
					if (!tableName.startsWith(table + "_")) {
						continue;
					}

					// Keeps the suffix after table_, e.g. itemlist_007 gives 007.
					String index = tableName.substring(table.length() + 1);
					if (StringUtils.isEmpty(index)) {
						continue;
					}

					// Strips leading zeros but keeps one digit, so 007 becomes 7 and 000 becomes
					// 0; non-numeric suffixes are ignored below.
					while (index.startsWith("0") && index.length() > 1) {
						index = index.substring(1);
					}

					if (StringUtils.isNumeric(index)) {
						int idx = Integer.parseInt(index);
						set.set(idx, true);
					}
				}

				for (int i = 0; i < size; ++i) {
					if (set.get(i)) {
						continue;
					}

					// Skips indexes owned by another route, so no two servers create the same
					// shard.
					if (i % dbSize != routeIndex) {
						continue;
					}

					// create table
					// tables are sharded in different dbServers
					// so each dbServers create the table should not
					// conflict

					String tableName = table + "_"
							+ this.replenishSuffixWith0(size, i) + i;
					// Fills the template with the padded name, e.g. itemlist_007 for index 7.
					String creator = this.tableCreator.get(table).replace(
							"@#@#@", tableName);

					System.out.println(creator);
					stmt.clearBatch();
					boolean res = stmt.execute(creator);
					if (res) {
						LOG.info("create table successfully, tableName="
								+ tableName);
					}
				}

			} catch (SQLException e) {
				// The error is printed, the finally block releases the connection, and the loop
				// continues with the next route.
				e.printStackTrace();
			} finally {
				try {
					if (rs != null)
						rs.close();
					if (stmt != null)
						stmt.close();
					// Returns the connection to the pool under the same name it was taken from.
					if (connection != null)
						manager.freeConnection(name, connection);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Advances in step with the list position, which the modulo check above compares
			// against.
			routeIndex = routeIndex + 1;

		}
	}

	/**
	 * 加载文件 打开指定的XML配置文件，返回对应的文档,可以是classpath下的文件, 亦可是其他文件路径
	 * 
	 * @param file 配置文件路径
	 * @return 配置文件对应的文档
	 */
	private Document load(String file) {
		System.out.print(System.getProperty("user.dir"));
		// Tries the classpath first; the path is opened as a file only when no resource is found,
		// and a relative path then resolves against the working directory printed above.
		InputStream stream = DBShardingManager.class.getClassLoader()
				.getResourceAsStream(file);
		if (stream == null) {
			try {
				File f = new File(file);
				// A missing file leaves stream null for the parse below.
				if (!f.exists()) {
				} else {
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
		try {
			// Parsed with jsoup's HTML parser; any exception is logged and gives a null return,
			// which loadConfig turns into a RuntimeException.
			return Jsoup.parse(stream, "utf8", file);
		} catch (Exception e) {
			LOG.error("read " + file + " error", e);
			return null;
		} finally {
			// The stream is closed whether or not parsing succeeded.
			try {
				if (stream != null)
					stream.close();
			} catch (IOException e) {
				LOG.error("read " + file + " error", e);
			}
			stream = null;
			file = null;
		}
	}

	/**
	 * 从配置文档中加载配置
	 * */
	private void loadConfig() {

		Document doc = load(DB_CONFIG_FILE);
		if (doc == null) {
			throw new RuntimeException("load db config error!");
		}
		// At least one driver element is required; a later driver with the same dbtype overwrites
		// an earlier one.
		Elements elems = doc.select("driver");
		if (elems == null || elems.size() == 0) {
			throw new RuntimeException(
					"<driver/> config is empty, please config right driver");
		}

		for (int i = 0; i < elems.size(); i++) {
			Element elem = elems.get(i);
			drivers.put(elem.attr("dbtype"), elem.attr("value"));
		}
		// Servers must be loaded before instances, because each route resolves its db attribute
		// against dbServers.
		loadDbServers(doc);

		Elements instanceElems = doc.select("instance");
		for (int i = 0; i < instanceElems.size(); i++) {
			DBInstance dbInstance = new DBInstance();

			Element instanceElem = instanceElems.get(i);

			// get dbinstance name
			String name = instanceElem.attr("name");
			dbInstance.setName(name);

			// type

			String type = instanceElem.attr("type");
			dbInstance.setType(type);
			// Only single and router are accepted. A router also needs a table and a numeric
			// tablesize, which is stored both on the instance and in shardingTableSize for
			// getTableName.
			if (!type.equalsIgnoreCase("single")) {
				if (!type.equalsIgnoreCase("router")) {
					throw new RuntimeException(
							"invalid instance type. type should be 'router' or 'singler', but the type is "
									+ type);
				}
				String table = instanceElem.attr("table");
				String tSize = instanceElem.attr("tablesize");
				if (StringUtils.isEmpty(table) || StringUtils.isEmpty(tSize)) {
					throw new RuntimeException(
							"<instance type=router> 's param is invalid. table or size is empty.");
				}
				// isNumeric admits only digits, so a negative size is rejected; a value beyond int
				// range still fails in parseInt.
				if (!StringUtils.isNumeric(tSize)) {
					throw new RuntimeException(
							"<instance type=router> 's param is invalid. size is not numeric.");
				}
				int size = Integer.parseInt(tSize);
				dbInstance.setTable(table);
				dbInstance.setSize(size);
				shardingTableSize.put(table, size);
			}

			// Every instance, single or router, needs at least one route element.
			Elements routeElems = instanceElem.select("route");
			if (routeElems == null || routeElems.size() == 0) {
				throw new RuntimeException(
						"<instance type=router> 's config param is invalid. route field can not be empty");
			}
			List<Route> routes = new ArrayList<Route>();
			for (int j = 0; j < routeElems.size(); j++) {
				Route route = new Route();
				Element routeElem = routeElems.get(j);

				String db = routeElem.attr("db");
				// An unknown or empty db attribute finds no server and stops loading here, before
				// the emptiness check below runs.
				DBServer dbServer = this.dbServers.get(db);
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
				// Only router routes read an index attribute; single routes leave it unset.
				if ("router".equalsIgnoreCase(type)) {
					String index = routeElem.attr("index");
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

			// Sorted with Route's own ordering. From here on, the list position decides which
			// tables and keys a route serves.
			Collections.sort(routes);
			dbInstance.setRoutes(routes);

			// A later instance with the same name replaces the earlier one.
			dbInstances.put(name, dbInstance);
		}

		Elements tableElems = doc.select("table");
		for (int i = 0; i < tableElems.size(); i++) {
			Element elem = tableElems.get(i);
			String tableName = elem.attr("name");
			// The element text is the DDL template; when a name repeats, the last template is
			// kept.
			String creator = elem.text();
			this.tableCreator.put(tableName, creator);
		}

		LOG.info("load and cache dbInstanceMap successfully, dbInstanceMap ->"
				+ JsonUtils.toJSONString(dbInstances));
		LOG.info("load and cache shardingTableSize successfully, shardingTableSize ->"
				+ JsonUtils.toJSONString(shardingTableSize));
	}

	/**
	 * Builds one DBServer per db element. Every attribute except name must be present, and the
	 * configured password is decrypted with SimpleCrypto before it is stored.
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

			password = SimpleCrypto.decrypt(password);
			dbServer.setPassword(password);
			dbServer.setDbtype(dbtype);
			dbServer.setDatabase(database);
			// A non-numeric maxconn throws NumberFormatException here.
			dbServer.setMaxConn(Integer.parseInt(maxconn));
			dbServer.setName(name);
			dbServers.put(name, dbServer);

		}
	}

	/**
	 * Reloads the configuration when no instance is cached; loadConfig adds to the existing maps
	 * rather than clearing them.
	 */
	public Map<String, DBInstance> getBbInstanceMap() {
		if (dbInstances == null || dbInstances.size() == 0) {
			loadConfig();
		}
		return dbInstances;
	}

	/** 初始化dbpool */
	private void initAllConnManagers() {
		// Registers a pool for each instance whose getServer is non-null and skips the others.
		Map<String, DBInstance> instances = getBbInstanceMap();
		Set<Entry<String, DBInstance>> entries = instances.entrySet();

		for (Entry<String, DBInstance> entry : entries) {
			DBInstance dbInstance = entry.getValue();

			DBServer server = dbInstance.getServer();
			if (server == null) {
				continue;
			}

			DBConnectionManager manager = this.getConnManager(server);
			if (manager == null) {
				LOG.warn("dbconnection manager is null, dbConfig -> "
						+ dbInstance);
			}

		}
	}

	/**
	 * 获取单个database的池
	 * */
	public DBConnectionManager getConnManager(DBServer server) {
		if (server == null) {
			throw new RuntimeException("param exception, server is null");
		}
		// All servers share one DBConnectionManager; once hasInitialized reports the server's
		// name, the manager is returned without setting parameters again.
		DBConnectionManager manager = DBConnectionManager.getInstance();
		if (manager.hasInitialized(server.getName())) {
			return manager;
		}

		manager.setDBDrivers(this.drivers.get(server.getDbtype()));
		String url = "jdbc:" + server.getDbtype() + "://" + server.getHost()
				+ ":" + server.getPort() + "/" + server.getDatabase()
				+ "?characterEncoding=" + server.getCharset();

		manager.setDBParams(server.getName(), url, server.getUser(),
				server.getPassword(), server.getMaxConn());
		DBShardingManager.LOG
				.info("initlized dbconnection pool, url -> " + url);

		return manager;
	}

	/**
	 * Maps a key into [0, size). The key is lowercased so case does not change the shard, the
	 * first eight characters of its MD5 string are read as a base-16 number that fits a long, and
	 * the remainder by size is taken. For example, a head of 0000002a is 42, which gives 10 with
	 * size 32. A size of zero throws ArithmeticException.
	 */
	private int hash(String bizStr, int size) {
		String md5 = DataHelper.calcMD5(bizStr.toLowerCase());
		String head = md5.substring(0, 8);

		return (int) (Long.parseLong(head, 16) % size);
	}

	/**
	 * Blocks until the server's pool hands out a connection, retrying every two seconds. Because
	 * sleep restores the interrupt flag, an interrupt during the wait ends the loop with a
	 * RuntimeException instead of retrying forever.
	 */
	public Connection getConnection(DBServer server) {
		Connection conn = getConnManager(server).getConnection(server.getName());
		while (conn == null) {
			DBShardingManager.LOG
					.warn(" get db connection failed, dbserver -> " + server);
			DBShardingManager.sleep(2);
			if (Thread.currentThread().isInterrupted()) {
				throw new RuntimeException(
						"interrupted while waiting for db connection, dbserver -> " + server);
			}
			conn = getConnManager(server).getConnection(server.getName());
		}

		return conn;
	}

	/**
	 * Sleeps n seconds; an interrupt is not thrown but set again on the thread, so callers can
	 * check isInterrupted.
	 */
	public static void sleep(int n) {
		try {
			Thread.sleep(n * 1000);
		} catch (InterruptedException e) {
			System.out.println("sleep(int),errormsg=" + e.getMessage());
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Unboxes the stored size, so a table absent from shardingTableSize throws
	 * NullPointerException.
	 */
	private int getTableShardingSize(String tableName) {
		return this.shardingTableSize.get(tableName);
	}

	/**
	 * Returns a connection to the pool registered under the server's name.
	 */
	public void freeConnection(DBServer dbServer, Connection conn) {
		this.getConnManager(dbServer).freeConnection(dbServer.getName(), conn);
	}

	/**
	 * Picks the route for a given shard table: table i lives on route i % routes, so index 7 with
	 * three routes uses route 1. Indexes equal to size or above are rejected.
	 */
	public Connection getConnection(String conName, int tableIndex) {
		DBInstance dbInstance = dbInstances.get(conName);
		if (!dbInstance.getType().equalsIgnoreCase("router")) {
			throw new RuntimeException(
					"Error, the biz conName is not a sharding database, conName -> "
							+ conName);
		}
		int size = dbInstance.getSize();
		if (tableIndex >= size) {
			throw new RuntimeException("table index out of bound, "
					+ "table sharding size is" + size + ", but table_index="
					+ tableIndex);
		}
		int dbIndex = tableIndex % dbInstance.getRoutes().size();
		Route route = dbInstance.getRoutes().get(dbIndex);
		return this.getConnection(route.getDbServer());
	}

	/**
	 * Routes a business key the same way getTableName(table, bizStr) names its table. The hash
	 * gives the table index, and that index modulo the route count gives the server, so connection
	 * and table agree when this instance's table attribute is the table being named. An empty key
	 * is rejected.
	 */
	public Connection getConnection(String conName, String bizStr) {

		if (StringUtils.isEmpty(bizStr)) {
			throw new RuntimeException("there is none dbInstance named by "
					+ conName);
		}

		DBInstance dbInstance = dbInstances.get(conName);
		if (dbInstance == null) {
			throw new RuntimeException("there is none dbInstance named by "
					+ conName);
		}

		if (!"router".equalsIgnoreCase(dbInstance.getType())) {
			throw new RuntimeException(
					"Exception, the biz conName is not a sharding database, conName -> "
							+ conName);
		}

		int dbIndex = this.hash(bizStr, dbInstance.getSize());

		dbIndex = dbIndex % dbInstance.getRoutes().size();
		Route route = dbInstance.getRoutes().get(dbIndex);
		return this.getConnection(route.getDbServer());
	}

	/**
	 * Accepts only single instances, which always use their first route.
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
		return this.getConnection(dbInstance.getRoutes().get(0).getDbServer());
	}

	public int getShardingTableSize(String conName) {
		DBInstance dbInstance = dbInstances.get(conName);
		if (dbInstance == null) {
			throw new RuntimeException(
					"Exception, there is none dbinstance named by " + conName);
		}
		return dbInstance.getSize();
	}

	/**
	 * Number of routes, which is the modulus that maps a table index to a server.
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
	 * Releases the connection to the first route's pool, mirroring getConnection(conName), and
	 * rejects router instances.
	 */
	public void freeConnection(String conName, Connection conn) {
		DBInstance instance = dbInstances.get(conName);

		if ("router".equalsIgnoreCase(instance.getType())) {
			throw new RuntimeException(
					"Exception, the biz conName is a sharding database, another param ( bisstr, tableindex) is needed, conName -> "
							+ conName);
		}

		Route route = instance.getRoutes().get(0);
		this.freeConnection(route.getDbServer(), conn);
	}

	/**
	 * Closes the result set and the statement (a failure is only logged), then hands a non-null
	 * connection back as freeConnection(conName, conn) does.
	 */
	public void freeConnection(String conName, Connection conn, Statement stmt, ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				LOG.warn(e);
			}
		}
		freeConnection(conName, conn, stmt);
	}

	/**
	 * Closes the statement, logging any failure, and frees the connection only when it is
	 * non-null; like the two-argument form, it accepts single instances only.
	 */
	public void freeConnection(String conName, Connection conn, Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				LOG.warn(e);
			}
		}
		if (conn != null) {
			this.freeConnection(conName, conn);
		}
	}

	/**
	 * Must receive the same tableIndex that was used with getConnection(conName, tableIndex), so
	 * the connection returns to the pool of the route that supplied it.
	 */
	public void freeConnection(String conName, int tableIndex, Connection conn) {
		DBInstance instance = dbInstances.get(conName);
		if (instance == null) {
			throw new RuntimeException(
					"Exception, there is none dbinstance named by " + conName);
		}

		if ("router".equalsIgnoreCase(instance.getType())) {

			int dbIndex = tableIndex % instance.getRoutes().size();
			Route route = instance.getRoutes().get(dbIndex);
			this.freeConnection(route.getDbServer(), conn);
			return;
		}

		throw new RuntimeException(
				"Exception, the biz conName is not a sharding database, conName -> "
						+ conName);
	}

	/**
	 * Recomputes the route from bizStr with the same hash and modulo as getConnection(conName,
	 * bizStr), so pass the same key that was used to obtain the connection.
	 */
	public void freeConnection(String conName, String bizStr, Connection conn) {
		DBInstance instance = dbInstances.get(conName);
		if (instance == null) {
			throw new RuntimeException("there is none dbinstance named by "
					+ conName);
		}

		if ("router".equalsIgnoreCase(instance.getType())) {
			int tableIndex = this.hash(bizStr, instance.getSize());
			int dbIndex = tableIndex % instance.getRoutes().size();
			Route route = instance.getRoutes().get(dbIndex);
			this.freeConnection(route.getDbServer(), conn);
			return;
		}

		throw new RuntimeException(
				"Exception, the biz conName is not a sharding database, conName -> "
						+ conName);
	}

	/**
	 * Builds the shard table name with a three-digit index, so table itemlist with index 7 gives
	 * itemlist_007; indexes equal to size or above are rejected.
	 */
	public String getTableName(String table, int tableIndex) {

		StringBuilder tableName = new StringBuilder().append(table).append("_");

		int size = this.getTableShardingSize(table);

		if (tableIndex >= size) {
			throw new RuntimeException("table index out of bound, "
					+ "sharding_size=" + size + ", but table_index="
					+ tableIndex);
		}
		return tableName.append(replenishSuffixWith0(size, tableIndex)).append(
				tableIndex).toString();
	}

	/**
	 * Hashes the key over the table's configured shard count; an index of 42, for example, yields
	 * itemlist_042.
	 */
	public String getTableName(String table, String bizStr) {

		StringBuilder tableName = new StringBuilder().append(table).append("_");

		int size = this.getTableShardingSize(table);

		int tableIndex = this.hash(bizStr, size);

		return tableName.append(replenishSuffixWith0(size, tableIndex)).append(
				tableIndex).toString();
	}

	/**
	 * Returns the zeros that pad the index to three digits: two below 10, one below 100 and none
	 * otherwise, so indexes of 1000 and above come out with four or more digits.
	 */
	private String replenishSuffixWith0(int size, int tableIndex) {
		if (tableIndex < 10) {
			return "00";
		} else if (tableIndex < 100) {
			return "0";
		} else {
			return "";
		}
	}

	/**
	 * Demonstrates one lookup. The same business key picks the connection on the task_list
	 * instance and the itemlist shard name, the row is queried by URL, and the connection is freed
	 * with that key so it goes back to the right pool.
	 */
	public static void main(String[] args) throws SQLException {
		PropertyConfigurator
				.configure("/home/crawler/dev/crawldispatch/conf/log4j.properties");

		String cid = "Cdida";
		String url = "http://wuxi.didatuan.com/q-\u4fdd\u517b";
		String bizStr = cid + "_" + url;

		Connection conn = DBShardingManager.getInstance().getConnection(
				"task_list", bizStr);
		String table = DBShardingManager.getInstance().getTableName(
				"itemlist", bizStr);

		System.out.println(table);
		PreparedStatement stmt = conn.prepareStatement("select * from "
				+ table + " where listurl=?");
		stmt.setString(1, url);
		ResultSet rs = stmt.executeQuery();
		if (rs.next()) {
			System.out.println(rs.getInt("rid"));
		}
		DBShardingManager.getInstance().freeConnection("task_list", bizStr,
				conn);
		System.out.println("ss");
	}
}
