/*
 * Applies release and invalid reports queued by LoginManagerService.releaseLoginInfo to
 * crawl_login. A release stores the returned cookie, sets isUsed back to 0 and lowers updateCount
 * while it is above 0. An invalid report sets isUsed=2. If the site then has no row with isUsed 0
 * or 1, it sets the site's send-info status to 206002 and raises the import flag. Threads loop
 * while LoginMessage's flag holds and stop on an __EXIT__ map.
 */
package com.tortanix.crawler.login;

import com.tortanix.crawler.loginutil.DBConnector;
import com.tortanix.crawler.loginutil.LoginMessage;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ReleaseUserInfo implements Runnable {
	private Logger _log = Logger.getLogger(ReleaseUserInfo.class);
	private DBConnector _dbConn = null;

	public ReleaseUserInfo() {
		_dbConn = DBConnector.getInstance();
	}

	@Override
	public void run() {
		HashMap<String, Object> releMap = null;
		while (LoginMessage.isConFlag()) {
			_log.debug("---- Release user start! ----");
			// A fresh empty map is set before take(), so the interrupt handler can log it without
			// a null reference.
			releMap = new HashMap<String, Object>();

			// 取数据
			try {
				releMap = (HashMap<String, Object>) LoginMessage.getReleInfo().take();
				_log.debug("Get releMap: " + releMap.toString());
			} catch (InterruptedException e) {
				_log.error(e);
				_log.error("Error releMap: " + releMap.toString());
				continue;
			}
			if (releMap.containsKey("__EXIT__")) {
				// container is down, exit the thread
				break;
			}

			_log.debug("---- Release user info!-----");

			String siteID = "";
			String userId = "";
			String isUsed = "";
			String cookie = "";
			try {
				siteID = (String) releMap.get("siteid");
				_log.trace("releMap is " +releMap.toString());
				Map<String, Object> tmp = new HashMap<String, Object>();
				// The userid field holds JSON text such as {"userid":"u1","cookie":"c=1"}, which
				// yields both the user id and the cookie. A value that does not parse, or fields
				// that are not Strings, land in the Throwable catch and the message is dropped.
				String tmpStr = (String) releMap.get("userid");
				_log.trace("tmpStr is " + tmpStr);
				tmp = JsonUtils.parseObject(tmpStr);
				_log.trace("releMap is " +releMap.toString());
				userId = (String) tmp.get("userid");
				_log.trace("userId is " + userId);
				isUsed = (String) releMap.get("isused");
				_log.trace("isUsed is " +isUsed);
				cookie = (String) tmp.get("cookie");
				_log.trace("cookie is " + cookie);
				
			} catch (Throwable e) {
				_log.error("Release message error! The messMap is: " + releMap.toString(), e);
				continue;
			}

			if (!siteID.equals("")) {

				if (isUsed.equals("release")) {
					_log.trace("----- Received release cookie message!----");
					// quote wraps values in double quotes, which MySQL reads as string literals
					// when ANSI_QUOTES is off.
					String sql = "update `crawl_login` set `isUsed`=0,  cookie=" + quote(cookie) + " where `siteID`=" + quote(siteID) + " and `userId`=" + quote(userId);
					insertDB(sql);
					// The updateCount > 0 condition keeps the counter from going below 0.
					// TakeUserInfo only selects rows whose updateCount is not 0.
					sql = "update `crawl_login` set updateCount=updateCount-1 where `siteID`=" + quote(siteID) + " and `userId`=" + quote(userId) + " and `updateCount` > 0";
					insertDB(sql);

					_log.debug("----> Release userID finish! siteID:" + siteID + "  userId: " + userId + " \n cookie is: " + cookie);
				} else {// invalid
					if (isUsed.equals("invalid")) {
						_log.trace("---- Received invalid cookie message! ----");
						
						String sql = "update crawl_login set `isUsed`=2 where `siteID`=" + quote(siteID) + " and `userId`=" + quote(userId);
						_log.trace("----> sql: " + sql);
						insertDB(sql);
						_log.debug("---- The invalid task processes finish ----");
						
						// Only rows at 0 (free) or 1 (queued) count as usable; rows at 4 (handed
						// out) or 2 (invalid) do not. For example, a site whose remaining rows are
						// all at 4 or 2 returns an empty list here.
						sql = "select `siteID`, `userId` from `crawl_login` where `siteID` = " 
								+ quote(siteID) + " and (`isUsed`=0 or `isUsed`=1)";
						List<String> statList = new ArrayList<String>();
						try {
							statList = _dbConn.DBQuery(sql);
						} catch (Throwable e) {
							_log.error(e);
							continue;
						}
						if (statList.isEmpty()) {
							((HashMap) LoginMessage.getSendInfo().get(siteID)).put("status", 206002);
							ImportAndUpdateUserInfo.setImpFlag(true);
							_log.warn("---->There no valid cookie can be used for siteID: " + siteID);
						}
					}
				}
			} else {
				_log.error("There no siteID. userID: " + userId + " isUsed: " + isUsed);
				continue;
			}
		}
		_log.info("Thread closed");
	}

	/**
	 * Escapes backslash, both quote kinds, NUL, newline, carriage return and Ctrl-Z, then adds
	 * surrounding double quotes. For example, ab"c becomes "ab\"c". A null value becomes the text
	 * null through String.valueOf.
	 */
	private static String quote(String value) {
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length() + 2);
		sb.append('"');
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\'': sb.append("\\'"); break;
			case '\0': sb.append("\\0"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\032': sb.append("\\Z"); break;
			default: sb.append(c);
			}
		}
		sb.append('"');
		return sb.toString();
	}

	/**
	 * The statement is tried at most 11 times (counts 0 to 10); after that it is dropped with only
	 * the logged errors.
	 */
	private void insertDB(String sql) {
		int count = 0;
		while (true) {
			try {
				if (count > 10) {
					break;
				}
				_dbConn.DBInsert(sql);
				_log.trace("----> Insert sql: " + sql);
				break;
			} catch (Exception e) {
				_log.error(e);
				_log.error("The sql: " + sql);
				count++;
			}
		}
	}
}
