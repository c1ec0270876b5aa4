/*
 * Reads and updates rows of the website table through one shared instance that borrows connections
 * from BaseDao. The two update methods each set one integer column on the row with a given cid.
 * getAllWebsites turns every row into a Website and parses the two URL-rule columns from JSON text
 * into maps. Each database method borrows a connection per call and, once checkConnection accepts
 * it, returns it through freeConnection in a finally block, so no connection is held between
 * calls.
 */
package com.tortanix.parse.dao;

import com.tortanix.parse.data.Website;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class WebsiteDao extends BaseDao {

	private static final Logger LOG = Logger.getLogger(WebsiteDao.class);
	/**
	 * Created eagerly when the class loads, and the private constructor keeps it the only
	 * instance.
	 */
	private static WebsiteDao instance = new WebsiteDao();

	private WebsiteDao() {
		//单例
	}

	public static WebsiteDao getInstance() {
		return instance;
	}
	
	/**
	 * Returns true only when at least one row has this cid. An unusable connection, an unknown cid
	 * or an SQLException all give false.
	 */
	public boolean updateStatus(int status, String cid) {
		Connection conn =  getConnection();
		if (!checkConnection(conn)){
			return false;
		}

		PreparedStatement pstmt = null;
		try {
			String sql="update website set `status`=? where `cid`=?"; 
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, status);
			pstmt.setString(2, cid);
			return (pstmt.executeUpdate() > 0);
		} catch (SQLException e) {
			LOG.warn("add parse rule failed, sql exception: ", e);
			return false;
		} finally {
			freeConnection(pstmt, conn);
		}
	}
	
	/**
	 * Same contract as updateStatus, but writes the cleantag column.
	 */
	public boolean updateCleanTag(int clean, String cid) {
		Connection conn =  getConnection();
		if (!checkConnection(conn)){
			return false;
		}

		PreparedStatement pstmt = null;
		try {
			String sql="update website set `cleantag`=? where `cid`=?"; 
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, clean);
			pstmt.setString(2, cid);
			return (pstmt.executeUpdate() > 0);
		} catch (SQLException e) {
			e.printStackTrace();
			LOG.warn("add parse rule failed, sql exception: ", e);
			return false;
		} finally {
			freeConnection(pstmt, conn);
		}
	}

	public List<Website> getAllWebsites() {
		List<Website> sites = new ArrayList<Website>();
		Connection conn =  getConnection();
		if (!checkConnection(conn)){
			return sites;
		}

		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery("select * from website");
			while(rs.next()) {
				Website site = new Website();
				site.setRid(rs.getInt("rid"));
				site.setCid(rs.getString("cid"));
				site.setCleantag(rs.getInt("cleantag"));
				site.setParsetype(rs.getInt("parsetype"));
				site.setIidtype(rs.getInt("iidtype"));
				site.setStatus(rs.getInt("status"));
				site.setComment(rs.getString("comment"));
				site.setCreatetime(rs.getString("createtime"));
				site.setProjname(rs.getString("projname"));
				site.setHomepage(rs.getString("homepage"));
				site.setLocation(rs.getString("location"));
				site.setModitime(rs.getString("moditime"));
				site.setPlugintag(rs.getInt("plugintag"));
				
				// The rule columns are parsed only when non-empty, so a null or empty column
				// leaves the Website's rule map unset instead of reaching the JSON parser.
				String itemurlruleStr = rs.getString("itemurlrule");
				if(StringUtils.isNotEmpty(itemurlruleStr)){
					Map<String, Object> itemurlrule = JsonUtils.parseObject(itemurlruleStr);
					site.setItemurlrule(itemurlrule);
				}
				
				String listurlruleStr = rs.getString("listurlrule");
				if(StringUtils.isNotEmpty(listurlruleStr)){
					Map<String, Object> listurlRule = JsonUtils.parseObject(listurlruleStr);
					site.setListurlrule(listurlRule);
				}
				sites.add(site);
			}
		} catch (Exception e) {
			// Any exception, including a JSON parse error in a rule column, ends the loop, so the
			// caller gets the rows built before the failure rather than an error.
			LOG.warn("add parse rule failed.",e);
		} finally {
			freeConnection(conn, stmt, rs);
		}
		return sites;
	}
	
	/**
	 * Prints every website row as JSON, which gives a quick manual check of the column mapping.
	 */
	public static void main(String[] args) {
		List<Website> sites = WebsiteDao.getInstance().getAllWebsites();
		System.out.println(JsonUtils.toJSONString(sites));
	}
}
