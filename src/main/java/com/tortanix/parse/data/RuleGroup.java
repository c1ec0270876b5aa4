/*
 * Groups parse rules, each a list of Path steps, and merges them into one common path that is then
 * scored and compared with other groups. megreRule folds every rule's path position by position
 * into ruleMegred and, from that merged path, sets the footer flag, the level and the score.
 * isParentOf and GROUP_COMPARATOR both read ruleMegred, so megreRule or setRuleMegred must run
 * before them. Learn units, urls and scores from other groups are folded in through addUnit and
 * megre.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.learn.LearnUnit;

import de.l3s.boilerpipe.document.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class RuleGroup {
	
	private List<ParseRule> rules;
	private List<String> urls;
	/**
	 * Stays null until the first addUnit call.
	 */
	private List<LearnUnit> units;
	/**
	 * Merged path built by megreRule; it is null until that method or setRuleMegred runs.
	 */
	private List<Path> ruleMegred;
	private boolean isFooter;
	/**
	 * Number of steps in the merged path.
	 */
	private int ruleLevel;
	private int score;
	private float weight;
	
	public RuleGroup() {
		rules = new ArrayList<ParseRule>();
		urls = new ArrayList<String>();
	}

	/**
	 * Tests whether this group's merged path is a prefix of the other group's, position by
	 * position. On success, the other group's steps past this path's length are appended to
	 * childPath.
	 */
	public boolean isParentOf(RuleGroup group, List<Path> childPath) {
		List<Path> rule = group.getRuleMegred();
		boolean res = true;
		int i=0;
		// A longer path cannot be a prefix; childPath is left untouched.
		if (ruleMegred.size() > rule.size()) {
			return false;
		}
		for (; i<ruleMegred.size(); i++) {
			Path path1 = rule.get(i);
			Path path2 = ruleMegred.get(i);
			if (path1.getTagName().equals(path2.getTagName())) {
				String id1 = path1.getId();
				String id2 = path2.getId();
				// Only positions whose tag names match are checked, and such a position fails only
				// when both ids are set and differ.
				if (id1 != null && id2 !=null && !id1.equals(id2)) {
					res = false;
					break;
				}
			}
		}
		if (res) {
			// i now equals this path's length, so this copies only the other group's extra steps.
			for (; i<rule.size(); i++) {
				childPath.add(rule.get(i));
			}
		}
		return res;
	}
	
	public String toString() {
		// Counts units when any have been added and rules otherwise; it needs ruleMegred to be
		// set.
		return "c=" + (units != null? units.size() : rules.size()) +",l="+ruleLevel+",s="+score +",f="+isFooter+",r=" + ruleMegred.toString();
	}
	
	public List<Path> getRuleMegred() {
		return ruleMegred;
	}

	public void setRuleMegred(List<Path> ruleMegred) {
		this.ruleMegred = ruleMegred;
	}
	
	public void setRules(List<ParseRule> rules) {
		this.rules = rules;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}

	/**
	 * Unlike size, this returns 0 when the rules list is null.
	 */
	public int getCount() {
		if (rules == null)
			return 0;
		return rules.size();
	}

	public List<ParseRule> getRules() {
		return rules;
	}
	
	public List<String> getUrls() {
		return urls;
	}

	public void add(ParseRule rule) {
		rules.add(rule);
	}
	
	public int size() {
		return rules.size();
	}

	public ParseRule get(int i) {
		return rules.get(i);
	}

	public void setIsFooter(boolean b) {
		this.isFooter = b;
	}
	public boolean isFooter() {
		return isFooter;
	}
	/**
	 * Yields the id only when both ids are non-null and equal, and null otherwise.
	 */
	private static String getSameId(String id1, String id2) {
		if (id1 != null && id2 != null && id1.equals(id2)) {
			return id1;
		}
		return null;
	}
	/**
	 * Keeps the whitespace-separated class tokens present in both, in class1's order; for example
	 * "nav main" and "main left" give "main", and no shared token gives null.
	 */
	private static String getSameClass(String class1, String class2) {
		if (class1 == null || class2 ==null) {
			return null;
		}
		if (class1.equals(class2)){
			return class1;
		} else {
			List<String> classList1 = Arrays.asList(class1.split("\\s+"));
			List<String> classList2 = Arrays.asList(class2.split("\\s+"));
			List<String> newClass = new ArrayList<String>();
			for (String clazz : classList1) {
				if (classList2.contains(clazz)) {
					newClass.add(clazz);
				}
			}
			if (newClass.size() > 0) {
				String result = "";
				int i=0;
				for (String clazz : newClass) {
					if (i != 0) {
						result = result + " " + clazz;
					} else {
						result = clazz;
					}
					i++;
				}
				return result;
			} else {
				return null;
			}
		}
	}
	/**
	 * Every rule must have at least as many steps as the first rule. For each position, the first
	 * rule's step is compared in turn with each rule's step. Where they differ, a new Path takes
	 * the later step's tag and idx and keeps only the id and classes both share.
	 */
	public List<Path> megreRule() {
		RuleGroup group = this;
		List<ParseRule> rules = group.getRules();
		List<Path> result = new ArrayList<Path>();
		if (rules.size() == 0) {
			group.setRuleMegred(result);
			return result;
		}
		// The first rule's length sets the merged length.
		int len = rules.get(0).getRule().size();
		for (int i=0; i<len; i++) {
			Path path = rules.get(0).getRule().get(i);
			for (ParseRule parseRule : rules) {
				Path tmp = parseRule.getRule().get(i);
				if (!path.equals(tmp)) {
					Path newTmp = new Path();
					newTmp.setTagName(tmp.getTagName());
					newTmp.setIdx(tmp.getIdx());
					newTmp.setId(getSameId(path.getId(), tmp.getId()));
					newTmp.setClazz(getSameClass(path.getClazz(), tmp.getClazz()));
					tmp = newTmp;
				}
				path = tmp;
			}
			result.add(path);
		}
		// i counts from 1, so i >= size-3 covers the last four steps; with six steps, positions 3
		// to 6 qualify.
		int i = 1;
		group.setIsFooter(false);
		for (Path path : result) {
			String clazz = path.getClazz();
			String id = path.getId();
			// Any path that looks like a footer marks the group as footer.
			group.setIsFooter(group.isFooter() || (StringUtils.isNotEmpty(clazz) && (clazz.contains("foot") || clazz.contains("copyright"))) || (StringUtils.isNotEmpty(id) && (id.contains("foot") || id.contains("copyright") || id.equalsIgnoreCase("ft"))));
			// Each qualifying step adds 5 to the score already held, so the score grows with every
			// call.
			if (i >= result.size() - 3 && ((StringUtils.isNotEmpty(clazz) && (clazz.contains("con") || clazz.contains("main") || clazz.contains("article"))) || (StringUtils.isNotEmpty(id) && (id.contains("con") || id.contains("main") || id.contains("article"))))) {
				group.addScore(5);
			}
			i++;
		}
		group.setRuleLevel(result.size());
		// A depth of 5 to 12 steps earns a further 5 points.
		if (result.size() >= 5 && result.size() <= 12) {
			group.addScore(5);
		}
		group.setRuleMegred(result);
		return result;
	}

	public void setRuleLevel(int ruleLevel) {
		this.ruleLevel = ruleLevel;
	}

	/**
	 * Returns ruleLevel, the merged path's length.
	 */
	public int getPathLevel() {
		return ruleLevel;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	private void addScore(int i) {
		this.score += i;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	public void addUnit(LearnUnit unit) {
		if (units == null) {
			units = new ArrayList<LearnUnit>();
		}
		units.add(unit);
	}

	public List<LearnUnit> getUnits() {
		return units;
	}

	/**
	 * Expects this group's units to have been created by addUnit. The other group's units, urls
	 * and score are added to this group.
	 */
	public void megre(RuleGroup group) {
		this.units.addAll(group.getUnits());
		this.urls.addAll(group.getUrls());
		this.addScore(group.getScore());
	}

	/**
	 * Builds a lowercase chain such as "div/ul/li/" for each group and compares group2 against
	 * group1, which sorts groups in descending order.
	 */
	public static Comparator<? super RuleGroup> GROUP_COMPARATOR = new Comparator<RuleGroup>() {
		@Override
		public int compare(RuleGroup group1, RuleGroup group2) {
			StringBuilder tagName1 = new StringBuilder();
			StringBuilder tagName2 = new StringBuilder();
			for (Path path : group1.getRuleMegred()) {
				tagName1.append(path.getTagName()).append("/");
			}
			for (Path path : group2.getRuleMegred()) {
				tagName2.append(path.getTagName()).append("/");
			}
			return tagName2.toString().toLowerCase().compareTo(tagName1.toString().toLowerCase());
		}
	};
	private static Set<String> contentClazz = new HashSet<String>(Arrays.asList("conBox","conbox","content","main","text","article"));
}
