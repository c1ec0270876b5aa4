/*
 * Caches one NormalizeRule per cid in a shared map that is loaded from NormalizeRuleDao when the
 * class is first loaded. Writes go to the DAO first and reach the map only on success.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.dao.NormalizeRuleDao;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class NormalizeRuleMap extends ConcurrentHashMap<String, NormalizeRule> {
	private static final Logger LOG = Logger.getLogger(NormalizeRuleMap.class);
	
	public final static NormalizeRuleMap INSTANCE = new NormalizeRuleMap();

	private NormalizeRuleMap(){}
	
	public static void main(String[] args) {
		System.out.println(INSTANCE);
	}
	
	/**
	 * Returns null when the cid has no cached rule.
	 */
	public static NormalizeRule getNormalizeRule(String cid){
		return INSTANCE.get(cid);
	}
	
	public static boolean addNormalizeRule(String cid, NormalizeRule rule){
		boolean res = NormalizeRuleDao.getInstance().addAndUpdate(rule);
		if(res){
			INSTANCE.put(cid, rule);
			return true;
		}
		return false;
	}
	
	static{
		INSTANCE.load();
	}
	
	public void load(){
		synchronized (INSTANCE) {
			List<NormalizeRule> rules = NormalizeRuleDao.getInstance().getAllRules();
	    	if(rules.size() == 0){
		    	LOG.info("WARN : loading normalizerules failed, title rule is empty");
		    	return;
		    }
	    	LOG.info("loaded all normalizerules success, size=" + rules.size());
		    
			for(NormalizeRule rule : rules){
				INSTANCE.put(rule.getCid(), rule);
			}
		}
	}

	/**
	 * After the database delete the cached rule stays in the map with its pattern strings cleared,
	 * so getNormalizeRule still returns it and its getPatterns yields an empty set.
	 */
	public static boolean delete(String cid) {
		boolean res = NormalizeRuleDao.getInstance().delete(cid);
		if(res){
			NormalizeRule rule = getNormalizeRule(cid);
			if(rule != null){
				rule.setListpattern(null);
				INSTANCE.put(cid, rule);
			}
		}
		return res;
	}
	
	/**
	 * Duplicates in listUrlPattern collapse in the HashSet, and a null or empty list produces a
	 * rule with no patterns. The rule reaches the map only if the static addNormalizeRule's
	 * database write succeeds.
	 */
	public void addNormalizeRule(String cid, List<String> listUrlPattern){
		//先添加到数据库，然后添加到内存
		HashSet<String> listpattern = new HashSet<String>();
		if (listUrlPattern != null && listUrlPattern.size() > 0) {
			listpattern = new HashSet<String>(listUrlPattern);
		}

		NormalizeRule rule = new NormalizeRule();
		rule.setCid(cid);
		rule.setListpattern(listpattern);

		NormalizeRuleMap.addNormalizeRule(cid, rule);
	}
}
