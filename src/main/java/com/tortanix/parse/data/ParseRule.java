/*
 * Describes one learned extraction rule for a site: the tag path to follow in a page, its type
 * (title, content, breadcrumb or date), its priority, status and creation time. Besides the
 * accessors, it offers two comparators that order rules by their lowercased path text. It also has
 * a helper that rebuilds a path list from JSON and a compact string form.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.learn.RuleLearner;
import com.tortanix.crawler.loginutil.JsonUtils;

import de.l3s.boilerpipe.document.Path;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParseRule {
	
	/**
	 * These type codes are stored in the type field, and ParseRuleMap uses them to choose which
	 * map a loaded rule goes into. A rule with any other value is not cached there.
	 */
	public static final int TYPE_DATE = 3;
	public static int TYPE_BREAD = 2;
	public static int TYPE_CONTENT = 1; //内容
	public static int TYPE_TITLE = 0;
	private String rid;
	private String cid;//网站编码
	private String dns;
	private String url;
	private List<Path> rule;
	private int priv;
	private int clean;
	private String createtime;
	private int status; //状态 -1：垃圾 0：正常
	private int type; //类型 0：标题规则 1：内容规则 2：面包屑规则 3：时间规则
	
	/**
	 * Compares rules by their tag names alone, joined with slashes and lowercased, so DIV/P and
	 * div/p are equal. Both rules need a non-null rule list.
	 */
	public static Comparator<? super ParseRule> RULE_COMPARATOR = new Comparator<ParseRule>() {

		@Override
		public int compare(ParseRule rule1, ParseRule rule2) {
			StringBuilder tagName1 = new StringBuilder();
			StringBuilder tagName2 = new StringBuilder();
			for (Path path : rule1.getRule()) {
				tagName1.append(path.getTagName()).append("/");
			}
			for (Path path : rule2.getRule()) {
				tagName2.append(path.getTagName()).append("/");
			}
			return tagName1.toString().toLowerCase().compareTo(tagName2.toString().toLowerCase());
		}
	};
	
	public static Comparator<? super ParseRule> RULE_COMPARATOR_WITH_ID_AND_CLASS = new Comparator<ParseRule>() {
		
		@Override
		public int compare(ParseRule rule1, ParseRule rule2) {
			StringBuilder tagName1 = new StringBuilder();
			StringBuilder tagName2 = new StringBuilder();
			for (Path path : rule1.getRule()) {
				String clazz = path.getClazz();
				String id = path.getId();
				tagName1.append(path.getTagName());
				// A class or id is added only when RuleLearner.getNumber gives an empty result for
				// it, with the id after the class. For example, a div whose class main and id top
				// both pass that test, followed by a p, gives div@main@top/p/.
				if(StringUtils.isNotEmpty(clazz) && StringUtils.isEmpty(RuleLearner.getNumber(clazz))){
					tagName1.append("@").append(clazz);
				}
				if(StringUtils.isNotEmpty(id) && StringUtils.isEmpty(RuleLearner.getNumber(id))){
					tagName1.append("@").append(id);
				}
				tagName1.append("/");
			}
			for (Path path : rule2.getRule()) {
				String clazz = path.getClazz();
				String id = path.getId();
				tagName2.append(path.getTagName());
				if(StringUtils.isNotEmpty(clazz) && StringUtils.isEmpty(RuleLearner.getNumber(clazz))){
					tagName2.append("@").append(clazz);
				}
				if(StringUtils.isNotEmpty(id) && StringUtils.isEmpty(RuleLearner.getNumber(id))){
					tagName2.append("@").append(id);
				}
				tagName2.append("/");
			}
			return tagName1.toString().toLowerCase().compareTo(tagName2.toString().toLowerCase());
		}
	};
	
	public ParseRule() {
		super();
	}
	
	/**
	 * 构造新实例
	 * @param url
	 * @param cid
	 * @param type
	 * @param rule
	 */
	public ParseRule(String url, String cid, int type, List<Path> rule){
		// Starts the rule at priority 0 and status 0 and stamps it with the current time in
		// Date.toString form. rid, dns and clean stay unset.
		this();
		setCid(cid);
		setCreatetime(new Date().toString());
		setPriv(0);
		setStatus(0);
		setRule(rule);
		setType(type);
		setUrl(url);
	}
	
	/**
	 * Expects a JSON array of objects and turns each one into a Path with Path.fromMap. If parsing
	 * or conversion throws, the trace is printed and the paths built so far are returned, which
	 * may be an empty list.
	 */
	public static List<Path> wrapRules(String ruleStr){
		List<Path> pathList = new ArrayList<Path>();
		try {
			List<Map<String, Object>> pathArr = JsonUtils.parseArray(ruleStr);
			for (Map<String, Object> pathMap : pathArr) {
				Path path = Path.fromMap(pathMap);
				pathList.add(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pathList;
	}
		
	public String getRid() {
		return rid;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getDns() {
		return dns;
	}
	public void setDns(String dns) {
		this.dns = dns;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public List<Path> getRule() {
		return rule;
	}
	public void setRule(List<Path> rule) {
		this.rule = rule;
	}
	public int getPriv() {
		return priv;
	}
	public void setPriv(int priv) {
		this.priv = priv;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public int getClean() {
		return clean;
	}
	public void setClean(int clean) {
		this.clean = clean;
	}
	
	@Override
	public String toString() {
		// Each step is written as tag@id@class@idx/, with a missing id or class left blank. For
		// example, a div with no id, class x and index 2 gives div@@x@2/.
		StringBuilder ruleSb = new StringBuilder();
		if(rule != null){
			for (Path path : rule) {
				ruleSb.append(path.getTagName()).append("@").append(path.getId() == null ? "" : path.getId()).append("@")
					.append(path.getClazz() == null ? "" : path.getClazz()).append("@").append(path.getIdx()).append("/");
			}
		}
		return "[cid=" + cid + ", rule=" + ruleSb + "]";
	}
}
