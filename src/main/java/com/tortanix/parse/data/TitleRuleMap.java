/*
 * Holds title rules per cid in one shared map, filled from the database when the class is loaded.
 * The add methods first persist through the DAO and update the map only if that succeeds. Writers
 * lock on the instance.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.dao.TitleRuleDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class TitleRuleMap extends ConcurrentHashMap<String, List<TitleRule>> {
	private static final Logger LOG = Logger.getLogger(TitleRuleMap.class);
	private static final long serialVersionUID = 1L;
	public static final TitleRuleMap INSTANCE = new TitleRuleMap();
	
	public static void main(String[] args) {
		System.out.println(TitleRuleMap.INSTANCE);
	}
	private TitleRuleMap() {
	}

	public static List<TitleRule> getRule(String cid) {
		return INSTANCE.get(cid);
	}
	static {
		INSTANCE.load();
	}
	/**
	 * For a single rule, the rule is wrapped in a one-element list and passed to the same cache
	 * path.
	 */
	public static boolean addTitleRule(String cid, TitleRule rule) {
		boolean res = TitleRuleDao.getInstance().addRule(rule);
		if (res) {
			cache(cid, Collections.singletonList(rule));
		}
		return res;
	}
	public static boolean addTitleRules(String cid, List<TitleRule> rules) {
		boolean res = TitleRuleDao.getInstance().addRules(rules);
		if (res) {
			cache(cid, rules);
		}
		return res;
	}
	/**
	 * A copy of the cid's list is extended and then replaces it, so readers never see a list that
	 * is being changed.
	 */
	private static void cache(String cid, List<TitleRule> rules) {
		synchronized (INSTANCE) {
			List<TitleRule> list = INSTANCE.get(cid);
			if (list == null) {
				list = new ArrayList<TitleRule>();
			} else {
				list = new ArrayList<TitleRule>(list);
			}
			list.addAll(rules);
			INSTANCE.put(cid, list);
		}
	}
	public void load() {
		synchronized (INSTANCE) {
			List<TitleRule> rules = TitleRuleDao.getInstance().getAllRules();
			// An empty result leaves the map as it is, with only a log entry.
			if (rules.size() == 0) {
				LOG.info("WARN : loading parse rules failed, title rule is empty");
				return;
			}
			LOG.info("loaded all parse rules success, size=" + rules.size());
			for (TitleRule rule : rules) {
				// Rules sharing a cid are collected into one list.
				List<TitleRule> list = INSTANCE.get(rule.getCid());
				if (list == null) {
					list = new ArrayList<TitleRule>();
				}
				list.add(rule);
				INSTANCE.put(rule.getCid(), list);
			}
		}
	}
}
