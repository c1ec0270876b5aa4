/*
 * Extracts openhub project statistics from downloaded HTML into the caller's map. parseHtml cleans
 * the page once with HtmlCleaner, then reads the summary counts, usage count and activity text by
 * XPath. It also builds a per-row language breakdown and reads the thirty-day and twelve-month
 * figures, writing everything into parseRs under fixed keys. parseHtml returns null, so results
 * reach the caller only through the map it passed in, which must be non-null and mutable.
 */
package com.tortanix.crawler.tmptask.crawlOpenhub.parser;

import com.tortanix.crawler.tmptask.Iparser;
import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class ProjectParser implements Iparser {
	private static Logger log = Logger.getLogger(ProjectParser.class);
	@Override
	public Map<String, Object> parseHtml(String html, Task sourceTask,
			Map<String, Object> parseRs) {
		parseOpenhub(html,parseRs);
		return null;
	}
	
	/**
	 * @desc 解析openhub
	 * */
	private void parseOpenhub(String html, Map<String, Object> parseRs) {
		HtmlCleaner cleaner = new HtmlCleaner();
	    TagNode root = cleaner.clean(html);
	    String commits = HtmlCleanerUtil.getContentByXpath(root, "//div[@class='indent']/a[1]", "", "text");
	    String contributors = HtmlCleanerUtil.getContentByXpath(root, "//div[@class='indent']/a[2]", "", "text");
	    String highActivity = HtmlCleanerUtil.getContentByXpath(root, "//div[@class='thirtyfive_project_activity_text']", "", "text");
	    String useNum = HtmlCleanerUtil.getContentByXpath(root, "//div[@class='use_count']/a[1]", "", "text");
	    
	    List<Map<String,String>> language = getLanguage(root);
	    
	    //解析近三十天活动的
	    //解析近十二月活动的
	    parseRs.put("commits", commits.replace("commits", "").replace(",", ""));
	    // Strips the label word and thousands separators but not spaces, e.g. "1,234 contributors"
	    // becomes "1,234 " and then "1234 ".
	    parseRs.put("contributors", contributors.replace("contributors", "").replace(",", ""));
	    parseRs.put("highActivity", highActivity);
	    parseRs.put("useNum", useNum);
	    parseRs.put("language", language);
	    // Writes the activity keys into the same map after the summary keys.
	    getActivity(root,parseRs);
	}
	/**
	 * @desc 抽取近三十天和近十二个月的提交数与贡献者数
	 */
	private static void getActivity(TagNode root, Map<String, Object> rs) {
		// The thirty-day values are the first big element of the first and second items of the
		// thirty_day_summary list; the twelve-month values follow the same pattern in the nutshell
		// list.
		String commits30 = HtmlCleanerUtil.getContentByXpath(root, "//ul[@id='thirty_day_summary']/li[1]/big[1]", "", "text");
		String contribute30 = HtmlCleanerUtil.getContentByXpath(root, "//ul[@id='thirty_day_summary']/li[2]/big[1]", "", "text");
		
		String commits12 = HtmlCleanerUtil.getContentByXpath(root, "//ul[@class='unstyled nutshell']/li[1]/big[1]", "", "text");
		String contributorss12 = HtmlCleanerUtil.getContentByXpath(root, "//ul[@class='unstyled nutshell']/li[2]/big[1]", "", "text");
		rs.put("commits30", commits30);
		rs.put("contribute30", contribute30);
		rs.put("commits12", commits12);
		// Stored under the key contributorss12 exactly as spelled, so readers of the map must use
		// that key.
		rs.put("contributorss12", contributorss12);
		log.info("");
	}
	/**
	 * @desc 抽取语言种类和比例
	 * */
	private static List<Map<String,String>> getLanguage(TagNode root) {
		// Yields an empty list when no row matches or XPath evaluation fails, because the
		// exception is only printed.
		List<Map<String,String>> rs = new ArrayList<Map<String,String>>();
		try {
			Object[] objs = root.evaluateXPath("//tr[@class='float_left']");
			for(Object obj:objs){
				Map<String,String> map = new HashMap<String, String>();
				TagNode tag = (TagNode)obj;
				// Paths are relative to each row: the link in the first cell gives the name, and
				// the nested span in the second cell gives the share.
				String language = HtmlCleanerUtil.getContentByXpath(tag, "td[1]/a[1]", "", "text");
				String percent = HtmlCleanerUtil.getContentByXpath(tag, "td[2]/span[1]/span[1]", "", "text");
				// A row with empty name text is recorded as language "other".
				if(language.length() == 0){
					map.put("language", "other");
				}else{
					map.put("language", language);
				}
				// The share stays text and is only trimmed.
				map.put("percent", percent.trim());
				rs.add(map);
			}
		} catch (XPatherException e) {
			e.printStackTrace();
		}
		return rs;
	}
}
