/*
 * Reads, inserts and deletes rows of the auto_fingerprint table through a single shared instance,
 * using BaseDao's connection handling. Loading maps each row with status 0 to a Fingerprint and
 * turns the JSON array columns ignoreId and ignoreCls into string sets. Inserting serializes those
 * sets back to JSON and writes all given fingerprints in one multi-row statement. Each method
 * takes its own connection and releases it in finally. SQL failures are logged and come back as an
 * empty or partial list or as false, not as exceptions.
 */
package com.tortanix.parse.dao;

import com.tortanix.parse.data.Fingerprint;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class FingerprintDao extends BaseDao{
	private static final Logger LOG = Logger.getLogger(FingerprintDao.class);
	/**
	 * Created eagerly when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static FingerprintDao INSTANCE = new FingerprintDao();

	public static FingerprintDao getInstance() {
		return INSTANCE;
	}

	private FingerprintDao(){
	}

	/**
	 * get all fingerprint rules
	 * 
	 * @return
	 */
	public List<Fingerprint> getAllFingerprints() {
		List<Fingerprint> list = new ArrayList<Fingerprint>();

		Connection conn = getConnection();
		// A null connection gives an empty list, the same result as a table with no matching rows.
		if(!checkConnection(conn)){
			return list;
		}

		Statement stmt = null;
		ResultSet rs = null;
		try {

			stmt = conn.createStatement();
			rs = stmt.executeQuery("select * from auto_fingerprint where `status` = 0");

			while (rs.next()) {
				Fingerprint fingerprint = new Fingerprint();
				fingerprint.setRid(rs.getLong("rid"));
				fingerprint.setCid(rs.getString("cid"));
				fingerprint.setUrl(rs.getString("url"));
				fingerprint.setCosine(rs.getString("cosine"));
				fingerprint.setType(rs.getInt("type"));
				fingerprint.setPriv(rs.getInt("priv"));
				fingerprint.setStatus(rs.getInt("status"));
				fingerprint.setCreatetime(rs.getString("createtime"));
				fingerprint.setAppendId(rs.getInt("appendid"));
				fingerprint.setAppendClass(rs.getInt("appendcls"));
				
				String ignoreId = rs.getString("ignoreId");
				Set<String> ignoreIds = null;
				// Any exception while parsing or copying the cell leaves ignoreIds null, so a
				// missing or malformed value becomes an empty set; the HashSet also drops
				// duplicate ids.
				try{
					List<String> tags = JsonUtils.parseArray(ignoreId);
					ignoreIds = new HashSet<String>(tags);
				}catch(Exception e){
					LOG.warn(e);
				}
				if(ignoreIds == null)
					ignoreIds = new HashSet<String>();
				fingerprint.setIgnoreId(ignoreIds);
				
				String ignoreCls = rs.getString("ignoreCls");
				Set<String> ignoreClss = null;
				try{
					List<String> tags = JsonUtils.parseArray(ignoreCls);
					ignoreClss = new HashSet<String>(tags);
				}catch(Exception e){
					LOG.warn(e);
				}
				if(ignoreClss == null)
					ignoreClss = new HashSet<String>();
				fingerprint.setIgnoreCls(ignoreClss);
				
				
				list.add(fingerprint);
			}
		} catch (SQLException e) {
			// Rows mapped before the failure stay in the returned list.
			LOG.warn("select page fingerprints failed, sql exception, sql=" + SqlWrapper.SELECT_ALL_FINGERPRINT, e);
		} finally {
			freeConnection(conn, stmt, rs);
		}

		return list;
	}

	public boolean addFingerprints(List<Fingerprint> fingerprints) {

		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();

		try {

			// (`cid`,`url`,`cosine`,`priv`,`status`,`type`,`appendid`,`appendcls`,`ignoreId`,`ignoreCls`,`createtime`)
			sql.append(SqlWrapper.SAVE_FINGERPRINT);

			// One placeholder group is added per fingerprint, so two fingerprints give
			// values(?,?,?,?,?,?,?,?,?,?,now()),(?,?,?,?,?,?,?,?,?,?,now()); the database fills
			// createtime itself, so it is not bound.
			for (int i = 0; i < fingerprints.size(); i++) {
				if (i > 0)
					sql.append(",");

				sql.append("(?,?,?,?,?,?,?,?,?,?,now())");
			}

			stmt = conn.prepareStatement(sql.toString());
			// bind the values of each row in column order
			int index = 1;
			// The index keeps counting across rows, so with two fingerprints the second one's cid
			// is parameter 11 and its ignoreCls is parameter 20; the order of the setters must
			// match the column list in SAVE_FINGERPRINT.
			for (int i = 0; i < fingerprints.size(); i++) {
				Fingerprint finger = fingerprints.get(i);
				stmt.setString(index++, finger.getCid());
				stmt.setString(index++, finger.getUrl());
				stmt.setString(index++, finger.getCosine());
				stmt.setObject(index++, finger.getPriv());
				stmt.setObject(index++, finger.getStatus());
				stmt.setObject(index++, finger.getType());
				stmt.setObject(index++, finger.getAppendId());
				stmt.setObject(index++, finger.getAppendClass());
				stmt.setString(index++, JsonUtils.toJSONString(finger.getIgnoreId()));
				stmt.setString(index++, JsonUtils.toJSONString(finger.getIgnoreCls()));
			}

			LOG.info(sql.toString());
			// Returns true when at least one row was inserted; a SQLException logs the full SQL
			// and returns false.
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add page fingerprint failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}

	}

	public boolean deleteFingerprints(String cid) {
		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		// The cid is bound to an appended placeholder rather than concatenated into the SQL. Every
		// row with that cid is removed, and the result is false both when no row matched and when
		// the statement failed.
		String sql = SqlWrapper.DELTE_FINGERPRINT + "?";

		try {

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, cid);
			LOG.info(sql);
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("delete fingerprint failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}

	public boolean deleteFingerprint(String url, String cid) {
		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		// Parameters are bound cid first, then url, in the order of the two placeholders.
		String sql = SqlWrapper.DELTE_FINGERPRINT + "? and url=?";

		try {

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, cid);
			stmt.setString(2, url);
			LOG.info("delete finger print, cid=" + cid + ", url=" + url + ", sql -> " + sql);
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("delete fingerprint failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}
	
	
}
