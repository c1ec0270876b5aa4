/*
 * Decides per channel id whether a list-page URL should be skipped. A channel with no regex
 * registered is never skipped. For a registered channel, the URL is kept only when the regex's
 * first capture group yields a non-empty match.
 */
package com.tortanix.crawler.tmptask.newscrawl.listurlFilter;

import com.tortanix.crawler.utils.MyStringUtil;
import com.tortanix.crawler.utils.ParserException;

import java.util.HashMap;
import java.util.Map;

public class ListUrlFilter {
	public static Map<String,String> listurlFilter = new HashMap<String,String>();
	static{
		listurlFilter.put("Ccnblogs", ".*/n/(\\d)");
	}
	/**
	 * 若列表URL没有详情页 返回true 表示不解析
	 * @param cid
	 * @param url
	 * @return
	 */
	public static boolean isFilter(String cid,String url){
		if(!listurlFilter.containsKey(cid))
			return false;
		String regex = listurlFilter.get(cid);
		String g = "";
		try {
			g = MyStringUtil.getRegexGroup(regex, url, 1);
		} catch (ParserException e) {
			e.printStackTrace();
		}
		// If getRegexGroup throws, g keeps its initial empty value, so the URL is skipped just as
		// for a non-match.
		if(g.equals(""))
			return true;
		return false;
	}
	public static void main(String[] args) {
		 String url = "http://www.infoq.com/cn/news?utm_source=infoq&utm_medium=breadcrumbs_feature&utm_campaign=breadcrumbs";
		 // "infoq" has no entry in listurlFilter, so this prints false.
		 System.out.println(ListUrlFilter.isFilter("infoq", url));
	}
}
