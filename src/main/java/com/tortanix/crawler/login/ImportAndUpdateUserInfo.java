/*
 * Runs a background loop that keeps the crawl_login table of site accounts and cookies up to date
 * using per-site login plugins. Each pass moves long-failed accounts (isUsed=3) and rows with
 * updateCount=0 to status 2, and releases stale status-4 rows to 0 through timeOutInit. It then
 * calls the site plugin for every status-2 row and writes back a new cookie (status 0), or marks
 * the row 3 on failure. While the static _impflag is set, a pass also asks every login plugin for
 * all its accounts, stores them and clears the flag. Plugins are built by getInfoFroPlugin from
 * loginPlugin rows, and timeOutInit sets _relodPlugFlag when a plugin row's timestamps change; all
 * writes go through insertDB and text values through escapeSql.
 */
package com.tortanix.crawler.login;

import com.tortanix.crawler.loginutil.DBConnector;
import com.tortanix.crawler.loginutil.LoginMessage;
import com.tortanix.crawler.loginutil.Plugin;
import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Meant to run on its own thread; run loops until LoginMessage.isConFlag() returns false. The
 * static _impflag and _plugin are shared by every instance in the JVM.
 */
public class ImportAndUpdateUserInfo implements Runnable {

        private Log           _log                  = LogFactory.getLog(ImportAndUpdateUserInfo.class);
        /**
         * Set in the constructor from DBConnector's singleton; every query and write in this class
         * goes through it.
         */
        private DBConnector   _dbConn               = null;
        /**
         * Column separator inside each row string returned by DBQuery; rows are split on it and
         * fields read by position, so "5#:#alice" gives siteID 5 and userId alice.
         */
        private String        splitflag             = "#:#";
        /**
         * Static so setImpFlag can set it from outside; run does the bulk import later in a pass
         * while it is true and clears it after one import pass.
         */
        private static boolean      _impflag          = true;                                                  // 登录前更新一次
        /**
         * When true, the refresh and import steps rebuild their plugin maps through
         * getInfoFroPlugin; it starts true and timeOutInit sets it again whenever a plugin row's
         * createTime or modiTime changes.
         */
        private boolean		  _relodPlugFlag		= true;
        /**
         * Static, so every instance shares it; getInfoFroPlugin replaces it with the result of
         * getPlugin for each plugin row and calls newInstance on that result.
         */
        private static Plugin _plugin               = new Plugin();
        /**
         * Minutes an account must have stayed in status 3 before run moves it back to 2 for
         * another plugin attempt.
         */
        private int           _reloMin              = 120;                                                   // 重新激活状态3的cookie的间隔(分钟)
        /**
         * Minutes after which a status-4 row is released to status 0 by timeOutInit.
         */
        private int           _initTim              = 30;
        /**
         * Snapshot from the previous timeOutInit call, mapping siteID to "createTime#:#modiTime";
         * compared with the current table to detect plugin changes.
         */
        private HashMap<String, String> _lastModiTime  = new HashMap<String, String>();

        /**
         * Both values are minutes that the SQL compares against timestampdiff on the row's
         * timestamp column; no range check is made here.
         */
        public ImportAndUpdateUserInfo(int reloMin, int initTim) {

                _dbConn = DBConnector.getInstance();
                _reloMin = reloMin;
                _initTim = initTim;
        }

        /**
         * Writes the static flag, so it affects every instance; setting it true makes the running
         * loop repeat the bulk account import on its next pass.
         */
        public static void setImpFlag(boolean flag) {

                _impflag = flag;
        }

        /**
         * Builds a map from siteID to a fresh plugin instance for the loginPlugin rows of type
         * login, either for one site or, with an empty siteID, for all sites. Each row is split
         * into eleven positional fields; getPlugin receives an empty attribute map and exportLibs
         * as a one-element list. A row that fails to parse, load or instantiate is logged and
         * skipped, and of two rows with the same siteID only the later stays in the map. A query
         * failure or no rows gives an empty map.
         */
        private Map<String, LoginPluginInterface> getInfoFroPlugin(String siteID) {

                Map<String, LoginPluginInterface> resMap = new HashMap<String, LoginPluginInterface>();
                List<String> pluginList = new ArrayList<String>();
                LoginPluginInterface pluginClass = null;
                String sql = ""; 
                // siteID is concatenated into the SQL unquoted, so numeric text is needed; an
                // empty string selects every login plugin, and a null siteID throws here.
                if (!siteID.equals(""))
                {
                    sql = "select * from `loginPlugin` where `siteID`=" + siteID + " and `type`=\"login\"";
                }
                else
                {
                    sql = "select * from `loginPlugin` where `type`=\"login\"";
                }
                // If the query throws, pluginList stays the empty list created above and the
                // method returns an empty map.
                try {
                        pluginList = _dbConn.DBQuery(sql);
                } catch (Throwable e) {
                        _log.error("Error sql: " + sql);
                        _log.error(e);
                }
                if (pluginList.isEmpty()) {
                		_log.warn("Does not find the plugin! siteID is: " + siteID);
                		return resMap;
                } else {
                	_log.debug("plugin is: " + pluginList.get(0).toString());
                	String userInfoJson = "";
                	// The loop holds the monitor of the Plugin object that _plugin refers to at
                	// entry, since the loop itself reassigns _plugin.
                	synchronized(_plugin){
	                		for (int k = 0; k < pluginList.size(); k++) {
								try {
										String[] userInfoGroup = pluginList.get(k).split(splitflag);
										int id = Integer.parseInt(userInfoGroup[0]);
										// The parameter is overwritten with the row's own siteID,
										// which becomes the map key below; with an empty parameter
										// this keys each plugin by its own site.
										siteID = userInfoGroup[1];
										String type = userInfoGroup[2];
										String path = userInfoGroup[3];
										String pid = userInfoGroup[4];
										String name = userInfoGroup[5];
										String pointClazz = userInfoGroup[6];
										String clazz = userInfoGroup[7];
										String attributes = userInfoGroup[8];
										String exportLibs = userInfoGroup[9];
										// A row with fewer than eleven fields, or a non-numeric id
										// or active, throws here and is skipped by the catch
										// below.
										int active = Integer.parseInt(userInfoGroup[10]);
										Map<String, String> attributesMap = new HashMap<String, String>();
										List<String> exportLibsList = new ArrayList<>();
										exportLibsList.add(exportLibs);
										_plugin = _plugin.getPlugin(id, path, pid, siteID, type, name, pointClazz, clazz, attributesMap, exportLibsList, active);
			
			                	} catch (Throwable e) {
			                			_log.error(e);
			                			_log.error("pluginList: " + pluginList.get(0));
			                			continue;
			                	}
	                			try {
	                					// An instantiation failure skips this row, so its site is
	                					// absent from the returned map.
	                					pluginClass = (LoginPluginInterface) _plugin.newInstance();
	                			} catch (Throwable e) {
	                					_log.error(e);
	                					continue;
	                			}
	
								resMap.put(siteID, pluginClass);
                			}
	                		return resMap;
                	}
                } 
        }

        /**
         * Sets isUsed to status for every "siteID#:#userId" row with one UPDATE whose WHERE clause
         * ORs one (siteID and userId) pair per row. For rows "5#:#alice" and "7#:#bob" with status
         * 2 the text becomes "update crawl_login set isUsed=2 where (siteID=5 and userId='alice')
         * or (siteID=7 and userId='bob');". The caller's list is cleared afterwards, so callers
         * cannot reuse its contents; on an exception it is logged and left as is.
         */
        private void updateAcco(List<String> invalidInfoList, int status) {

                try {
	                if (!invalidInfoList.isEmpty()) {
	                		_log.trace("----> numbers of reload account: " + invalidInfoList.size());
	                        StringBuffer sbf = new StringBuffer();
	                        sbf.append("update crawl_login set isUsed=" + status + " where (siteID=");
	                        for (String i : invalidInfoList) {
	                        		String[] userReloadGroup = i.split(splitflag);
	                        		String userId = userReloadGroup[1];
	                                sbf.append(userReloadGroup[0] + " and userId='" + escapeSql(userId) + "')");
	                                sbf.append(" or (siteID=");
	                        }
	                        // 去掉末尾多余的 " or (siteID="
	                        String sql = sbf.substring(0, sbf.length() - 12);
	                        sql += ";";
	                		_log.trace("----> sql of reload account: " + sql);
	                        // insertDB retries on failure but does not report it back, so a failed
	                        // update leaves these rows in their old status without notice here.
	                        insertDB(sql);
	                }
	                invalidInfoList.clear();
                } catch (Throwable e) {
                	_log.error(e);
                	_log.error(invalidInfoList.toString());
                }
        }

        /**
         * Does two jobs per call: it detects changed plugins and releases stale initialising
         * accounts. It maps each loginPlugin row's siteID to "createTime#:#modiTime" and, if a
         * previous snapshot exists, sets _relodPlugFlag on the first site whose pair differs;
         * sites that are new or dropped do not set the flag. Then rows left in isUsed=4 for more
         * than _initTim minutes are set to 0 through updateAcco. run calls it once per pass and
         * after each status-2 account whose plugin result was handled.
         */
        void timeOutInit() {
        	
        		ArrayList<String> invalidList = new ArrayList<>();
        		HashMap<String, String> modiMap = new HashMap<>();
                String sql = "select siteID, createTime, modiTime from loginPlugin;";
	        	try {
	        		// The cast needs DBQuery to return an ArrayList; a ClassCastException or query
	        		// failure is caught and leaves the list empty, so the new snapshot is empty
	        		// and the next call skips the comparison.
	        		invalidList = (ArrayList<String>) _dbConn.DBQuery(sql);
	        	} catch (Throwable e1) {
	        		_log.error(e1);
	        		_log.error(sql);
	        	}
                for (String i: invalidList)
                {
                	String[] modiList = i.split(splitflag);
                	modiMap.put(modiList[0], modiList[1] + splitflag + modiList[2]);
                }

	        	// The first call has no snapshot to compare against, so it never sets the flag;
	        	// the flag already starts true.
	        	if (!_lastModiTime.isEmpty()) {
			        for (Map.Entry<String, String> map: modiMap.entrySet()) {
			        		if (_lastModiTime.containsKey(map.getKey()))
			        		{
			        			if (!_lastModiTime.get(map.getKey()).equals(map.getValue()))
			        			{
			        				_relodPlugFlag = true;
			        				_log.info("Plugins changed!");
			        				break;
			        			}
			        		}
			        }
	        	}
	        	
	        	_lastModiTime = (HashMap<String, String>)modiMap.clone();
                // invalidList is reused for the second query; clearing it keeps the plugin rows
                // out of updateAcco if that query fails.
                invalidList.clear();
                // 初始化状态的cookie如果超过初始化时间未出现在状态2列表中,则更新为可用状态
                sql = "select `siteID`,`userId` from `crawl_login` where `isUsed`=4 and timestampdiff(minute,timestamp,now()) > " + _initTim + " ;";
                try {
                    invalidList = (ArrayList<String>) _dbConn.DBQuery(sql);
                } catch (Throwable e1) {
                        _log.error(e1);
                        _log.error(sql);
                }
                updateAcco(invalidList, 0);
        }
        
        /**
         * Main loop, repeated until LoginMessage.isConFlag() turns false. Each pass requeues
         * accounts to status 2, calls timeOutInit, refreshes every status-2 account through its
         * site plugin, runs the bulk import while _impflag is set, then sleeps 15 to 25 seconds.
         * Status values as used here: 0 usable, 2 waiting for a new cookie, 3 failed login, 4
         * initialising. Accounts are handled one at a time on this thread, with 15 to 20 seconds
         * after each handled plugin result.
         */
        @Override
        public void run () {

                // Import loop control: reset to 1 before each plugin and replaced by the plugin's
                // accnum; the loop for a plugin ends once it is 0 or less.
                int accNum = 1;
                List<String> invalidInfoList = new ArrayList<String>();
                _log.trace("---- ImportAndUpdateUserInfo start! ----");
                while (LoginMessage.isConFlag()) {
                        invalidInfoList.clear();

                        // SQL AND binds tighter than OR, so this selects status-3 rows at least
                        // _reloMin minutes old plus every row with updateCount=0 whatever its
                        // status; all of them are set to 2 below.
                        String sql = "select `siteID`,`userId` from `crawl_login` where `isUsed`=3 and timestampdiff(minute,timestamp,now()) >= " + _reloMin + " or updateCount=0 ;"; //重新激活isUsed已置为3的cookie
                        try {
                                invalidInfoList = _dbConn.DBQuery(sql);
                        } catch (Throwable e1) {
                                _log.error(e1);
                                _log.error(sql);
                        }
                        // Status 2 marks these accounts for the refresh step further down in this
                        // same pass.
                        updateAcco(invalidInfoList, 2); 	// 爬虫进程读取到状态2则加载,更新cookie的plugin随之跟新cookie

                        // Runs before the status-2 query so plugin changes are noticed before
                        // plugins are loaded for the refresh.
                        timeOutInit();

/*******************************************************处理状态2的cookie**************************************************************************************************************************************************/
                        sql = "select `siteID`,`userId` from `crawl_login` where `isUsed`= 2";					// 更新cookie的plugin已获得cookie, 用cookie更新userinfo
                        // If this query throws, invalidInfoList keeps whatever updateAcco left in
                        // it, which is empty unless updateAcco itself failed.
                        try {
                                invalidInfoList = _dbConn.DBQuery(sql);
                        } catch (Throwable e1) {
                                _log.error(e1);
                                _log.error(sql);
                        }
                        if (!invalidInfoList.isEmpty()) {
	                        _log.trace("----> cookie invalid count " + invalidInfoList.size());
	                        // Lives across the rows of this batch so it can be reused when no
	                        // reload is requested.
	                        Map<String, LoginPluginInterface> resMap = null;
	                        /*
	                         * 如果有cookie失效, 加载每个plugin，一次加一个
	                         * 加载plugin，获得userinfo，分析出各类数据，成功则状态值置为0，失败则置为3
	                         */
	                        for (String i : invalidInfoList) {
	                        		// 从返回的json中拿出来用户名密码
		                            HashMap<String, Object> userInfoMap = new HashMap<String, Object>();
									// Each row is "siteID#:#userId", as selected above.
									String[] userUpdateGroup = i.split(splitflag);
									String siteID = userUpdateGroup[0];
									String userId = userUpdateGroup[1];

		                            // 释放设为null的plugin的空间
		                            if (resMap != null && _relodPlugFlag)
		                            {
		                                // Drops references to the previous plugin instances before
		                                // new ones are built, so the old objects can be collected.
		                                for (Map.Entry<String, LoginPluginInterface> plugin : resMap.entrySet()) {
		                                    plugin.setValue(null);
		                                }
		                                System.gc();
		                            }

		                            // 判断是否需要重新加载plugin,逻辑为
		                            // 一个plugin,多个账号,同时下线后只加载一次plugin
		                            if (_relodPlugFlag) {
		                                    // The map is built for this row's site only, so it
		                                    // holds at most that site's plugin.
		                                    resMap = getInfoFroPlugin(siteID);
		                            } else {
		                                    if (resMap == null)
		                                    {
		                                        // With no reload requested and no map built yet, the
		                                        // remaining status-2 rows are left for a later pass.
		                                        break;
		                                    }
		                            }
		                            // Null when the site has no loadable plugin; the call below
		                            // then throws NullPointerException, which the catch turns into
		                            // a skip of this account.
		                            LoginPluginInterface pluginClass = resMap.get(siteID);
		                            _log.trace("----> update pluginClass resList: " + resMap.toString());

		                            _log.debug("---- Plugin processed ----");
                                    String userInfoJson = "";
                                    try {
                                            // Called with the stored userId; the fields read from
                                            // the returned JSON are code, userid, cookie,
                                            // otherdata, updatecount and errmsg.
                                            userInfoJson = pluginClass.loginPlugin(userId);
                                    } catch (Throwable e) {
                                            _log.error(e);
                                            continue;
                                    }
                                    // A null or unparseable result leaves the row in status 2, so
                                    // it is retried on the next pass.
                                    if (userInfoJson == null) {
                                            _log.error("---- Plugin return null!! ----");
                                            continue;
                                    }
                                    _log.debug("---- Plugin get result ----");
                                    _log.trace("----> update userInfoJson: " + userInfoJson.toLowerCase());

                                    try
                                    {
                                        userInfoMap = (HashMap<String, Object>)JsonUtils.parseObject(userInfoJson);
                                    } catch (Exception e) {
                                    		_log.error(e);
                                    		continue;
                                    }

		                            // An empty object also leaves the row in status 2 and skips
		                            // the per-account sleep.
		                            if (!userInfoMap.isEmpty()) {
		                            		_log.debug("----> user Map: " + userInfoMap.toString());
	                                    int code = 1;
	                                    try {
	                                        // A missing code makes the unboxing throw
	                                        // NullPointerException and a non-Integer value throws
	                                        // ClassCastException; both fall back to code 1, the
	                                        // failure path.
	                                        code = (Integer) userInfoMap.get("code");
	                                    } catch (Throwable e) {
	                                            _log.error(e);
	                                            _log.error("code: " + code);
	                                            code = 1;
	                                    }
	                                    _log.info("Update cookie code: " + code);
		                            	try {
		                                    // Only code 0 with a userid writes a cookie; code 0
		                                    // without userid, or any code other than 0 and 1,
		                                    // changes nothing and the row stays in status 2 for
		                                    // the next pass.
		                                    if (code == 0 && userInfoMap.containsKey("userid")) {

		                                    		// From here userId is the plugin's value, so the
		                                    		// update targets that user, which may differ from
		                                    		// the row that was queried.
		                                    		userId = (String) userInfoMap.get("userid");		//userInfoMap里的userid为最终userId
		                                    		String cookie = (String) userInfoMap.get("cookie");
		                                    		String otherdata = JsonUtils.toJSONString(userInfoMap.get("otherdata"));
		                                    		// -1024 is written when the plugin sends no
		                                    		// updatecount, so such rows are not picked up by the
		                                    		// updateCount=0 requeue at the top of the loop.
		                                    		int updateCount = -1024;
		                                    		if (userInfoMap.containsKey("updatecount"))
		                                    		{
		                                                updateCount = (Integer) userInfoMap.get("updatecount");
		                                    		}

		                                    		// A null cookie or otherdata passes through
		                                    		// escapeSql as null and is concatenated as the text
		                                    		// null inside the quotes.
		                                    		sql = "update `crawl_login` set `isUsed`=0, `cookie`=\"" + escapeSql(cookie) + "\" , `otherData`='" + escapeSql(otherdata) + "', `updateCount`=" + updateCount + " where "
			                                                        + "`siteID`=" + siteID + " and `userId`=\"" + escapeSql(userId) + "\"";

		                                            _log.debug("----> update sql: " + sql);

		                                            insertDB(sql);
		                                            _log.debug("----> Has update. code: " + code + " siteID: " + siteID + " userId: " + userId);
		                                    } else if (code == 1) {
		                                    		// With no errmsg, toString throws
		                                    		// NullPointerException; the outer catch logs it and
		                                    		// skips the status-3 update, timeOutInit and the
		                                    		// sleep.
		                                    		String errmsg = userInfoMap.get("errmsg").toString();
		                                    		_log.warn("Plugin login failed! code is " + code + "-----");
		                                    		_log.warn("----> ERROR MESSAGE: " + errmsg);

			                                    	// Status 3 keeps the account out of refreshes until
			                                    	// it has been in that state for _reloMin minutes,
			                                    	// when the requeue query picks it up again.
			                                    	sql = "update crawl_login set isUsed=3 where siteID=" + siteID + " and userId='" + escapeSql(userId) + "'";		// 如果更新cookie失败, 不能再更新了，设置标志位不更新
		                                            insertDB(sql);
		                                    }
			                                    // Re-run after each handled account so long refresh
			                                    // batches still release status-4 rows and notice
			                                    // plugin changes.
			                                    timeOutInit();

			                            	// Between 15000 and 19999 ms before the next account;
			                            	// an interrupt lands in the catch below and is only
			                            	// logged.
			                            	int rand = (int) (Math.random() * 5000) + 15000;
			                            	Thread.sleep(rand);
		                            	} catch (Exception e) {
		                            		_log.error(e);
		                            		_log.error(sql);
		                            }
		                        }
	                        }
	                        // After the batch comes another pause of 15 to 20 seconds before the
	                        // import step.
	                        int rand = (int) (Math.random() * 5000) + 15000;
	                        try {
	                        	Thread.sleep(rand);
	                        } catch (InterruptedException e) {
	                        	_log.error(e);
	                        }
	                }
/*******************************************************读取plugin处理账号**************************************************************************************************************************************************/
			                if(_impflag){

			                		// A new empty map, so the nulling loop below has nothing to
			                		// clear; when _relodPlugFlag is false the map stays empty, no
			                		// plugin is called and _impflag is still cleared.
			                		Map<String, LoginPluginInterface> resMap = new HashMap<String, LoginPluginInterface>();
			                        // 释放设为null的plugin的空间
			                        if (_relodPlugFlag)
			                        {
			                            for (Map.Entry<String, LoginPluginInterface> plugin : resMap.entrySet()) {
			                                plugin.setValue(null);
			                            }
			                            System.gc();
			                        }

			                        // 判断是否需要重新加载plugin,逻辑为
			                        // 一个plugin,多个账号,同时下线后只加载一次plugin
			                        if (_relodPlugFlag) {
			                                // An empty siteID loads the login plugins of all
			                                // sites, each keyed by its own siteID.
			                                resMap = getInfoFroPlugin("");
			                        } 
			                        
			                        for (Map.Entry<String, LoginPluginInterface> env : resMap.entrySet()) {

			                        		_log.debug("start read Plugin: " + env.getKey());
		                            		accNum = 1;	// 标记一个plugin中是否还有未使用的username和password
		                            		LoginPluginInterface pluginClass1 = env.getValue();
			                                /*
			                                 * 爬虫进程启动前，读取plugin，获取所有账号登陆信息，并导入数据库
			                                 * 没从get过来的数据中拿到accnum代表没有更多账号可用,跳出循环
			                                 */
			                                while (accNum > 0){
			                                		String userInfoJson = "";
			                                		Map<String, Object> userInfoMap = new HashMap<>();
				                                	_log.debug("start read loginPlugin()");
				                                	try {
				                                			// The no-argument call asks the plugin for its next
				                                			// account; a throw stops this plugin and moves on to
				                                			// the next one.
				                                			userInfoJson = pluginClass1.loginPlugin();
				                                	} catch (Throwable e) {
				                                			_log.error(e);
				                                			e.printStackTrace();
				                                			break;
				                                	}
				                                	_log.debug("--------------plugin get result-------------------------");
				                                	_log.debug("userInfoJson: " + userInfoJson);

		                                    	try
		                                    	{
		                                    			// If parsing fails, userInfoMap keeps the empty map
		                                    			// from above, which ends this plugin's loop through
		                                    			// the else branch.
		                                    			userInfoMap = JsonUtils.parseObject(userInfoJson);
		                                    	} catch (Exception e) {
		                                    			_log.error(e);
		                                    	}

                                    			if (userInfoMap != null && !userInfoMap.isEmpty()) {
                                    					_log.debug("---- get new cookie ----");
                                    					try {
		                                                    // A missing or non-integer code throws here; the
		                                                    // catch below logs it and accNum keeps its value.
		                                                    int code = (Integer) userInfoMap.get("code");
		                                                    if (code == 0 && userInfoMap.containsKey("userid")) {
		                                                        
		                                                        // The plugin reports how many accounts remain, so
		                                                        // accnum 0 on this result stores this account and
		                                                        // then stops asking this plugin; a missing accnum
		                                                        // throws before the account is stored.
		                                                        accNum = (Integer)userInfoMap.get("accnum");
		                                                        _log.debug("----> accNUM:"+accNum);
		                                                        String siteID = env.getKey();
		                                                        String userId = (String) userInfoMap.get("userid");
		                                                        String cookie = (String) userInfoMap.get("cookie");
		                                                        String otherdata = JsonUtils.toJSONString(userInfoMap.get("otherdata"));
		                                                        int updateCount = -1024;
		                                                        if (userInfoMap.containsKey("updatecount"))
		                                                        {
		                                                        		updateCount = (Integer) userInfoMap.get("updatecount");
		                                                        }
		                                                        _log.trace("From plugin gets account information: siteID: " + siteID + " userId: " + userId + " otherdata: " + otherdata + " updateCount: " + updateCount);

		                                                        // 判断是否有重复账号
		                                                        sql = "select `siteID`,`userId` from `crawl_login` where `siteID`=" + siteID + " and `userId`=\"" + escapeSql(userId)
		                                                                        + "\"";
		                                                        List<String> userInfoExistList = new ArrayList<String>();
		                                                        try {
		                                                                userInfoExistList = _dbConn.DBQuery(sql);
		                                                        } catch (Throwable e) {
		                                                                _log.error(e);
		                                                                _log.error("Sql: " + sql);
		                                                        }
		                                                        // 如果已存在,则把account的其他信息更新一下，如果不存在就插入
		                                                        _log.debug("----> Judge new siteID & userId whether already in DB: " + userInfoExistList.toString());
		                                                        if (userInfoExistList.isEmpty()) {
		                                                                _log.debug("---- insert new cookie ----");
		                                                                // 将新得到的cookiemap 插入数据库
		                                                                sql = "insert into `crawl_login` (`siteID`,`userId`,`isUsed`,`cookie`,`otherData`,`updateCount`) values ( " +
		                                                                                siteID + ",\"" + escapeSql(userId) + "\",\"0\",\"" + escapeSql(cookie) + "\",\'" + escapeSql(otherdata) + "\'," + updateCount + ")";
		                                                                _log.trace("----> cookie: " + sql);
		                                                                insertDB(sql);
		                                                        } else {
		                                                        		_log.debug("---- import new cookie already in the table, update it ----  siteID :" + siteID + " userId : " + userId);
		                                                        		// Also sets isUsed back to 0, whatever status the
		                                                        		// existing row had.
		                                                        		sql = "update `crawl_login` set `isUsed`=0, `cookie`=\'" + escapeSql(cookie) + "\' , `otherData`='" + escapeSql(otherdata) + "', `updateCount`=" + updateCount + " where "
		                                                                                + "`siteID`=" + siteID + " and `userId`=\"" + escapeSql(userId) + "\"";
		                                                                insertDB(sql);
		                                                        }
		                                                        _log.debug("---- import new cookie successful ----");
		                                                    } else {
		                                                    	try {
		                                                    		// Failure results still carry accnum so the loop can
		                                                    		// go on to the plugin's next account; if reading it
		                                                    		// fails, accNum keeps its value.
		                                                    		accNum = (Integer)userInfoMap.get("accnum");
		                                                    		String errmsg = (String) userInfoMap.get("errmsg");
		                                                    		_log.warn("---- Plugin login failed! code is " + code + " ----");
		                                                    		_log.warn("---->ERROR MESSAGE: " + errmsg);
		                                                    	} catch (Exception e) {
		                                                    		_log.error(e);
		                                                    	}
		                                                    }
                                    					} catch (Throwable e) {
                                    						_log.error(e);
                                    					}
		                                            } else {
		                                            	_log.error("---- Plugin return null!! ----");
		                                            	// Null, empty or unparseable output ends this
		                                            	// plugin's loop.
		                                            	accNum = 0;
		                                            }
                                    			
                                    			// 再次调用plugin前随机休眠20~30秒
                                    			
                                    			try {
                                    					// Wait is 20000 ms plus up to 10000 ms, so 20 to 30
                                    					// seconds, after every call, including the last one
                                    					// for a plugin.
                                    					long sl = (long) (10000 * Math.random());
                                    					Thread.sleep(20000 + sl);
                                    			} catch (InterruptedException e) {
                                    					_log.error(e);
                                    			}
			                                }
			                        }
			                        // 爬虫启动时读入plugin只执行一次
			                        _impflag = false;
			                }
			                try {
			                	// Pause between passes, 15000 ms plus up to 10000 ms; the loop
			                	// condition is checked only after it.
			                	long sl = (long) (10000 * Math.random());
			                        Thread.sleep(15000 + sl);
			                } catch (InterruptedException e) {
			                        e.printStackTrace();
			                }
                }
        }

        /**
         * Escapes backslash, both quote kinds, NUL, newline, carriage return and Ctrl-Z with a
         * backslash, following MySQL string-literal escape sequences, so the result can sit inside
         * either single or double quotes, as this class uses both. For example it's becomes it\'s.
         * Null returns null, which string concatenation then writes as the text null.
         */
        private static String escapeSql(String value) {
                if (value == null) {
                        return null;
                }
                // Sixteen spare characters leave room for a few escapes before the builder has to
                // grow.
                StringBuilder sb = new StringBuilder(value.length() + 16);
                for (int n = 0; n < value.length(); n++) {
                        char c = value.charAt(n);
                        switch (c) {
                                case '\\': sb.append("\\\\"); break;
                                case '\'': sb.append("\\'"); break;
                                case '"': sb.append("\\\""); break;
                                case '\0': sb.append("\\0"); break;
                                case '\n': sb.append("\\n"); break;
                                case '\r': sb.append("\\r"); break;
                                case '\u001a': sb.append("\\Z"); break;
                                default: sb.append(c);
                        }
                }
                return sb.toString();
        }

        /**
         * Runs one write through DBConnector.DBInsert, retrying at once on an exception with no
         * delay. count rises only after a failure, and the call is made only while count is at
         * most 10, so a statement that always fails is tried 11 times (count 0 to 10), after which
         * the loop breaks at count 11 without calling. Failures are only logged; callers get no
         * signal and go on as if the write happened.
         */
        private void insertDB(String sql) {
        		int count = 0;
                while (true) {
                        try {
                        		if ( count <= 10 )
                        		{
                        			_dbConn.DBInsert(sql);
                        			_log.trace("----> Insert sql: " + sql);
                        		}
                                // Reached after a successful insert, and also once count passes
                                // 10, which ends the retries.
                                break;
                        } catch (Exception e) {
                                _log.error(e);
                                _log.error("The sql: " + sql);
                        }
                        count++;
                }
        }
}
