package com.tortanix.crawler.login;

/**
 * the login plugin interface
 */

public interface LoginPluginInterface {

		/**
		 * the community user login
		 * @param userId
		 * @return
		 */
		public String loginPlugin(String userId);
		public String loginPlugin();
		

}
