/*
 * Pulls links out of crawled HTML and reduces URLs to comparable shapes and patterns.
 * retrieveLinks finds a base href, strips HTML comments, resolves each anchor with mergeUrl, and
 * filters the results by scheme, excluded words and domain. getUrlGroup and parseGroupData convert
 * between a UrlPattern and a string form, "path#queryNames" or "path@nameTokens". trimQueryParam
 * and peekQueryField rebuild a query sorted by parameter name, dropping or keeping the named
 * fields. urlPatternTrain buckets URLs by segment count, splits each sorted bucket into runs of
 * similar URLs, and turns each run into one regex path through Tools.
 */
package com.tortanix.parse.utils;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * \brief 抓取规划模块 URL分析提取模块（对于网站上一些比较规整的URL， 进行多模式提取.
 */
@SuppressWarnings({"unused"})
public class urlUtil {
	// DOTALL lets a single comment span several lines, and the lazy quantifier stops each match at
	// the first closing marker.
	private static final Pattern __rxComment = Pattern.compile("<!--.*?-->",  Pattern.CASE_INSENSITIVE|Pattern.DOTALL|Pattern.MULTILINE );
	// Group 1 is the href value with optional surrounding quotes removed, cut at the first
	// whitespace, quote or '>'.
	private static final Pattern __rxLink = Pattern.compile("<a .*?href\\s*=[\\s'\\\"]*([^\\s'\\\">]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern __rxBase = Pattern.compile("base[_ ]*h?ref\\s*=[\\s'\\\"]*([^\\s'\\\">]+)", Pattern.CASE_INSENSITIVE);
	// An excluded word counts only after a non-word character and before '.' or '?'. For example,
	// "/login.php" and "/search?q=1" match, while "/searching/" does not.
	private static final Pattern __rxExclude = Pattern.compile("\\W(search|login|regist|register)(?=\\.|\\?)", Pattern.CASE_INSENSITIVE);
	private static final Pattern __rxProto = Pattern.compile("^https?://", Pattern.CASE_INSENSITIVE);
	// Group 1 is a whole name=value pair, group 2 the name and group 3 the value, which may be
	// empty; '#', '=' and '&' end each part.
	private static final Pattern __rxQuery = Pattern.compile("(([^#=&]+)=([^#=&]*))", Pattern.CASE_INSENSITIVE );

	public static class UrlPattern {
		private String url;
		private String upat;
		private List<String> path;
		private List<String> query;
		private List<String> extra;
		/**
		 * Holds TYPE_QUERY when the URL had a '?' and TYPE_NOQUERY otherwise; parseGroupData reads
		 * it modulo 2.
		 */
		private int type;

		public UrlPattern(String url) {
			this.url = url;
		}

		public String getUrl() {
			return this.url;
		}

		public void setPath(List upath) {
			this.path = upath;
		}

		public List<String> getPath() {
			return this.path;
		}

		public void setQuery(List query) {
			this.query = query;
		}

		public List<String> getQuery() {
			return this.query;
		}

		public void setPattern(String upat) {
			this.upat = upat;
		}

		public String getPattern() {
			return this.upat;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getType() {
			return this.type;
		}

		public void setExtra(List ext) {
			this.extra = ext;
		}

		public List<String> getExtra() {
			return this.extra;
		}
		
		public String toString(){
			StringBuffer sbf = new StringBuffer();
			sbf.append("url:").append(url);
			sbf.append("type:").append(type);
			sbf.append("upat:").append(upat);
			sbf.append("path:").append(path);
			sbf.append("query:").append(query);
			sbf.append("extra:").append(extra);
			return sbf.toString();
		}
	    
	}
	
	
	private String __topdns;
	private boolean __isWWW;
	
	// __topdns is reset before validation, so a blank or host-less home leaves it empty.
	public void setHome(String home) {
		__topdns = "";
		if(home==null || home.trim().length()<1) {
			return ;
		}
		String host = getHost(home.trim());
		if(host.length() < 1) return;
		if(host.indexOf("www.")==0) {
			__topdns = host.substring(4);
			__isWWW = true;
		}
		else {
			__topdns = host;
			__isWWW = false;
		}
	}
	
	
	public static String getHost(String url) {
		if(url==null || url.length()<8) return "";
		int iofs = url.indexOf("://");
		if(iofs < 0) {
			return "";
		}
		
		String[] flds = url.split("[:/?#&]+");
		return flds[1].toLowerCase();
	}
	
	/* check url belongs to same domain */
	public static boolean isSameDomain(String url0, String url1) {
		String h0 = getHost(url0);
		String h1 = getHost(url1);
		if(h0.length()<1 || h1.length()<1) {
			return false;
		}
		if(h0.equals(h1)) return true;
		
		if(h0.indexOf("www.")==0) {
			h0 = h0.substring(4);
			if(h1.endsWith("." + h0)) {
				return true;
			}
		}
		return false;
	}
	
	// Drops any fragment and squeezes leading slashes to one, then resolves a scheme-less URL
	// against baseurl with java.net.URL. A URL is returned unresolved when baseurl is null or at
	// most one character, or when either URL is malformed.
	public static String mergeUrl(String url, String baseurl) {
		url = url.replaceAll("#.*",  "");
		url = url.replaceAll("^/+", "/");
		if(url.indexOf("://")<0) {
			if(baseurl==null || baseurl.trim().length()<=1) {
				return url;
			}
			try {
				URL burl = new URL(baseurl);
				URL u = new URL(burl, url);
				url = u.toString();
			}
			catch(MalformedURLException x) {	
			}
		}
		return url;
	}

	public static List<String> retrieveLinks(String url, String data) {
	    return retrieveLinks(url, data, true);
	}
	
	// The base is searched in the raw HTML but anchors only in the comment-free copy. The method
	// returns null when no anchor matches at all, and an empty list when anchors exist but every
	// one is filtered out.
	public static List<String> retrieveLinks(String url, String data, boolean domain_check) {
	    
		String baseurl = url;
		Matcher mch = __rxBase.matcher(data);
		if(mch.find() && mch.groupCount()>0) {
			baseurl = mergeUrl(mch.group(1), url);
		}
		
		String dat = __rxComment.matcher(data).replaceAll("");
		mch = __rxLink.matcher(dat);
		if(!mch.find()) return null;
		List<String> urls = new ArrayList<String>();
		do {
			String u = mergeUrl(mch.group(1),baseurl);
			if(u == null || u.length() < 1) continue;
			// Trailing backslashes are stripped before the scheme and exclusion checks.
			u = u.replaceAll("\\\\+$","");
			if(!__rxProto.matcher(u).find()) {
				continue;
			}
			if(__rxExclude.matcher(u).find()) {
				continue;
			}
			// The domain check compares against the resolved base URL, which a base href can make
			// differ from the page URL.
			if(domain_check && !isSameDomain(baseurl, u)) continue;
			urls.add(u);
		} while(mch.find());
		
		return urls;
	}
	
	public static Object getUrlGroup(String url) {
	    return getUrlGroup(url, true);
	}
	
	public static Object getUrlGroup(String url, boolean inString) {
		String h = getHost(url);
		if(h.length() < 1) {
			if(!inString) return null;
			return "";
		}
		
		
		// Offset just past "://" and the host, from which the path is cut.
		int ibeg = url.indexOf("://");
		if(ibeg < 0) {
			ibeg = h.length();
		}
		else ibeg += 3 + h.length();
		
		List<String> ps = new ArrayList<String>();
		List<String> qs = new ArrayList<String>();
		ps.add(h);
		int qt = urlUtil.TYPE_NOQUERY;
		
		int idx = url.indexOf("?");
		if(idx >= 0) {
			qt = urlUtil.TYPE_QUERY;
			String[] ts = url.substring(ibeg, idx).split("/");
			for(int i=0; i<ts.length; i++) {
				if(ts[i].length()>0) ps.add(ts[i].toLowerCase());
			}
			
			Matcher mch = __rxQuery.matcher(url.substring(idx+1));
			while(mch.find()) {
				if(mch.group(3).length() > 0) 
					qs.add(mch.group(2).toLowerCase());
			}
			if(qs.size() > 0) {
				Collections.sort(qs);
			}
		}
		else {
			String[] ug = url.substring(ibeg).split("/");
			for(int i=0; i<ug.length-1; i++) {
				if(ug[i].length()>0) ps.add(ug[i].toLowerCase());
			}
			if(ug.length > 0) {
				String[] fs = ug[ug.length-1].split("[-,;_]+");
				for(int i=0; i<fs.length; i++) {
					if(fs[i].length()>0 && (fs[i].charAt(0)<'0' || fs[i].charAt(0)>'9')) 
						qs.add(fs[i].toLowerCase());
				}
			}
		}
		
		UrlPattern upat = new UrlPattern(url);
		upat.setPath(ps);
		upat.setQuery(qs);
		upat.setType(qt);
		if(!inString) return upat;
		return parseGroupData(upat,false);
	}
	
	// With fromString true, a string such as "h.com/bbs#a/id" is split on '@' or '#' into path and
	// query lists, and the type becomes TYPE_NOQUERY if '@' appears. Otherwise a UrlPattern is
	// joined back into that string form, and any other object gives "".
	public static Object parseGroupData(Object data, boolean fromString) {
		if(fromString) {
			int qt = urlUtil.TYPE_QUERY;
			String upat = (String)data;
			String[] fs = upat.split("[@#]");
			String[] pss = fs[0].split("/");
			List<String> ps = new ArrayList<String>();
			for(int i=0; i<pss.length; i++) if(pss[i].length()>0) ps.add(pss[i].toLowerCase());
			String[] qss = null;
			if(fs.length>1) {
				qss = fs[1].split("/");
			}
			List<String> qs = new ArrayList<String>();
			for(int i=0; qss!=null && i<qss.length; i++) if(qss[i].length()>0) qs.add(qss[i].toLowerCase());
			if(upat.indexOf("@")>=0) qt = urlUtil.TYPE_NOQUERY;
			UrlPattern upt = new UrlPattern("");
			upt.setPath(ps);
			upt.setQuery(qs);
			upt.setType(qt);
			return upt;
		}
		else {
			if(!(data instanceof UrlPattern)) {
				return "";
			}
			UrlPattern upat = (UrlPattern) data;
			// Only the parity of the type selects the separator: even values give '@' and odd
			// values give '#'.
			int ix = upat.getType() % 2;
			String sjoin = "#";
			if(ix == urlUtil.TYPE_NOQUERY) {
				sjoin = "@";
			}
			StringBuffer sbf = new StringBuffer();
			List<String> ps = upat.getPath();
			for(int i=0; i<ps.size(); i++) {
				if(i>0) sbf.append("/");
				sbf.append(ps.get(i));
			}
			sbf.append(sjoin);
			List<String> qs = upat.getQuery();
			for(int i=0; i<qs.size(); i++) {
				if(i>0) sbf.append("/");
				sbf.append(qs.get(i));
			}
			return sbf.toString();
		}
	}
	
	public static final int TYPE_NOQUERY = 0;
	public static final int TYPE_QUERY = 1;
	
	
	// A blank name produces an empty list, and the delegate then returns the URL unchanged.
	public static String trimQueryParam(String url, String paramname, boolean sortParam) {
	    ArrayList<String> sf = new ArrayList<String>();
	    if(paramname.trim().length() > 0)
	        sf.add(paramname.trim());
	    return trimQueryParam(url, sf, sortParam);
	}
	
	public static String trimQueryParam(String url, String[] paramname, boolean sortParam) {
	    ArrayList<String> sf = new ArrayList<String>();
	    for(int i=0; i<paramname.length; i++)
	        if(paramname[i].trim().length() > 0)
	            sf.add(paramname[i].trim());
	    return trimQueryParam(url, sf, sortParam);
	}
	
	// Removes the listed names case-insensitively and writes the remaining pairs in original text,
	// ordered by lowercased name. Pairs with empty values are always dropped. For example,
	// "p?b=2&A=1&c=&x=9" with ["x"] gives "p?A=1&b=2".
	public static String trimQueryParam(String url, List<String> paramname, boolean sortParam ) {
		if(paramname==null || paramname.size()<1) return url;
		int iofs = url.indexOf("?");
		if (iofs < 0) {
			return url;
		}
		
		Matcher mch = __rxQuery.matcher(url.substring(iofs + 1));
		int idx = 0;
		HashMap<String, List<Integer>> nameMap = new HashMap<String, List<Integer>>();
		ArrayList<String> rawQuerys = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();
		String qname;
		while (mch.find()) {
			if (mch.group(3).length() > 0) {
				qname = mch.group(2).toLowerCase();
				names.add(qname);
				rawQuerys.add(mch.group(1));
				if(!nameMap.containsKey(qname)) nameMap.put(qname, new ArrayList<Integer>());
				nameMap.get(qname).add(idx);
				idx ++;
			}
		}
		if(names.size()<1) {
			return url.substring(0, iofs);
		}
		
		for(int i=0; i<paramname.size(); i++) {
			if(nameMap.containsKey(paramname.get(i).toLowerCase())) {
				nameMap.remove(paramname.get(i).toLowerCase());
			}
		}
		
		// names can repeat, but removing each entry from nameMap as it is emitted means every
		// name's pairs are written only once, in their original relative order.
		Collections.sort(names);
		StringBuffer sbf = new StringBuffer(url.substring(0, iofs));
		sbf.append("?");
		for(int i=0; i<names.size(); i++) {
			List<Integer> ixs = nameMap.remove(names.get(i));
			if(ixs != null) {
				for(int k : ixs) {
					sbf.append(rawQuerys.get(k));
					sbf.append("&");
				}
			}
		}
		
		// Drops the trailing '&', or the lone '?' when nothing is left. For example, "p?x=9" with
		// ["x"] gives "p".
		sbf.setLength(sbf.length()-1);
		
		return sbf.toString();
	}
	
	// Keeps only the reserved fields, in the sorted order of their lowercased names. With no
	// reserved fields, or no valued parameters, the query is removed entirely. Reserved names that
	// are absent are simply skipped.
	public static String peekQueryField(String url, List<String> reserveField, boolean sortParam) {
		int iofs = url.indexOf("?");
		if (iofs < 0) {
			return url;
		}
		if(reserveField==null || reserveField.size()<1) {
			return url.substring(0, iofs);
		}
		Matcher mch = __rxQuery.matcher(url.substring(iofs + 1));
		int idx = 0;
		HashMap<String, List<Integer>> nameMap = new HashMap<String, List<Integer>>();
		ArrayList<String> rawQuerys = new ArrayList<String>();
		String qname;
		while (mch.find()) {
			if (mch.group(3).length() > 0) {
				qname = mch.group(2).toLowerCase();
				rawQuerys.add(mch.group(1));
				if(!nameMap.containsKey(qname)) nameMap.put(qname, new ArrayList<Integer>());
				nameMap.get(qname).add(idx);
				idx ++;
			}
		}
		
		if(nameMap.size()<1) {
			return url.substring(0, iofs);
		}
		ArrayList<String> names = new ArrayList<String>();
		for(int i=0; i<reserveField.size(); i++) {
			names.add(reserveField.get(i).toLowerCase());
		}
		Collections.sort(names);
		StringBuffer sbf = new StringBuffer(url.substring(0, iofs));
		sbf.append("?");
		for(int i=0; i<names.size(); i++) {
			List<Integer> ixs = nameMap.remove(names.get(i));
			if(ixs != null) {
				for(int k : ixs) {
					sbf.append(rawQuerys.get(k));
					sbf.append("&");
				}
			}
		}
		sbf.setLength(sbf.length()-1);
		return sbf.toString();
	}
	
	// Delegates entirely to mergeUrl with base as the base URL.
	public String normalize(String url, List<String> rules, String base) {
		return urlUtil.mergeUrl(url, base);
	}
	
	

	// Every sample in the range must split into the same number of segments, which urlPatternTrain
	// guarantees by bucketing on that count. Segments up to hostIdx (scheme and host) and the last
	// segment get mode training; middle segments after hostIdx get a plain regex.
	private static List<String> trainGroup(String[] dataset, int beg, int num, String delimiter, boolean ignoreCase, boolean escapeString, int minLSSLen) {
		// hostIdx is taken from dataset[0], the first URL of the whole bucket, rather than
		// dataset[beg].
		List<String> resList = new ArrayList<String>();
		String[] ds = new String[num];
		int hostIdx = dataset[0].startsWith("http") ? 1 : 0;
		int isegment = dataset[beg].split(delimiter).length;
		for(int i=0; i<=(isegment > hostIdx ? hostIdx : isegment - 1); i++) {
			for(int j=0; j<num; j++) ds[j] = dataset[beg+j].split(delimiter)[i];
			List<String> fs = Tools.modeTrain(ds, ignoreCase, escapeString, minLSSLen);
			// A mode result with more than one piece is added as separate entries; otherwise the
			// segment is summarised by a single regex.
			if(fs != null && fs.size() > 1) {
				for(String s : fs) {
					if(s.length()>0) resList.add(s);
				}
			}
			else {
				resList.add(Tools.getRegex(ds));
			}
		}
		for(int i=hostIdx + 1; i<isegment - 1; i++) {
			int minLen = dataset[beg].length();
			int idx = 0;
			for(int j=0; j<num; j++) {
				ds[j] = dataset[beg+j].split(delimiter)[i];
				if(minLen > ds[j].length()) {
					idx = j;
					minLen = ds[j].length();
				}
			}
			resList.add(Tools.getRegex(ds));
		}
		// For the last segment, the mode pieces are joined into one entry with no separator,
		// unlike the host segments.
		for(int j=0; j<num; j++) ds[j] = dataset[beg+j].split(delimiter)[isegment - 1];
		List<String> fs = Tools.modeTrain(ds, ignoreCase, escapeString, minLSSLen);
		if(fs != null && fs.size() > 1) {
			resList.add(Tools.listToString(fs, "", false));
		}
		else {
			resList.add(Tools.getRegex(ds));
		}
		return resList;
	}
	
	// Works on a sorted copy, lowercased when ignoreCase is set, so similar URLs sit next to each
	// other; with ignoreCase false, the caller's array is sorted in place. Each URL is compared
	// with the head of the current run.
	private static List<List<String>> groupAndTrain(String[] data, String delimiter, boolean ignoreCase, boolean escapeString, int minLSSLen) {
		ArrayList<List<String>> patRes = new ArrayList<List<String>>();
		String[] ds = data;
		if(ignoreCase) { 
			ds = new String[data.length];
			for(int i=0; i<data.length; i++) ds[i] = data[i].toLowerCase();
		}
		Arrays.sort(ds);
		String[] urlSegments = null;
		int begIndex = 0;
		int minDiff = 2;
		int minSampleNum = 5;
		int diff = 0;
		for (int i = 0; i < ds.length; i++) {
			String[] newSegments = ds[i].split(delimiter);
			if (urlSegments == null) {
				urlSegments = newSegments;
				continue;
			}
			diff = 0;
			// Equal segments add 0 and two numeric segments add 1, while any other difference adds
			// the count of segments from j to the end. For example, a run head
			// ["http:","h.com","a","1"] against ["http:","x.com","a","1"] gives 3, which starts a
			// new run.
			for (int j = 0; j < newSegments.length; j++) {
				if(urlSegments[j].equals(newSegments[j])) {
					continue;
				}
				if(Tools.isNum(urlSegments[j]) && Tools.isNum(newSegments[j])) {
					diff += 1;
				}
				else {
					// non-numeric difference: count all remaining segments
					diff += newSegments.length - j;
				}
			}
			// A run that breaks with fewer than 5 URLs is discarded untrained, and the differing
			// URL becomes the head of the next run.
			if (diff > minDiff) {
			    if (i - begIndex >= minSampleNum) {
    				List<String> pat = trainGroup(ds, begIndex, i - begIndex, delimiter, ignoreCase, escapeString, minLSSLen);
    				patRes.add(pat);
			    }
				begIndex = i;
				urlSegments = newSegments;
			}
		}
		if (ds.length - begIndex >= minSampleNum) {
		    List<String> pat = trainGroup(ds, begIndex, ds.length - begIndex, delimiter, ignoreCase, escapeString, minLSSLen);
			patRes.add(pat);
		}
		return patRes;
	}

	public static List<String> urlPatternTrain(List<String> data) {
		return urlPatternTrain(data, "/+", true, true, 1);
	}
	
	public static List<String> urlPatternTrain(List<String> data, String delimiter) {
		return urlPatternTrain(data, delimiter, true, true, 1);
	}
	
	public static List<String> urlPatternTrain(List<String> data, String delimiter, boolean ignoreCase) {
		return urlPatternTrain(data, delimiter, ignoreCase, true, 1);
	}
	
	public static List<String> urlPatternTrain(List<String> data, String delimiter, boolean ignoreCase, boolean escapeString) {
		return urlPatternTrain(data, delimiter, ignoreCase, escapeString, 1);
	}
	
	// Null or empty input returns an empty list, and null or empty entries are skipped. Buckets of
	// fewer than 5 URLs are ignored. Each run's entries are joined with '/', and duplicate
	// patterns are kept once. Output order follows HashMap iteration over segment counts.
	public static List<String> urlPatternTrain(List<String> data, String delimiter, boolean ignoreCase, boolean escapeString, int minLSSLen) {
		
		ArrayList<String> resList = new ArrayList<String>();
		if(data==null || data.size()<1) {
			return resList;
		}
		int minSampleNum = 5;
		
		HashMap<Integer, List<Integer>> dMap = new HashMap<Integer, List<Integer> >();
		for(int i=0; i<data.size(); i++) {
			if(data.get(i)==null || data.get(i).length()<1) continue;
			int isegment = data.get(i).split(delimiter).length;
			List<Integer> idxList = null;
			if(dMap.containsKey(isegment)) {
				idxList = dMap.get(isegment);
			}
			else {
				idxList = new ArrayList<Integer>();
			}
			idxList.add(i);
			dMap.put(isegment, idxList);
		}
		List<List<String>> patRes = new ArrayList<List<String>>();
		String[] dataset;
		HashMap<String, Integer> drMap = new HashMap<String, Integer>();
		for(Map.Entry<Integer, List<Integer>> ent : dMap.entrySet()) {
			List<Integer> idxList = ent.getValue();
			if(idxList.size() < minSampleNum) continue;
			dataset = new String[idxList.size()];
			for(int j=0; j<idxList.size(); j++) {
				dataset[j] = data.get(idxList.get(j));
			}
			patRes = groupAndTrain(dataset, delimiter, ignoreCase, escapeString, minLSSLen);
			for(List<String> pat : patRes) {
				if(pat.size() < 2) {
					System.out.println("Wrong pattern: ");
					continue;
				}
				
				StringBuffer sbf = new StringBuffer();
				sbf.append(pat.get(0));
				// When the first entry starts with "http", an extra '/' is added so that the
				// scheme is followed by two slashes once the joins are done.
				if(pat.get(0).startsWith("http")) sbf.append("/"); 
				for(int i=1; i<pat.size(); i++) {
					sbf.append("/").append(pat.get(i));
				}
				if(drMap.containsKey(sbf.toString())) {
					continue;
				}
				resList.add(sbf.toString());
				drMap.put(sbf.toString(), 1);
			}
		}
		return resList;
	}
	
	// Reads trimmed, non-blank lines from the file given by -f and uses the delimiter given by -s.
	// It then runs urlPatternTrain on those lines and getUrlGroup on a fixed URL.
	public static void main(String[] av) throws Exception {
		urlUtil utl = new urlUtil();
		ArrayList<String> dataset = new ArrayList<String>();
		String dfile = "qq.url";
		String delimiter = "/+";
		for(int i=0; i<av.length; i++) {
			if(av[i].equalsIgnoreCase("-f") && i < av.length-1) {
				dfile = av[++i];
			}
			else if(av[i].equalsIgnoreCase("-s") && i < av.length-1) {
				delimiter = av[++i];
			}
		}
		LineNumberReader reader = new LineNumberReader(new FileReader(dfile));
		String line = "";
		while( (line = reader.readLine()) != null) {
			line = line.trim();
			if(line.length()>0) {
				dataset.add(line);
			}
		}
		if(dataset.size() < 1) return;
		urlPatternTrain(dataset, delimiter);
		String url = "http://www.fishhot.com/forum-49-1.html";
		url = "http://yuedu.163.com?act=rdwzb_20121221_01";
		String upat1 = (String)getUrlGroup(url);
	}
}
