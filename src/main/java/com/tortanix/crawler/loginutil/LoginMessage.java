/*
 * Holds process-wide static state shared through getters: a map of string-keyed object maps, a
 * blocking queue that holds at most three maps, and a boolean flag that starts true.
 */
package com.tortanix.crawler.loginutil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

public class LoginMessage {
	
	  private static Map<String,HashMap<String,Object>> sendInfo = new HashMap<String,HashMap<String,Object>>(); 
	  private static ArrayBlockingQueue<HashMap<String,Object>> releInfo = new ArrayBlockingQueue<HashMap<String,Object>>(3); 
	  private static boolean ConFlag = true;


	public static boolean isConFlag() {
		return ConFlag;
	}
	public static void setConFlag(boolean conFlag) {
		ConFlag = conFlag;
	}
	public static Map<String, HashMap<String, Object>> getSendInfo() {
		return sendInfo;
	}
	public static ArrayBlockingQueue<HashMap<String, Object>> getReleInfo() {
		return releInfo;
	}
	
}
