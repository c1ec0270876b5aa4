/*
 * Plain data holder for one fingerprint row, with a no-argument constructor for filling every
 * field through setters and a three-argument one for the cosine text, URL and cid. No method
 * checks or derives a value, and each getter returns the field exactly as last set.
 */
package com.tortanix.parse.data;

import java.util.Set;

/**
 * Layout fingerprint of one cluster of a site's pages, one row of auto_fingerprint. cosine is
 * Cosine.getTxt() of the cluster's first page. Equality is identity: clustering keeps each
 * page's fingerprint apart even when two pages have the same layout.
 */
public class Fingerprint {
	private long rid;
	private String cid;
	private String url;
	private String cosine;
	private int type;
	private int priv;
	private int status;
	private String createtime;
	private int appendId;
	private int appendClass;
	/**
	 * Held by reference: setIgnoreId and setIgnoreCls store the caller's set, and the getters
	 * return that same set, so a change made to it on either side shows in this object.
	 */
	private Set<String> ignoreId;
	private Set<String> ignoreCls;

	public Fingerprint() {
	}

	/**
	 * Leaves rid, type, priv, status, appendId and appendClass at 0, and createtime and both
	 * ignore sets null, until their setters run.
	 */
	public Fingerprint(String cosine, String url, String cid) {
		this.cosine = cosine;
		this.url = url;
		this.cid = cid;
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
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

	public String getCosine() {
		return cosine;
	}

	public void setCosine(String cosine) {
		this.cosine = cosine;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPriv() {
		return priv;
	}

	public void setPriv(int priv) {
		this.priv = priv;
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

	public int getAppendId() {
		return appendId;
	}

	public void setAppendId(int appendId) {
		this.appendId = appendId;
	}

	public int getAppendClass() {
		return appendClass;
	}

	public void setAppendClass(int appendClass) {
		this.appendClass = appendClass;
	}

	public Set<String> getIgnoreId() {
		return ignoreId;
	}

	public void setIgnoreId(Set<String> ignoreId) {
		this.ignoreId = ignoreId;
	}

	public Set<String> getIgnoreCls() {
		return ignoreCls;
	}

	public void setIgnoreCls(Set<String> ignoreCls) {
		this.ignoreCls = ignoreCls;
	}
}
