/*
 * Keeps one shared set of named JDBC connection pools, read from a properties file or set up by
 * calls, and hands out and takes back connections by pool name. getInstance creates the single
 * manager and counts each call. The file form loads the classes listed under "drivers" and builds
 * one DBConnectionPool per "<pool>.url" key. Callers borrow with getConnection(name), optionally
 * waiting, and give the connection back with freeConnection(name, con), which wakes waiting
 * threads. release undoes one getInstance, and only when the count reaches zero does it close idle
 * connections in every pool and deregister the loaded drivers.
 */
package com.tortanix.crawler.loginutil;

import com.baifendian.util.SimpleCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据库连接管理器
 */
public class DBConnectionManager {

	public static final Log LOG = LogFactory.getLog(DBConnectionManager.class);//日志
	private static DBConnectionManager m_dbInstance; //导出的唯一实例
	/**
	 * Raised by each getInstance call and lowered by each release; the shared cleanup in release
	 * runs only when it falls back to zero.
	 */
	private static int m_ClientNum; //客户数量

	public static synchronized DBConnectionManager getInstance() { //获得唯一可用的实例: 不存在则建立
		if (m_dbInstance == null) {
			m_dbInstance = new DBConnectionManager();
		}
		m_ClientNum++;
		return m_dbInstance;
	}

	/**
	 * The file is read only by the call that creates the instance; later calls with any name get
	 * the existing pools unchanged and just raise the client count.
	 */
	public static synchronized DBConnectionManager getInstance(String name) { //获得唯一可用的实例: 不存在则通过属性文件建立
		if (m_dbInstance == null) {
			m_dbInstance = new DBConnectionManager();
			m_dbInstance.init(name);
		}
		m_ClientNum++;
		return m_dbInstance;
	}

	/**
	 * Reads the pool file db.properties in the folder etcPath (e.g. "../etc"). isDecrypted tells
	 * whether the passwords in that file are already plain text (true) or encrypted with
	 * SimpleCrypto (false), in which case each is decrypted before its pool is made. Unlike the
	 * overload above, the file is read even when the one shared instance already exists, and its
	 * pools are added to it.
	 */
	public static synchronized DBConnectionManager getInstance(String etcPath, boolean isDecrypted) {
		if (m_dbInstance == null) {
			m_dbInstance = new DBConnectionManager();
		}
		// Stored before init so that createPools(Properties) sees it while building the pools from
		// this file.
		m_dbInstance.decrypt = !isDecrypted;
		m_dbInstance.init(etcPath + "/db.properties");
		m_ClientNum++;
		return m_dbInstance;
	}

	private boolean decrypt = false; //属性文件中的密码是否需要解密
	private Vector drivers = new Vector(); //驱动器列表
	private Hashtable pools = new Hashtable(); //连接池列表
	public int nCount;
	public int iConID;

	// 设置DB driver类名列表
	public void setDBDrivers(String[] sDrivers) {
		// Each entry goes to loadDrivers, which splits it on whitespace, so one entry may name
		// several driver classes.
		for (int i = 0; i < sDrivers.length; i++) {
			if (!hasDriver(sDrivers[i])) {
				loadDrivers(sDrivers[i]);
			}
		}
	}
	public void setDBDrivers(String sDriver) {
		if (!hasDriver(sDriver)) {
			loadDrivers(sDriver);
		}
	}

	// 设置DB 参数
	public void setDBParams(String conName, String sURL, String sUser, String sPasswd, int maxConn) {
		// Goes through the 1..256 clamp in createPools; a pool already stored under conName is
		// replaced in the map.
		createPools(conName, sURL, sUser, sPasswd, maxConn);
	}

	// 是否存在连接池
	public boolean hasInitialized(String conName) {
		return pools.keySet().contains(conName);
	}

	// 是否已加载驱动
	public boolean hasDriver(String driver) {
		return drivers.contains(driver);
	}

	/** 返回连接到指定数据库的连接 */
	public void freeConnection(String name, Connection con) { //释放一个连接
		// An unknown pool name makes this call do nothing, so the connection is neither pooled nor
		// closed.
		DBConnectionPool pool = (DBConnectionPool) pools.get(name);
		if (pool != null) {
			LOG.debug("--------- pool.freeConnection con: " + con);
			pool.freeConnection(con);
		}
	}

	/** 获得一个可用的（空闲的）连接.如果没有可用连接，且已有连接数小于最大连接数，则创建一个新连接 */
	public Connection getConnection(String name) { //从连接池获得一个可用连接
		// Returns null both for an unknown name and when the pool has no idle connection and is at
		// its limit; this call does not wait.
		DBConnectionPool pool = (DBConnectionPool) pools.get(name);
		if (pool != null) {
			return pool.getConnection();
		}
		return null;
	}

	/** 获得一个可用连接.若没有可用连接,且已有连接数小于最大连接数,则创建并返回新连接. 否则等待timeout毫秒后重试 */
	public Connection getConnection(String name, long time) { //指定时限,获得一个可用的连接
		// Blocks up to time milliseconds inside the pool; null means an unknown name or that the
		// time ran out.
		DBConnectionPool pool = (DBConnectionPool) pools.get(name);
		if (pool != null) {
			return pool.getConnection(time);
		}
		return null;
	}

	/**
	 * Runs strSQL as a query on the caller's connection and returns the Statement, which the
	 * caller uses to reach the results and must close; failures go to sError and stdout instead of
	 * being thrown.
	 */
	public Statement ExecuteSQL(Connection con, String strSQL, StringBuffer sError) {
		Statement Stmt = null; //SQL 命令
		// First Check
		if (con == null) {
			sError.append("Argument Error Connection is null");
			System.out.println("Argument Error Connection is null");
			return Stmt;
		}
		ResultSet Rset = null;
		boolean bResult = false;
		try {
			Stmt = con.createStatement();
			Rset = Stmt.executeQuery(strSQL);
		} catch (SQLException ex) {
			// A SQLException whose vendor error code is 0 is only printed and leaves sError
			// untouched, so the caller sees it as success.
			if (ex.getErrorCode() == 0) {
				System.out.println("Sucessful " + ex.getMessage());
			} else {
				sError.append(ex.getMessage());
				System.out.println(" #1 :( Query Fail  " + ex.getMessage());
			}
		} catch (Exception ex) {
			System.out.println("[DB:SQL]Unkown Exception: " + ex.getMessage());
		}
		return Stmt;
	}

	public Statement ExecuteSQLEx(String sDSN, String strSQL, StringBuffer sError) {
		Statement Stmt = null; //SQL 命令
		// Borrows from pool sDSN without waiting; null means there is no pool of that name or no
		// free slot.
		Connection con = getConnection(sDSN);
		// First Check
		if (con == null) {
			sError.append("Can not get a DB connection");
			System.out.println("Can not get a DB connection");
			return Stmt;
		}
		ResultSet Rset = null;
		boolean bResult = false;
		try {
			Stmt = con.createStatement();
			Rset = Stmt.executeQuery(strSQL);
			Rset.close();
		} catch (SQLException ex) {
			if (ex.getErrorCode() == 0) {
				System.out.println("Sucessful " + ex.getMessage());
			} else {
				sError.append(ex.getMessage());
				System.out.println(" #1 :( Query Fail  " + ex.getMessage());
			}
		} catch (Exception ex) {
			System.out.println("[DB:SQLEX]Unkown Exception: " + ex.getMessage());
		}
		// Reached after success and after a caught failure, so the borrowed connection is back in
		// the pool before the Statement is returned.
		freeConnection(sDSN, con);
		return Stmt;
	}

	// 释放连接池中的所有连接并注销驱动
	public synchronized void release() {
		// 仅当最后一个客户调用时才真正释放
		synchronized (DBConnectionManager.class) {
			// Each getInstance must be matched by one release; with three clients, only the third
			// release gets past this point. The count is read under the class lock that
			// getInstance also holds.
			if (--m_ClientNum != 0) {
				return;
			}
		}
		// pool.release closes only idle connections; ones still checked out stay with their
		// holders.
		Enumeration allPools = pools.elements();
		while (allPools.hasMoreElements()) {
			DBConnectionPool pool = (DBConnectionPool) allPools.nextElement();
			pool.release();
		}
		Enumeration allDrivers = drivers.elements();
		while (allDrivers.hasMoreElements()) {
			Driver driver = (Driver) allDrivers.nextElement();
			try {
				DriverManager.deregisterDriver(driver);
				LOG.info("Unregister JDBC Driver " + driver.getClass().getName());
			} catch (SQLException e) {
				LOG.warn("Can't Unregister JDBC Driver: " + driver.getClass().getName(), e);
			}
		}
		System.gc();
	}

	/** 对SQL语句中的特殊字符进行转义 */
	public static String quoteString(String sdata) {
		if (sdata == null) {
			return "";
		}
		// Doubles each single quote and each backslash, so it's becomes it''s and a\b becomes
		// a\\b; neither replace touches the other's output.
		sdata = sdata.replace("'", "''");
		sdata = sdata.replace("\\", "\\\\");
		return sdata;
	}

	public static String getValue(ResultSet rs, String fldName, String sdefault) {
		try {
			if (rs == null) {
				return sdefault;
			}
			String res = rs.getString(fldName);
			// A SQL NULL and the text "null" in any case both fall back to sdefault, as does any
			// SQLException, such as one for an unknown column.
			if (res == null || res.equalsIgnoreCase("null")) {
				return sdefault;
			} else {
				return res;
			}
		} catch (SQLException e) {
			return sdefault;
		}
	}

	public static long getValue(ResultSet rs, String fldName, long ldefault) {
		try {
			// The default is passed down as text, so a missing value parses back to ldefault; text
			// that is not a long, such as "12.5", also yields ldefault through the catch.
			return Long.parseLong(getValue(rs, fldName, ldefault + ""));
		} catch (Exception e) {
			return ldefault;
		}
	}

	public static int getValue(ResultSet rs, String fldName, int idefault) {
		try {
			return Integer.parseInt(getValue(rs, fldName, idefault + ""));
		} catch (Exception e) {
			return idefault;
		}
	}

	public static double getValue(ResultSet rs, String fldName, double ddefault) {
		try {
			return Double.parseDouble(getValue(rs, fldName, ddefault + ""));
		} catch (Exception e) {
			return ddefault;
		}
	}

	private void createPools(String poolName, String url, String user, String password, int max) {
		// Values outside 1..256 become 5; for example, max 0 or 1000 gives a pool of 5.
		if (max < 1 || max > 256)
			max = 5;
		DBConnectionPool pool = new DBConnectionPool(poolName, url, user, password, max);
		pools.put(poolName, pool);
		LOG.debug("Create Connect pool Success: " + poolName);
	}

	//装载和注册JDBC驱动程序
	private void loadDrivers(String driverClasses) {
		// StringTokenizer splits on whitespace, so "a.Driver b.Driver" registers two classes.
		StringTokenizer st = new StringTokenizer(driverClasses);
		while (st.hasMoreElements()) {
			String driverClassName = st.nextToken().trim();
			// A class that fails to load or is not a Driver is skipped and logged.
			try {
				Driver driver = (Driver) Class.forName(driverClassName).newInstance();
				DriverManager.registerDriver(driver);
				drivers.addElement(driver);
				LOG.info("Register JDBC Driver" + driverClassName + " Success");
			} catch (Exception e) {
				LOG.warn("Can't register JDBC Driver: " + driverClassName + ", Error: " + e);
			}
		}
	}

	//通过属性文件创建相关对象
	private void init(String name) {
		InputStream is = null;
		is = this.getClass().getClassLoader().getResourceAsStream(name);
		if (is == null) {
			try {
				File f = new File(name);
				if (f.exists()) {
					is = new FileInputStream(f);
				}
			} catch (SecurityException ex) {
				LOG.error("security manager may forbid access to the local file"
						+ " system");
			} catch (FileNotFoundException e) {
				LOG.warn("Open Config File db.properties Error: "
						+ e.getMessage());
			}
		}
		Properties dbProps = new Properties();
		try {
			// If neither lookup found the file, is is still null, load throws, and init returns
			// without loading drivers or creating pools.
			dbProps.load(is);
		} catch (Exception e) {
			LOG.error("Can not read file db.properties, please check");
			return;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		// Drivers are registered before any pool exists, so the later DriverManager.getConnection
		// calls in the pools can find them.
		loadDrivers(dbProps);
		createPools(dbProps);
	}

	//根据属性创建连接池
	private void createPools(Properties props) {
		Enumeration propNames = props.propertyNames();
		while (propNames.hasMoreElements()) {
			String name = (String) propNames.nextElement();
			// Each key ending in .url defines a pool named by the text before the last dot:
			// crawler.url gives pool crawler, which reads crawler.user, crawler.password and
			// crawler.maxconn.
			if (name.endsWith(".url")) {
				String poolName = name.substring(0, name.lastIndexOf("."));
				String url = props.getProperty(poolName + ".url");
				if (url == null) {
					LOG.warn("Not set URL for Conection Pool: " + poolName);
					continue;
				}
				String user = props.getProperty(poolName + ".user");
				String password = props.getProperty(poolName + ".password");
				// Passwords are decrypted only when the instance was obtained with isDecrypted
				// false.
				if (decrypt && password != null) {
					password = SimpleCrypto.decrypt(password);
				}
				// A missing maxconn defaults to "0", which the range check turns into 5, as it
				// does non-numeric text and any value outside 1..356.
				String maxconn = props.getProperty(poolName + ".maxconn", "0");
				int max = 5;
				try {
					max = Integer.parseInt(maxconn);
					if (max < 1 || max > 356) max = 5;
				} catch (Exception x) {
					max = 5;
				}
				DBConnectionPool pool = new DBConnectionPool(poolName, url,
						user, password, max);
				// Reading a file again replaces a pool of the same name; the old pool's idle
				// connections are closed, and its checked-out ones stay with their callers.
				DBConnectionPool oldPool = (DBConnectionPool) pools.put(poolName, pool);
				if (oldPool != null) {
					oldPool.release();
				}
				LOG.debug("Create Connect pool Success: " + poolName);
			}
		}
	}

	//装载和注册JDBC驱动程序
	private void loadDrivers(Properties props) {
		// The value holds whitespace-separated JDBC driver class names.
		String driverClasses = props.getProperty("drivers");
		StringTokenizer st = new StringTokenizer(driverClasses);
		while (st.hasMoreElements()) {
			String driverClassName = st.nextToken().trim();
			try {
				Driver driver = (Driver) Class.forName(driverClassName)
						.newInstance();
				DriverManager.registerDriver(driver);
				drivers.addElement(driver);
				LOG.debug("Register JDBC Driver" + driverClassName
						+ " Success");
			} catch (Exception e) {
				LOG.warn("Can't register JDBC Driver: " + driverClassName
						+ ", Error: " + e);
			}
		}
	}

	/**
	 * 此内部类定义了一个连接池.
	 */
	class DBConnectionPool { //内部类,定义了数据库连接池
		/**
		 * Counts connections handed out and not yet returned; idle ones in freeConnections are not
		 * included, so live connections total checkedOut plus freeConnections.size().
		 */
		private int checkedOut; //已分配出去的连接
		private Vector freeConnections = new Vector(); //可用连接
		/**
		 * A value of 0 would lift the limit in getConnection; both createPools methods pass 1 or
		 * more.
		 */
		private int maxConn; //连接池中允许的最大连接数
		private String name; //连接池名字
		private String password; //密码
		private String URL; //URL
		private String user; //数据库帐号

		/** 创建新的连接池 */
		public DBConnectionPool(String name, String URL, String user,
		                        String password, int maxConn) {
			this.name = name;
			this.URL = URL;
			this.user = user;
			this.password = password;
			this.maxConn = maxConn;
		}

		/** 将不再使用的连接返回给连接池 */
		public synchronized void freeConnection(Connection con) {
			//将指定连接加入到向量末尾
			freeConnections.addElement(con);
			checkedOut--;
			// Wakes threads blocked in getConnection(long) so that they retry at once.
			notifyAll();
		}

		/** 获得一个可用的（空闲的）连接.如果没有可用连接，且已有连接数小于最大连接数，则创建一个新连接 */
		public synchronized Connection getConnection() {
			Connection con = null;
			LOG.debug(Thread.currentThread().getName()+" freeConnections.size:"+freeConnections.size()+",checkedOut="+checkedOut+",maxConn="+maxConn);
			// Idle connections are reused oldest first; a new one is opened only when none is idle
			// and checkedOut is below maxConn.
			if (freeConnections.size() > 0) {
				// 获取向量中第一个可用连接
				con = (Connection) freeConnections.firstElement();
				freeConnections.removeElementAt(0);
				try {
					// isValid may block up to 2 seconds. A dead connection is closed and
					// dropped, and the recursive call tries the next idle one or a new one.
					if (con.isClosed() || !con.isValid(2) ) {
						LOG.debug("Delete a connection from Connect Pool: " + name);
						try {
							con.close();
						} catch (SQLException ce) {
						}
						// This decrement, the recursive call's own increment and the increment at
						// the end give a net +1 when a replacement is found; when none is found,
						// the re-increment below restores it for a net 0.
						checkedOut--;
						con = null;
						con = getConnection();
						if (con == null) {
							checkedOut++;
						}
					}
				} catch (SQLException e) {
					LOG.warn("Delete a connection from Connect Pool: " + name);
					checkedOut--;
					con = null;
					con = getConnection();
					if (con == null) {
						checkedOut++;
					}
				}
			} else if (maxConn == 0 || checkedOut < maxConn) {
				con = newConnection();
			}
			if (con != null) {
				checkedOut++;
			}
			return con;
		}

		/** 获得一个可用连接.若没有可用连接,且已有连接数小于最大连接数,则创建并返回新连接. 否则等待timeout毫秒后重试 */
		public synchronized Connection getConnection(long timeout) {
			// Synchronized, so wait releases the pool lock and lets freeConnection put a
			// connection back and notify.
			long startTime = System.currentTimeMillis();
			Connection con;
			while ((con = getConnection()) == null) {
				try {
					wait(timeout);
				} catch (InterruptedException e) {
				}
				// The limit is measured from the first attempt, so wakeups do not extend it; with
				// timeout 0, wait blocks until a notify and this check then returns null.
				if (System.currentTimeMillis() - startTime >= timeout)
					return null;
			}
			return con;
		}

		/** 关闭所有连接 */
		public synchronized void release() {
			Enumeration allConnections = freeConnections.elements();
			while (allConnections.hasMoreElements()) {
				Connection con = (Connection) allConnections.nextElement();
				try {
					con.close();
					LOG.debug("Close one connect of pool: " + name);
				} catch (SQLException e) {
					LOG.warn("Can't Close a connection of Pool: " + name, e);
				}
			}
			// The idle list is emptied but checkedOut is left as is, so connections returned later
			// are pooled again.
			freeConnections.removeAllElements();
		}

		/** 新建一个数据库连接 */
		private Connection newConnection() {
			Connection con = null;
			try {
				// Without a user, the URL-only overload is used, so any credentials come from the
				// URL itself.
				if (user == null) {
					con = DriverManager.getConnection(URL);
				} else {
					con = DriverManager.getConnection(URL, user, password);
				}
				LOG.debug("Create a new connection of pool: " + name);
			} catch (SQLException e) {
				LOG.warn("Can't Create Connection of URL: " + URL, e);
				// A failed connect yields null, and getConnection then counts nothing.
				return null;
			}
			return con;
		}
	}
}
