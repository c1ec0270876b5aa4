/*
 * Loads, inserts and deletes rows of the auto_parserule table through a single shared instance,
 * using BaseDao's connection handling. ParseRule.wrapRules turns the rule column of each active
 * row into a list of boilerpipe Path objects, and rows whose list comes back empty are skipped.
 * Inserts serialize the rule list to JSON and write all given rules in one multi-row statement.
 * SQL errors are logged and come back as an empty or partial list or as false.
 */
package com.tortanix.parse.dao;

import com.tortanix.parse.data.ParseRule;
import com.tortanix.crawler.loginutil.JsonUtils;

import de.l3s.boilerpipe.document.Path;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ParseRuleDao extends BaseDao {
	private static final Logger LOG = Logger.getLogger(ParseRuleDao.class);
	private static ParseRuleDao INSTANCE = new ParseRuleDao();

	public static ParseRuleDao getInstance() {
		return INSTANCE;
	}

	private ParseRuleDao() {
	}

	/**
	 * Loads all parse rules once from the command line and discards the result.
	 */
	public static void main(String[] args) {
		ParseRuleDao dao = ParseRuleDao.getInstance();
		dao.getAllParseRules();
	}

	/**
	 * get all parse rules
	 * 
	 * @return
	 */
	public List<ParseRule> getAllParseRules() {
		List<ParseRule> list = new ArrayList<ParseRule>();

		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return list;
		}

		Statement stmt = null;
		ResultSet rs = null;
		try {

			stmt = conn.createStatement();
			rs = stmt.executeQuery(SqlWrapper.SELECT_ALL_PARSERULE);

			while (rs.next()) {
				ParseRule rule = new ParseRule();
				// rid is read as a string here, while the fingerprint and title loaders read it as
				// a number.
				rule.setRid(rs.getString("rid"));
				rule.setCid(rs.getString("cid"));
				rule.setUrl(rs.getString("url"));
				String ruleStr = rs.getString("rule");

				List<Path> pathList = ParseRule.wrapRules(ruleStr);

				// A row whose rule yields no paths is dropped from the result rather than added
				// with an empty rule.
				if (pathList.size() == 0) {
					LOG.warn("select all parse rules failed, pathlist is empty");
					continue;
				}
				rule.setRule(pathList);
				rule.setType(rs.getInt("type"));
				rule.setPriv(rs.getInt("priv"));
				rule.setCreatetime(rs.getString("createtime"));
				list.add(rule);
			}

		} catch (SQLException e) {
			LOG.warn("select all parse rules failed, sql exception, sql=" + SqlWrapper.SELECT_ALL_PARSERULE, e);
		} finally {
			freeConnection(conn, stmt, rs);
		}

		return list;
	}

	/**
	 * add parse rules
	 * 
	 * @param rules
	 * @return
	 */
	public boolean addParseRules(List<ParseRule> rules) {

		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		StringBuilder sql = new StringBuilder();

		try {

			sql.append(SqlWrapper.SAVE_PARSERULE);

			// Each rule gets six placeholders plus now() for createtime, so three rules need
			// eighteen bound values.
			for (int i = 0; i < rules.size(); i++) {
				if (i > 0)
					sql.append(",");

				sql.append("(?,?,?,?,?,?,now())");
			}

			stmt = conn.prepareStatement(sql.toString());
			// bind the values of each row in column order
			int index = 1;
			for (int i = 0; i < rules.size(); i++) {
				ParseRule rule = rules.get(i);
				// Binding follows the column order of SAVE_PARSERULE: cid, url, the rule as JSON,
				// priv, status, type.
				stmt.setString(index++, rule.getCid());
				stmt.setString(index++, rule.getUrl());
				stmt.setString(index++, JsonUtils.toJSONString(rule.getRule()));
				stmt.setObject(index++, rule.getPriv());
				stmt.setObject(index++, rule.getStatus());
				stmt.setObject(index++, rule.getType());
			}

			LOG.debug(sql.toString());
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("add parse rule failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}
	
	public boolean deleteParseRules(String cid) {
		Connection conn = getConnection();
		if(!checkConnection(conn)){
			return false;
		}

		PreparedStatement stmt = null;
		// Deletes every rule row for the cid; returns false when none matched or when the
		// statement failed.
		String sql = SqlWrapper.DELTE_PARSERULE + "?";
		try {

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, cid);
			LOG.info(sql);
			return stmt.executeUpdate() > 0;
		} catch (SQLException e) {
			LOG.warn("delete parse rule failed, sql exception, sql=" + sql, e);
			return false;
		} finally {
			freeConnection(conn, stmt);
		}
	}
}
