/*
 * Caches websites by cid in one shared map, filled from the database when the class loads. load
 * puts every stored site and overwrites entries with the same cid.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.dao.WebsiteDao;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebsiteMap extends ConcurrentHashMap<String, Website> {
	private static Log LOG = LogFactory.getLog(WebsiteMap.class);
	private static final long serialVersionUID = 1L;
	public static WebsiteMap INSTANCE = new WebsiteMap();
	
	static {
		load();
	}
	public static void load() {
		synchronized (INSTANCE) {
			List<Website> websites = WebsiteDao.getInstance().getAllWebsites();
			for (Website site : websites) {
				INSTANCE.put(site.getCid(), site);
			}
		}
	}
	public boolean updateCleanTag(int clean, String cid) {
		//reload from db
		load();
		// The cid must exist after the reload, or nothing is written.
		Website website = WebsiteMap.INSTANCE.get(cid);
		if (website == null) {
			LOG.warn("when update clean tag, website is not found. cid=" + cid + ", clean=" + clean);
			return false;
		}
		boolean updated = WebsiteDao.getInstance().updateCleanTag(clean, cid);
		if (updated) {
			// Reloads so the map holds the updated clean tag.
			load();
		}
		return updated;
	}
}
