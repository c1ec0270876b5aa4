/*
 * Loads, upserts and clears the URL list patterns stored per cid in the normalizerule table, using
 * a shared instance and BaseDao's connection handling. The patterns sit in the lpattern column as
 * a JSON array of strings whose backslashes are stored single. getAllRules doubles them before
 * parsing and addAndUpdate halves them after serializing, so a pattern set round-trips unchanged.
 * Clearing sets lpattern to NULL but keeps the row, so a later read gives an empty set and a later
 * upsert updates that row in place.
 */
package com.tortanix.parse.dao;

import com.tortanix.parse.data.NormalizeRule;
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

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class NormalizeRuleDao extends BaseDao {

	private static final Logger LOG = Logger.getLogger(NormalizeRuleDao.class);
	private static NormalizeRuleDao INSTANCE = new NormalizeRuleDao();

	public static NormalizeRuleDao getInstance() {
		return INSTANCE;
	}

	private NormalizeRuleDao() {
	}

	/**
	 * get all normalize rules
	 * 
	 * @return
	 */
	public List<NormalizeRule> getAllRules() {
		List<NormalizeRule> list = new ArrayList<NormalizeRule>();

		Connection conn = getConnection();
		if (!checkConnection(conn)) {
			return list;
		}

		Statement stmt = null;
		ResultSet rs = null;
		// Unlike the queries for the other rule tables, this one has no status filter, so every
		// row is returned.
		String sql = SqlWrapper.SELECT_ALL_NORMALIZERULET;
		try {

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);

			while (rs.next()) {
				NormalizeRule rule = new NormalizeRule();
				rule.setRid(rs.getLong("rid"));
				rule.setCid(rs.getString("cid"));
				String lpattern = rs.getString("lpattern");
				Set<String> lpatterns = null;
				// A null or empty lpattern skips parsing and ends up as an empty set.
				if (StringUtils.isNotEmpty(lpattern)) {
					try {
						// Doubling each backslash lets a stored single backslash survive JSON
						// parsing; for example, a stored ["a\d+"] is parsed as ["a\\d+"] and
						// yields the pattern a\d+.
						lpatterns = new HashSet<String>(JsonUtils.parseArray(lpattern.replace("\\", "\\\\")));
					} catch (Exception e) {
						LOG.warn(e);
					}
				}
				if (lpatterns == null)
					lpatterns = new HashSet<String>();
				rule.setListpattern(lpatterns);

				list.add(rule);
			}
		} catch (SQLException e) {
			LOG.warn("select page normalize rule failed, sql exception, sql=" + sql, e);
		} finally {
			freeConnection(conn, stmt, rs);
		}

		return list;
	}

	/**
	 * Updates lpattern if a row with this cid exists, otherwise inserts one with type 3. The
	 * stored value is the pattern set as a JSON array, with single backslashes as getAllRules
	 * reads it.
	 */
	public boolean addAndUpdate(NormalizeRule rule) {
		Connection conn = getConnection();
		if (!checkConnection(conn)) {
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();
		ResultSet rs = null;
		try {

			stmt = conn.prepareStatement("select * from normalizerule where cid=?");
			stmt.setString(1, rule.getCid());
			rs = stmt.executeQuery();
			boolean exists = rs.next();
			// The lookup statement is closed here because stmt is reassigned below and finally
			// only releases the last statement.
			rs.close();
			stmt.close();

			// Reverses the doubling done on read; for example, the pattern a\d+ serializes as
			// "a\\d+" and is stored as "a\d+".
			String patterns = JsonUtils.toJSONString(rule.getListpattern()).replace("\\\\", "\\");
			if (exists) {
				// update
				sql.append("update normalizerule set lpattern=? where cid=?");
				stmt = conn.prepareStatement(sql.toString());
				stmt.setString(1, patterns);
				stmt.setString(2, rule.getCid());
			} else {
				sql.append(SqlWrapper.SAVE_NORMALIZERULE);
				sql.append("(?,?,now(), 3)");
				stmt = conn.prepareStatement(sql.toString());
				stmt.setString(1, rule.getCid());
				stmt.setString(2, patterns);
			}

			LOG.info(sql.toString());
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add or update page normalize rule failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt, rs);
		}
	}

	public boolean delete(String cid) {
		Connection conn = getConnection();
		if (!checkConnection(conn)) {
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();
		ResultSet rs = null;
		try {
			// Clears the patterns but keeps the row; returns true only if a row with this cid
			// existed.
			sql.append("update normalizerule set lpattern=NULL where cid=?");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, cid);
			LOG.info(sql.toString());
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("clear normalize list url patterns exception, sql -> " + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt, rs);
		}
	}

}
