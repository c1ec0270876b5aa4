/*
 * Keeps the parse rules of every site in memory in four shared maps, one per rule type, each keyed
 * by cid and holding a list ordered by descending priority. The maps are filled from ParseRuleDao
 * when the class is first loaded. After that, each add method writes the rules to the database
 * and, only on success, merges them into the matching map through cache. Readers call the get
 * methods, which return the stored list itself, or null when the cid has no rules of that type.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.dao.ParseRuleDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class ParseRuleMap extends ConcurrentHashMap<String, List<ParseRule>> {

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = Logger.getLogger(ParseRuleMap.class);
	
	/**
	 * The rule type this map holds, set once by the constructor.
	 */
	private int type;
	
	public final static ParseRuleMap TITLE_INSTANCE = new ParseRuleMap(ParseRule.TYPE_TITLE);
	public final static ParseRuleMap CONTENT_INSTANCE = new ParseRuleMap(ParseRule.TYPE_CONTENT);	
	public final static ParseRuleMap BREAD_INSTANCE = new ParseRuleMap(ParseRule.TYPE_BREAD);
	public final static ParseRuleMap DATE_INSTANCE = new ParseRuleMap(ParseRule.TYPE_DATE);
	
	private ParseRuleMap(int type) {
		super();
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * Returns null, not an empty list, for a cid with no content rules. The other three getters
	 * behave the same way.
	 */
	public static List<ParseRule> getContentParseRules(String cid){
		return CONTENT_INSTANCE.get(cid);
	}
	
	public static List<ParseRule> getTitleParseRules(String cid){
		return TITLE_INSTANCE.get(cid);
	}
	
	public static List<ParseRule> getBreadParseRules(String cid){
		return BREAD_INSTANCE.get(cid);
	}
	
	public static List<ParseRule> getDateParseRules(String cid){
		return DATE_INSTANCE.get(cid);
	}
	
	/**
	 * Memory is updated only after the database insert succeeds.
	 */
	public static boolean addContentRules(String cid, List<ParseRule> rules){
		boolean res = ParseRuleDao.getInstance().addParseRules(rules);
		if(res){
			cache(CONTENT_INSTANCE, cid, rules);
		}
		return res;
	}
	
	/**
	 * A copy of the cid's list is extended, re-sorted and then replaces it, so readers never see a
	 * list that is being changed.
	 */
	private static void cache(ParseRuleMap instance, String cid, List<ParseRule> rules){
		// Locking the one map serialises concurrent adds of the same type, so two callers cannot
		// both copy the old list and drop each other's rules.
		synchronized (instance) {
			List<ParseRule> list = instance.get(cid);
			if(list == null){
				list = new ArrayList<ParseRule>();
			}else{
				list = new ArrayList<ParseRule>(list);
			}
			list.addAll(rules);
			sortByPriv(list);
			instance.put(cid, list);
		}
	}

	/**
	 * Sorts in place by descending priv, so a rule with priv 5 comes before one with priv 2.
	 * Collections.sort is stable, so rules with equal priority keep their existing order.
	 */
	private static void sortByPriv(List<ParseRule> list){
		Collections.sort(list, new Comparator<ParseRule>() {
			@Override
			public int compare(ParseRule o1, ParseRule o2) {
				return o2.getPriv() - o1.getPriv();
			}
		});
	}

	public static boolean addTitleRules(String cid, List<ParseRule> rules){
		boolean res = ParseRuleDao.getInstance().addParseRules(rules);
		if(res){
			cache(TITLE_INSTANCE, cid, rules);
		}
		return res;
	}
	
	
	public static boolean addBreadRules(String cid, List<ParseRule> rules){
		boolean res = ParseRuleDao.getInstance().addParseRules(rules);
		if(res){
			cache(BREAD_INSTANCE, cid, rules);
		}
		return res;
	}
	
	
	public static boolean addDateRules(String cid, List<ParseRule> rules){
		boolean res = ParseRuleDao.getInstance().addParseRules(rules);
		if(res){
			cache(DATE_INSTANCE, cid, rules);
		}
		return res;
	}
	
	static{
		load();
	}
	
	public static void load(){
		// Holds the bread, content and title monitors in that order. Any other code that takes
		// more than one of them should use the same order so the two cannot deadlock.
		synchronized (BREAD_INSTANCE) {
			synchronized (CONTENT_INSTANCE) {
				synchronized (TITLE_INSTANCE) {
					List<ParseRule> rules = ParseRuleDao.getInstance().getAllParseRules(); 
				    // An empty database result leaves all four maps as they were.
				    if(rules.size() == 0){
				    	LOG.warn("WARN : load parse rules failed, rules is empty");
				    	return;
				    }
			    	LOG.info("loaded all parse rules success, size=" + rules.size());
				    
					// Rules are appended to their type's list in the order the DAO returns them,
					// and each list is sorted only after every rule is placed. Equal priorities
					// therefore keep the database order.
					for(ParseRule rule : rules){
						int type = rule.getType();
						if(type == ParseRule.TYPE_TITLE){
							List<ParseRule> list = TITLE_INSTANCE.get(rule.getCid());
							if(list == null){
								list = new ArrayList<ParseRule>();
							}
							list.add(rule);
							TITLE_INSTANCE.put(rule.getCid(), list);
						}else if(type == ParseRule.TYPE_CONTENT){
							List<ParseRule> list = CONTENT_INSTANCE.get(rule.getCid());
							if(list == null){
								list = new ArrayList<ParseRule>();
							}
							list.add(rule);
							CONTENT_INSTANCE.put(rule.getCid(), list);
						}else if(type == ParseRule.TYPE_BREAD){
							List<ParseRule> list = BREAD_INSTANCE.get(rule.getCid());
							if(list == null){
								list = new ArrayList<ParseRule>();
							}
							list.add(rule);
							BREAD_INSTANCE.put(rule.getCid(), list);
						}else if(type == ParseRule.TYPE_DATE){
							List<ParseRule> list = DATE_INSTANCE.get(rule.getCid());
							if(list == null){
								list = new ArrayList<ParseRule>();
							}
							list.add(rule);
							DATE_INSTANCE.put(rule.getCid(), list);
						}
					}
					
					for(List<ParseRule> list : TITLE_INSTANCE.values()){
						sortByPriv(list);
					}
					
					for(List<ParseRule> list : CONTENT_INSTANCE.values()){
						sortByPriv(list);
					}
					
					for(List<ParseRule> list : BREAD_INSTANCE.values()){
						sortByPriv(list);
					}
					
					for(List<ParseRule> list : DATE_INSTANCE.values()){
						sortByPriv(list);
					}
				}
			}
		}
	}
}
