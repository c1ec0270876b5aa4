/*
 * Keeps every page fingerprint in memory, grouped by cid, in one shared map that is filled from
 * FingerprintDao when the class is first loaded. Additions and deletions go to the database first
 * and touch the map only when the DAO reports success, so these methods put nothing in memory that
 * the database write did not accept. Adding to or trimming a cid's list happens under the map's
 * own monitor, which load also holds.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.dao.FingerprintDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class FingerprintMap extends ConcurrentHashMap<String, List<Fingerprint>> {
	private static final Logger LOG = Logger.getLogger(FingerprintMap.class);
	private static final long serialVersionUID = 1L;
	
	public final static FingerprintMap INSTANCE = new FingerprintMap();

	private FingerprintMap(){}
	
	public static void main(String[] args) {
		System.out.println(INSTANCE);
	}
	
	/**
	 * A cid with no fingerprints gets a fresh empty list that is not stored, so adding to it
	 * changes nothing in the map.
	 */
	public static List<Fingerprint> getFingerprints(String cid){
		List<Fingerprint> list = INSTANCE.get(cid);
		if(list == null){
			list = new ArrayList<Fingerprint>();
		}
		return list;
	}
	
	public static boolean addFingerprints(String cid, List<Fingerprint> fingerprints){
		boolean res = FingerprintDao.getInstance().addFingerprints(fingerprints);
		if(res){
			synchronized (INSTANCE) {
				List<Fingerprint> list = INSTANCE.get(cid);
				if(list == null){
					list = new ArrayList<Fingerprint>();
				}
				// The existing list is extended in place, so a caller that already holds it from
				// getFingerprints sees the new entries.
				list.addAll(fingerprints);
				INSTANCE.put(cid, list);
			}
		}
		return res;
	}
	
	static{
		// Runs load once at class initialization, so the first use of the class waits for the
		// database read.
		INSTANCE.load();
	}
	
	public void load(){
		synchronized (INSTANCE) {
			List<Fingerprint> fingerprints = FingerprintDao.getInstance().getAllFingerprints(); 
		    if(fingerprints.size() == 0){
		    	LOG.info("WARN : loading page fingerprint failed, title rule is empty");
		    	return;
		    }
	    	LOG.info("loaded all page fingerprint success, size=" + fingerprints.size());
			for(Fingerprint fingerprint : fingerprints){
				List<Fingerprint> list = INSTANCE.get(fingerprint.getCid());
				if(list == null){
					list = new ArrayList<Fingerprint>();
				}
				list.add(fingerprint);
				INSTANCE.put(fingerprint.getCid(), list);
			}
		}
	}

	public static boolean delete(String cid) {
		boolean res = FingerprintDao.getInstance().deleteFingerprints(cid);
		if(res){
			INSTANCE.remove(cid);
			return true;
		}
		return false;
	}

	public static boolean delete(String url, String cid) {
		boolean res = FingerprintDao.getInstance().deleteFingerprint(url, cid);
		if(res){
			synchronized (INSTANCE) {
				List<Fingerprint> list = INSTANCE.get(cid);
				if(list != null){
					Iterator<Fingerprint> iterator = list.iterator();
					while(iterator.hasNext()){
						Fingerprint finger = iterator.next();
						// Matching ignores case, so each of the cid's fingerprints whose URL
						// differs from url only in case is removed as well.
						if(finger.getUrl().equalsIgnoreCase(url)){
							iterator.remove();
						}
					}
				}
			}
		}
		return res;
	}
}
