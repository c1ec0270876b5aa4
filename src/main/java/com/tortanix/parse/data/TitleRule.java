package com.tortanix.parse.data;

import com.tortanix.crawler.loginutil.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Title clean-up rule of a site, one row of auto_titlerule: the title segments and separators
 * shared by the site's page titles, read from the start (type 0) or from the end (type 1).
 */
public class TitleRule {
	/** main title separators, one character each */
	public static Set<String> set = new HashSet<String>(Arrays.asList("-", "_", "|", "–", "#"));
	/** secondary separators, one character each */
	public static Set<String> set2 = new HashSet<String>(Arrays.asList("【", "】", "[", "]", "《", "》", "(", ")", "!", "！", "?", "？"));

	private int rid;
	private String cid;
	private String url;
	private List<String> rule;
	private int type;
	private int status;
	private String createtime;

	/**
	 * The JSON array of strings stored in auto_titlerule.rule; null when it is not one.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> wrapRules(String json) {
		List<String> list = JsonUtils.parseArray(json);
		return list == null ? null : new ArrayList<String>(list);
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getRule() {
		return rule;
	}

	public void setRule(List<String> rule) {
		this.rule = rule;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	@Override
	public String toString() {
		return "[cid=" + cid + ", type=" + type + ", rule=" + rule + ", url=" + url + "]";
	}
}
