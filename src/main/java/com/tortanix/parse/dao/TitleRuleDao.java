/*
 * Loads, inserts and deletes rows of the auto_titlerule table through a single shared instance,
 * using BaseDao's connection handling. TitleRule.wrapRules turns the rule column of each active
 * row into a list of strings, and the row is skipped when that list is null or empty. addRules
 * writes a batch in one multi-row insert and addRule writes a single row; both store the rule list
 * as JSON. Every method releases its connection in finally and reports SQL failures as an empty or
 * partial list or as false.
 */
package com.tortanix.parse.dao;

import com.tortanix.parse.data.TitleRule;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class TitleRuleDao extends BaseDao {
	private static final Logger LOG = Logger.getLogger(TitleRuleDao.class);

	/**
	 * Created when the class loads; the private constructor leaves getInstance as the only access.
	 */
	private static TitleRuleDao instance = new TitleRuleDao();

	private TitleRuleDao() {
	}

	public static TitleRuleDao getInstance() {
		return instance;
	}

	/**
	 * get all title rules
	 * 
	 * @return
	 */
	public List<TitleRule> getAllRules() {
		List<TitleRule> list = new ArrayList<TitleRule>();

		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return list;
		}

		Statement stmt = null;
		ResultSet rs = null;
		try {

			stmt = conn.createStatement();
			rs = stmt.executeQuery(SqlWrapper.SELECT_ALL_TITLERULE);

			while (rs.next()) {
				TitleRule rule = new TitleRule();
				rule.setRid(rs.getInt("rid"));
				rule.setCid(rs.getString("cid"));
				rule.setUrl(rs.getString("url"));
				String ruleStr = rs.getString("rule");

				List<String> ruleList = TitleRule.wrapRules(ruleStr);

				// A null or empty rule list drops the row; status is not read, since the query
				// already keeps only rows with status 0.
				if (ruleList == null || ruleList.size() == 0) {
					LOG.warn("select all parse rules failed, pathlist is empty");
					continue;
				}
				rule.setRule(ruleList);
				rule.setType(rs.getInt("type"));
				rule.setCreatetime(rs.getString("createtime"));
				list.add(rule);
			}

		} catch (SQLException e) {
			// Rows read before the exception stay in the returned list.
			LOG.warn("select all parse rules failed, sql exception:", e);
		} finally {
			freeConnection(conn, stmt, rs);
		}

		return list;
	}

	/**
	 * add title rules
	 * 
	 * @param rules
	 * @return
	 */
	public boolean addRules(List<TitleRule> rules) {

		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();

		try {

			// (`cid`,`url`,`rule`,`type`,`status`,`createtime`)
			sql.append(SqlWrapper.SAVE_TITLERULE);

			// Each rule gets five placeholders, so two rules give
			// (?,?,?,?,?,now()),(?,?,?,?,?,now()) and ten bound values.
			for (int i = 0; i < rules.size(); i++) {
				if (i > 0)
					sql.append(",");

				sql.append("(?,?,?,?,?,now())");
			}

			stmt = conn.prepareStatement(sql.toString());
			// bind the values of each row in column order
			int index = 1;
			for (int i = 0; i < rules.size(); i++) {
				TitleRule rule = rules.get(i);
				stmt.setString(index++, rule.getCid());
				stmt.setString(index++, rule.getUrl());
				stmt.setString(index++, JsonUtils.toJSONString(rule.getRule()));
				// Type is bound before status, following the column order of SAVE_TITLERULE, which
				// differs from the order used for the parse rule table.
				stmt.setObject(index++, rule.getType());
				stmt.setObject(index++, rule.getStatus());
			}

			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add parse rule failed, sql exception, sql -> " + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}

	/**
	 * add single title rule
	 * 
	 * @param rule
	 * @return
	 */
	public boolean addRule(TitleRule rule) {

		Connection conn = getConnection();
		if (!checkConnection(conn)) {
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();

		try {

			// (`cid`,`url`,`rule`,`type`,`status`,`createtime`)
			sql.append(SqlWrapper.SAVE_TITLERULE);
			// Uses the same single row group as addRules, so parameters 1 to 5 map to cid, url,
			// the rule JSON, type and status.
			sql.append("(?,?,?,?,?,now())");

			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, rule.getCid());
			stmt.setString(2, rule.getUrl());
			stmt.setString(3, JsonUtils.toJSONString(rule.getRule()));
			stmt.setObject(4, rule.getType());
			stmt.setObject(5, rule.getStatus());

			LOG.info(sql.toString());
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add parse rule failed, sql exception, sql -> " + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}

	/**
	 * delete title rules by cid
	 * 
	 * @param cid
	 * @return
	 */
	public boolean deleteTitleRule(String cid) {
		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		// Removes every title rule row for the cid; returns false when none matched or when the
		// statement failed.
		String sql = SqlWrapper.DELTE_TITLERULE + "?";
		try {

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, cid);
			LOG.info(sql);
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add parse rule failed, sql exception, sql -> " + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}
}
