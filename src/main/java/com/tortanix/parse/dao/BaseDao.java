/*
 * Supplies subclasses with connections from DBShardingManager under one connection name, and hands
 * the connections back there together with the statements and result sets opened on them.
 * Subclasses call getConnection, test the result with checkConnection, and release everything in a
 * finally block through one of the freeConnection overloads.
 */
package com.tortanix.parse.dao;

import com.tortanix.crawler.loginutil.DBShardingManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *@description defined the result code of dao
 */
public abstract class BaseDao {

	/**
	 * Static, so the logger passed to the Log constructor replaces it for every BaseDao subclass,
	 * not only for the new instance.
	 */
	private static Log LOG = LogFactory.getLog(BaseDao.class);

	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	public static final int WRONG_ARGS = 2;

	protected static final String CONNECTION_NAME = "config";
	/**
	 * Both getConnection and freeConnection read this name, so an override moves acquire and
	 * release to the same named connection together.
	 */
	protected String getConnectionName(){
		return CONNECTION_NAME;
	}

	public BaseDao(){
	}
	public BaseDao(Log log){
		this();
		LOG = log;
	}

	protected Connection getConnection(){
		return DBShardingManager.getInstance().getConnection(getConnectionName());
	}

	protected boolean checkConnection(Connection conn){
		if(conn == null){
			LOG.error("connect database error, conn is null");
			return false;
		}

		return true;
	}

	protected void freeConnection(Connection conn, Statement stmt, ResultSet rs)
	{
		DBShardingManager.getInstance().freeConnection(getConnectionName(),conn, stmt, rs);
	}

	protected void freeConnection(Connection conn, Statement stmt)
	{
		DBShardingManager.getInstance().freeConnection(getConnectionName(),conn, stmt);
	}

	protected void freeConnection(PreparedStatement pstmt, Connection conn)
	{
		if (pstmt != null)
		{
			try
			{
				pstmt.close();
			}
			catch (SQLException e)
			{
				LOG.warn(e);
			}
		}
		DBShardingManager.getInstance().freeConnection(getConnectionName(),conn);
	}
}
