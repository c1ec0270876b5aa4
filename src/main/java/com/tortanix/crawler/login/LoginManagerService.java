/*
 * Hands out crawler login accounts over an Ice object adapter. getLoginInfo takes one prepared
 * account map from the per-site queue in LoginMessage's send-info table, marks that user isUsed=4
 * in crawl_login and returns the map as JSON. When the site has no entry, has status 206002, or
 * has an empty queue, it returns a small JSON with code 206001, 206002 or 206003 instead.
 * releaseLoginInfo does no database work; it only queues the caller's release or invalid report
 * for ReleaseUserInfo threads. main resets crawl_login, starts worker threads for the chosen
 * jobtype, registers the service and serves until Ice shuts down.
 */
package com.tortanix.crawler.login;

import Ice.Communicator;
import Ice.Current;
import Ice.LocalException;
import Ice.ObjectAdapter;
import Ice.Util;

import com.tortanix.crawler._LoginManagerServiceDisp;
import com.tortanix.crawler.loginutil.DBConnector;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.loginutil.LoadConfig;
import com.tortanix.crawler.loginutil.LoginMessage;

import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class LoginManagerService extends _LoginManagerServiceDisp {
	private static Logger _log = Logger.getLogger(LoginManagerService.class);
	private DBConnector _dbConn = null;

	public LoginManagerService() {
		// main calls getConfig on DBConnector.getInstance() before it constructs this service, so
		// that call has to come first.
		_dbConn = DBConnector.getInstance();
	}

	// 提供外部调用接口
	@Override
	public void queryAccount(String siteID, String queryCondition, Current __current) {
	}

	@Override
	public void updateAccount(String siteID, String key, String data, Current __current) {
		// siteID, key and data are ignored here; the only effect is to set the static import flag
		// on ImportAndUpdateUserInfo.
		ImportAndUpdateUserInfo.setImpFlag(true);
		_log.info("Start to scan new users' account!");
	}

	@Override
	public String getLoginInfo(String siteID, Current __current) {
		_log.info("Get login info");
		// Starts as an empty map rather than null, so if take() is interrupted the JSON step
		// serializes an empty map instead of failing.
		HashMap<String, Object> sendInfo = new HashMap<String, Object>();
		String jsonInfo = null;

		// 判断siteID对应的账号队列状态，0:有账号，206002:无info
		if (LoginMessage.getSendInfo().containsKey(siteID)) { // 如果有账号，SendInfo有对应的site信息
			// Each per-site map made by TakeUserInfo.createSiteQue holds an Integer status and an
			// ArrayBlockingQueue of account maps. The status is 206002 at creation and becomes 0
			// once an account is queued. The status is checked before the queue, so a site marked
			// 206002 reports that code even if accounts are still queued.
			if ((Integer) ((HashMap) LoginMessage.getSendInfo().get(siteID)).get("status") == 0) {// 判断
																				// status
																				// 是否可以取
																				// info
				if (!((ArrayBlockingQueue) ((HashMap) LoginMessage.getSendInfo().get(siteID)).get("queue")).isEmpty()) {// 根据状态查询队列是否有info
					try {
						// The isEmpty check and take() are separate calls. If another caller
						// drains the queue between them, take() blocks until TakeUserInfo puts
						// another account.
						sendInfo = (HashMap<String, Object>) ((ArrayBlockingQueue) ((HashMap) LoginMessage.getSendInfo().get(siteID)).get("queue")).take();// 取
																															// info
						// info取空，修改状态为206002
						if (((ArrayBlockingQueue) ((HashMap) LoginMessage.getSendInfo().get(siteID)).get("queue")).isEmpty()) {
							((HashMap) LoginMessage.getSendInfo().get(siteID)).put("status", 206002);
						}
					} catch (InterruptedException e) {
						_log.warn(e);
					}
					// 封装JSON
					try {
						// TakeUserInfo sets isUsed=1 when it queues a row, and this step moves it
						// to 4 once the row is handed out. For example, user u1 goes 0 → 1
						// (queued) → 4 (returned), and back to 0 when ReleaseUserInfo handles a
						// release.
						if (sendInfo.containsKey("userid")) {
							String userID = sendInfo.get("userid").toString();
							String sql = "update crawl_login set isUsed=4 where userId='" + userID + "' and isUsed=1";

							int count = 0;
							// The count is checked before each attempt and raised after each
							// failure, so the update is tried at most 11 times (counts 0 to 10).
							// The JSON is built and returned whether or not the update succeeded.
							while (true) {
								try {
									if (count > 10) {
										break;
									}
									_dbConn.DBInsert(sql);
									break;
								} catch (Exception e) {
									count++;
									_log.error("insert db error!");
									_log.error("sql: " + sql);
								}
							}
						}
						// The map carries siteid, userid, cookie, code 0 and any keys merged from
						// the row's otherData by TakeUserInfo.
						jsonInfo = JsonUtils.toJSONString(sendInfo);
					} catch (Exception e) {
						_log.error("SendInfo convert to string error: " + sendInfo);
						_log.error(e);
					}
				} else {
					// 队列数据为空
					jsonInfo = "{\"siteid\":" + siteID + ",\"code\":" + "206003" + "}";
				}
			} else if ((Integer) ((HashMap) LoginMessage.getSendInfo().get(siteID)).get("status") == 206002) {
				// 状态为无账号，发送206002
				jsonInfo = "{\"siteid\":" + siteID + ",\"code\":" + "206002" + "}";
			}
		} else {
			// 无查询队列
			jsonInfo = "{\"siteid\":" + siteID + ",\"code\":" + "206001" + "}";
		}
		// If the status is neither 0 nor 206002, no branch sets jsonInfo and null is returned.
		_log.info("getLoginInfo sent json: " + jsonInfo);
		return jsonInfo;
	}

	@Override
	public void releaseLoginInfo(String siteID, String userId, String flag, Current __current) {
		_log.info("Release login info flag is: " + flag + " and the userID is: " + userId);
		// userId is passed through as-is under "userid". ReleaseUserInfo parses it as JSON holding
		// both userid and cookie, so callers send that JSON text here.
		HashMap<String, Object> releInfo = new HashMap<String, Object>();
		releInfo.put("siteid", siteID);
		releInfo.put("userid", userId);

		String isUsed = null;
		// A null flag throws here. Any value other than "release" or "invalid" leaves isUsed null
		// and only logs an error, with nothing queued.
		if (flag.equals("release")) {
			isUsed = "release";
		} else if (flag.equals("invalid")) {
			isUsed = "invalid";
		}
		if (isUsed != null) {
			releInfo.put("isused", isUsed);
			try {
				_log.debug("releaseLoginInfo put releInfo into getReleInfo. releInfo is: " + releInfo.toString());
				// ReleaseUserInfo threads take from this queue and do the database updates.
				LoginMessage.getReleInfo().put(releInfo);
			} catch (InterruptedException e) {
				_log.warn(e);
			}
		} else {
			_log.error("Call release method error. no isUsed parameter isUsed: " + isUsed);
		}
	}

	public static void main(String[] args) {

		// These default paths are relative to the working directory.
		String conFile = "../etc/crawl-config.properties";
		String log4jFile = "../etc/log4j.properties";
		String serName = "";
		int jobtype = 0;
		int reloMin = 120;
		int threadNum = 1;//工作线程的数量
		String svrListen = "default";

		// parse the command line
		for (int i = 0; i < args.length; i++) {
			System.out.println("argv No." + i + " is: " + args[i]);

			// Each value option consumes the next argument only if one exists; a trailing option
			// with no value, or any unknown argument, is skipped. The full args array also goes to
			// Util.initialize. Non-numeric values for the integer options throw
			// NumberFormatException.
			if (args[i].equalsIgnoreCase("-threadNum") && i < args.length - 1) {
				i++;
				threadNum = Integer.parseInt(args[i]);

			} else if (args[i].equalsIgnoreCase("-svrListen") && i < args.length - 1) {
				i++;
				svrListen = args[i];

			} else if (args[i].equalsIgnoreCase("-conf") && i < args.length - 1) {
				i++;
				conFile = args[i];

			} else if (args[i].equalsIgnoreCase("-log4j") && i < args.length - 1) {
				i++;
				log4jFile = args[i];

			} else if (args[i].equalsIgnoreCase("-sername") && i < args.length - 1) {
				i++;
				serName = args[i];

			} else if (args[i].equalsIgnoreCase("-relomin") && i < args.length - 1) {
				i++;
				reloMin = Integer.parseInt(args[i]);
			} else if (args[i].equalsIgnoreCase("-jobtype") && i < args.length - 1) {
				i++;
				jobtype = Integer.parseInt(args[i]);
			} else if (args[i].equalsIgnoreCase("-help") || args[i].equalsIgnoreCase("--help")
					|| args[i].equalsIgnoreCase("-?")) {
				System.out.println("usage: cmd [-options option value]");
				System.out.println("\t -threadNum : work thread number");
				System.out.println("\t -svrListen: ice service listen model");
				System.out.println("\t -conf : config file location");
				System.out.println("\t -log4j : log config file location");
				return;
			}
		}

		int initTim;
		// Logging is configured before the config file is loaded, so the later log lines use this
		// setup.
		PropertyConfigurator.configure(log4jFile);

		Properties pro = LoadConfig.getInstance().getPro(conFile);

		if (serName.equals("")) {
			// serName names both the adapter (serName + "Adapter") and the identity the service is
			// registered under.
			serName = pro.getProperty("crawl.public.ice.service.login", "LoginManagerService");
		}
		String dbconn = pro.getProperty("crawl.loginManager.db.connName", "config");
		// initTim and reloMin are only used to construct ImportAndUpdateUserInfo, for non-zero
		// jobtypes.
		initTim = Integer.parseInt(pro.getProperty("crawl.loginManager.db.inittime", "60"));

		_log.info("---- LoginManagerService reports parameters ----");
		_log.info("---->ThreadNum: " + threadNum);
		_log.info("---->svrListen: " + svrListen);
		_log.info("---->conFile: " + conFile);
		_log.info("---->log4jFile: " + log4jFile);
		_log.info("---->sername: " + serName);
		_log.info("---->jobtype: " + jobtype);
		_log.info("-----------------------------------------------------");
		Communicator ic = null;
		try {
			DBConnector dbConn = DBConnector.getInstance();
			dbConn.getConfig(dbconn);
			// The send-info queues live only in memory and are empty after a restart. Rows left at
			// 1 (queued) or 4 (handed out) are returned to 0 so TakeUserInfo can pick them up
			// again. This runs only for jobtype 0.
			String sql = "update crawl_login set isUsed=0 where isUsed=1 or isUsed=4;";
			_log.debug("Initialize sql: " + sql);
			try {
				if (jobtype == 0) {
					dbConn.DBInsert(sql);
				}
			} catch (Exception e) {
				_log.error(e);
			}
			// 初始化ice
			ic = Util.initialize(args);
			_log.debug("-----Ice adapter creates start!-----");
			// 创建适配器
			ObjectAdapter adapter = ic.createObjectAdapterWithEndpoints(serName + "Adapter", svrListen);
			_log.debug("-----Create work threads started!-----");

			LoginManagerService loginService = new LoginManagerService();
			
			_log.debug("-----Thread create-----");
			// One Runnable instance of each kind is shared by all threadNum threads, so their
			// fields and synchronized methods are shared too. Jobtype 0 starts threadNum release
			// threads and threadNum take threads.
			if (jobtype == 0) {
				_log.debug("-----Thread jobtype is 0-----");
				// jobtype 0正常运行
				ReleaseUserInfo releUserInfo = new ReleaseUserInfo();
				TakeUserInfo takeUserInfo = new TakeUserInfo();
				for (int i = 0; i < threadNum; i++) {
					Thread releUserInfoTh = new Thread(releUserInfo, "releUserInfo-" + i);
					releUserInfoTh.start();
					Thread takeUserInfoTh = new Thread(takeUserInfo, "takeUserInfo-" + i);
					takeUserInfoTh.start();
					_log.debug("-----Thread number: " + i + "-----");
				}
				
			} else {
				// 其他jobtype选择更新
				_log.debug("-----Thread jobtype is" + jobtype + "-----");
				ImportAndUpdateUserInfo impAndUpdate = new ImportAndUpdateUserInfo(reloMin, initTim);
				for (int i = 0; i < threadNum; i++) {
					Thread impAndUpdateTh = new Thread(impAndUpdate, "impAndUpdate-" + i);
					impAndUpdateTh.start();
				}
			}

			_log.debug("-----------Active and Add service into Ice adapter started!--------------");
			// The service becomes reachable only after the worker threads are running.
			adapter.add(loginService, Util.stringToIdentity(serName));
			adapter.activate();
			_log.debug("-----Ice adapter active finished!-----");
			// Blocks until the communicator is shut down.
			ic.waitForShutdown();
			_log.debug("-----Ice adapter shutdown finished!-----");
		} catch (LocalException e) {
			_log.error(e);
		}

		if (ic != null) {
			try {
				// clean up the task queue
				LoginMessage.setConFlag(false);
				HashMap<String, Object> exitMap = new HashMap<String, Object>();
				exitMap.put("__EXIT__", 0);
				for (int k = 0; k < threadNum; k++) {
					LoginMessage.getReleInfo().put(exitMap);
					_log.info("Put exit into task queue");
				}
				Thread.sleep(2000);
				ic.destroy();
			} catch (Exception e) {
				_log.error(e.getMessage());
			}

		}
		System.exit(0);
		_log.debug("-----system main tail-----");
	}
}
