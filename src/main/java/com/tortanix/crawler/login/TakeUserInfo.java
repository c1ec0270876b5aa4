/*
 * Fills the in-memory per-site account queues that getLoginInfo drains. Each pass reads every
 * site's cool-time bounds from loginPlugin and picks a random wait between them. It then selects
 * crawl_login rows with isUsed=0, updateCount not 0 and a timestamp older than that wait. Each row
 * goes onto the site's queue as a map with status 0, and the row is marked isUsed=1 so later
 * passes skip it. Sites with no eligible rows still get an empty queue with status 206002. Passes
 * repeat after a random pause while LoginMessage's flag holds.
 */
package com.tortanix.crawler.login;

import com.tortanix.crawler.loginutil.DBConnector;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.loginutil.LoginMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;

public class TakeUserInfo implements Runnable {
	private Logger _log = Logger.getLogger(TakeUserInfo.class.getName());
	private DBConnector _dbConn = null;
	/**
	 * Query result rows are split on this separator to get their columns, so a column value
	 * containing #:# would shift the fields.
	 */
	private String splitflag = "#:#";
	public TakeUserInfo() {
		_dbConn = DBConnector.getInstance();
	}

	public void run() {

		String sql;

		while (LoginMessage.isConFlag()) {
			_log.debug("---- take user info start ----");

			List<String> unusedList;
			List<String> coolTimeList;

			//get cooltime from db			
			sql = "select `siteID`, `coolTime0`, `coolTime1`" +
					" from `loginPlugin`";
			
			coolTimeList = new ArrayList<String>();
			try {
				coolTimeList = _dbConn.DBQuery(sql);
			} catch (Throwable e) {
				_log.error(e);
			}
			if (!coolTimeList.isEmpty()) {
				// 取各site账号

				for (String coolTimeStr : coolTimeList) {
					String[] coolStr = coolTimeStr.split(splitflag);
					try {
						// For coolTime0=60 and coolTime1=120 with a random value of 0.5, this
						// gives 60 + 0.5*60 = 90 seconds, and the cast truncates fractions. A
						// missing or non-numeric bound throws, and that site is skipped for this
						// pass.
						double coolTime = Integer.parseInt(coolStr[1])
								+ Math.random()
								* (Integer.parseInt(coolStr[2]) - Integer.parseInt(coolStr[1]));
						int coolTimeInt = (int) coolTime;
						sql = "select `siteID`,`userId`,`cookie`,`otherData`" +
								" from crawl_login" +
								" where `isUsed`=0 and updateCount != 0" +
								" and `siteID`="+ coolStr[0]
								+ " and timestampdiff(second,timestamp,now()) > " + coolTimeInt + ";";
					} catch (Exception e) {
						_log.error("The sql: " + sql);
						_log.error(e);
						continue;
					}
					unusedList = new ArrayList<String>();
					try {
						unusedList = _dbConn.DBQuery(sql);
					} catch (Throwable e) {
						_log.error("DB error the sql: " + sql);
						_log.error(e);
						continue;
					}
					_log.trace("----> unusedList size: " + unusedList.size());

					if (!unusedList.isEmpty()) {
						// 取数据成功
						HashMap<String, Object> loginInfoMap = null;
						HashMap<String, Object> otherDataMap = null;
						for (String i : unusedList) {// 多个用户信息依次处理

							// The columns are siteID, userId, cookie and otherData. A row with
							// fewer than three fields is logged and skipped.
							String[] infoGroup = i.split(splitflag);
							loginInfoMap = new HashMap<String, Object>();
							otherDataMap = new HashMap<String, Object>();
							try {
								loginInfoMap.put("siteid", infoGroup[0]);
								loginInfoMap.put("userid", infoGroup[1]);
								loginInfoMap.put("cookie", infoGroup[2]);
							} catch (Throwable e) {
								_log.error(e);

								_log.error("unused item: " + i);
								_log.error("loginInfoMap: " + loginInfoMap.toString());
								continue;
							}
							// 将otherdata转换成Json，放入sendinfo
							try {
								// First strips one character from each end, for otherData stored
								// inside an extra wrapper. If that fails, it parses the whole
								// string. If both fail, the empty map from above is kept.
								otherDataMap = (HashMap<String, Object>) JsonUtils.parseObject(infoGroup[3].substring(1,
										infoGroup[3].length() - 1));
							} catch (Exception e) {
								_log.error("otherDataMap: " + otherDataMap);
								_log.error(e);

								try {
									otherDataMap = (HashMap<String, Object>) JsonUtils.parseObject(infoGroup[3].substring(0,
											infoGroup[3].length()));
									_log.debug("Processed otherDataMap: " + otherDataMap);
								} catch (Exception e2) {
									_log.error(e2);
								}
							}

							// 将othermap中的信息放入loginInfoMap
							if (otherDataMap instanceof Map) {
								for (Map.Entry<String, Object> env : otherDataMap.entrySet()) {
									// otherData keys can overwrite siteid, userid or cookie, but
									// code is set afterwards, so code always stays 0.
									loginInfoMap.put(env.getKey(), env.getValue());
								}
							}
							loginInfoMap.put("code", 0);
							_log.trace("Single user information map: " + loginInfoMap.toString());
							//判断该site是否存在
							if (!LoginMessage.getSendInfo().containsKey(infoGroup[0])) {
								createSiteQue(infoGroup[0]);
							}
							try {
								_log.trace("---- Put into getSendInfo start! ----");
								((HashMap) LoginMessage.getSendInfo().get(infoGroup[0])).put("status", 0);
								((ArrayBlockingQueue) ((HashMap) LoginMessage.getSendInfo().get(infoGroup[0])).get("queue")).put(loginInfoMap);// 放入待发送队列
								_log.trace("---- Put into getSendInfo finish! ----");
							} catch (Exception e) {
								_log.error(e);
							}
							// If all 11 update attempts fail, the row stays at isUsed=0 and can be
							// queued again on a later pass.
							sql = "update crawl_login set `isUsed` = 1" + " where `siteID`=" + infoGroup[0]
									+ " and `userId`=\"" + infoGroup[1] + "\"";
							_log.debug("Take update sql: " + sql);
							int count = 0;
							while (true) {
								try {
									if (count > 10) {
										_log.error("update faild! sql: " + sql);
										break;
									}
									_log.trace("Update crawl_login");
									_dbConn.DBInsert(sql);
									break;
								} catch (Exception e) {
									count++;
									_log.error(e);
									_log.error("The sql: " + sql);
									_log.error("Try agagin... count: " + count);
								}
							}
						}
					} else {
						_log.debug("There no account can be used siteID: " + coolStr[0]);
						if (!LoginMessage.getSendInfo().containsKey(coolStr[0])) {
							createSiteQue(coolStr[0]);
						}
					}
				}
			}
			try {
				// The pause between passes is random, from 0 up to just under 10 seconds.
				Thread.sleep((long) (1000 * 10 * Math.random()));
			} catch (InterruptedException e) {
				_log.error(e);
			}

		}
		_log.info("Thread closed");
	}

	/**
	 * Synchronized on the single shared instance and re-checked inside, so concurrent take threads
	 * create each site entry once. The new entry has status 206002 and an empty queue with room
	 * for 100 entries.
	 */
	private synchronized void createSiteQue(String siteID) {

		if (!LoginMessage.getSendInfo().containsKey(siteID)) {
			_log.info("Create siteID message queue, the siteID is: " + siteID);
			try {
				//开启新队列，默认无账号
				LoginMessage.getSendInfo().put(siteID, new HashMap());
				((HashMap) LoginMessage.getSendInfo().get(siteID)).put("status", 206002);
				((HashMap) LoginMessage.getSendInfo().get(siteID)).put("queue", new ArrayBlockingQueue(100));
				_log.info("Create siteID message queue finish, the message is: " + siteID);
			} catch (Throwable e) {
				_log.error(e);
			}

		}
	}
}
