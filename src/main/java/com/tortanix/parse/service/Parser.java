/*
 * Classifies a crawled page as "info" or "list" and runs full extraction, both for a given site
 * id. getPageType first tries the site's URL rules and then compares the page's cosine text with
 * the stored fingerprints. After that it falls back to XPath rules and the TypeRecognizer checks
 * in mayListPage, and null means no decision. parse wraps the page in a LearnUnit and hands it to
 * PageRuleParser.
 */
package com.tortanix.parse.service;

import com.tortanix.parse.data.Constants;
import com.tortanix.parse.data.Fingerprint;
import com.tortanix.parse.data.FingerprintMap;
import com.tortanix.parse.data.NormalizeRule;
import com.tortanix.parse.data.NormalizeRuleMap;
import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.data.ParseRuleMap;
import com.tortanix.parse.data.Website;
import com.tortanix.parse.data.WebsiteMap;
import com.tortanix.parse.learn.LearnUnit;
import com.tortanix.parse.learn.RuleLearner;
import com.tortanix.parse.learn.TypeRecognizer;
import com.tortanix.parse.utils.Cosine;
import com.tortanix.parse.utils.HttpUtil;
import com.tortanix.parse.utils.ParseServiceProxy;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jsoup.Jsoup;
import org.w3c.dom.Node;

public class Parser {
	private static final Log LOG = LogFactory.getLog(Parser.class);
	
	/**
	 * Defaults unzip to true, whereas the three-argument parse defaults it to false.
	 */
	public static String getPageType(String page,String cid,String url){
		return getPageType(page, cid, url, true);
	}
	public static String getPageType(String page,String cid,String url,boolean unzip){
		try {
			Website website = WebsiteMap.INSTANCE.get(cid);
			if(website!=null){
				// A URL-rule answer is returned before the page is even unpacked.
				String type = getPageTypeByUrlRule(url, website);
				if(type!=null){
					return type;
				}
			}
			LearnUnit unit = LearnUnit.create(page, url, cid, unzip);
			if(unit==null){
				return null;
			}
			// The page is cleaned before fingerprinting, as PageRuleParser does before it applies
			// XPath rules.
			if(website!=null&&website.getCleantag()==1){
				unit.setPageData(Jsoup.parse(unit.getPageData()).html());
			}
			List<Fingerprint> fingerprints = FingerprintMap.getFingerprints(cid);
			if(fingerprints.size()>0){
				double maxCosineValue = 0;
				Cosine cosine = new Cosine(unit.getPageData(), url);
				for(Fingerprint finger:fingerprints){
					// Recompiles the text for each fingerprint with that fingerprint's ignore and
					// append settings, so each comparison uses its own view of the page.
					cosine.compile(finger.getIgnoreId(), finger.getIgnoreCls(), finger.getAppendId()==1, finger.getAppendClass()==1);
					double cosineCompare = Cosine.cosineCompare(finger.getCosine(), cosine.getTxt());
					// The first fingerprint at or above fingerCosineValue decides, with type 0
					// meaning info and any other type list; otherwise only the best score is kept
					// for the steps below.
					if(cosineCompare>=Constants.fingerCosineValue){
						String type = finger.getType()==0?"info":"list";
						LOG.info("got page type -> "+type+", cid="+cid+", fingerprint url="+finger.getUrl());
						return type; 
					}else if(cosineCompare>maxCosineValue){
						maxCosineValue=cosineCompare;
					}
				}
				
				NormalizeRule nrule = NormalizeRuleMap.getNormalizeRule(cid);
				if(nrule!=null&&nrule.getListpattern()!=null&&nrule.getListpattern().size()>0){
					for(String pattern:nrule.getListpattern()){
						// String.matches requires the whole URL to match the pattern.
						if(url.matches(pattern)){
							return "list";
						}
					}
				}
				// Fallback order: a list URL pattern first, then a high best score means info, a
				// middling score above minfingerCosineValue goes on to the XPath checks, and
				// anything lower is list.
				if(maxCosineValue>=Constants.matchUrlfingerCosineValue){
					return "info";
				}
				if(maxCosineValue>Constants.minfingerCosineValue){
					List<ParseRule> titleRules = ParseRuleMap.getTitleParseRules(cid);
					try {
						Node doc = XPathUtil.parse2Html(unit.getPageData().getBytes("utf-8"), "utf-8");
						if(titleRules!=null&&titleRules.size()>0){
							Node titleNode=null;
							// Every title rule is tried, not only the first that matches; a found
							// title node that contains long links marks the page as list.
							for(ParseRule parseRule : titleRules){
								List<Path> rule = parseRule.getRule();
								titleNode=PageRuleParser.search(doc,rule);
								if(titleNode!=null){
									if(XPathUtil.containLongLinks(titleNode,url)){
										LOG.info("max cosine value="+maxCosineValue+", and search title node has long links. url -> "+url);
										return "list";										
									}
								}
							}
						}
						List<ParseRule> contentRules = ParseRuleMap.getContentParseRules(cid);
						if(contentRules!=null&&contentRules.size()>0){
							Node contentNode=null;
							// Each content rule that finds a node runs mayListPage, so boilerpipe
							// and rule learning can run once per matching rule; the first node
							// judged not to be a list gives info.
							for(ParseRule parseRule:contentRules){
								List<Path> rule = parseRule.getRule();
								contentNode=PageRuleParser.search(doc, rule);
								if(contentNode!=null){
									LOG.info("max cosine value="+maxCosineValue+", but search content node ok. url -> "+url);
									if(!mayListPage(unit, doc)){
										LOG.info("typerecognizer judge it may not be list page, url->"+url);
										return "info";
									}else{
										LOG.info("typerecognizer judge it may be list page, url->"+url);
									}
								}
							}
						}
					} catch (Exception e) {
						LOG.warn(" exception while parse page by xpath, cid="+cid+", url="+url, e);
					}
					// When no content rule settles it, or the XPath step throws, the result is
					// list.
					return "list";
				}else{
					return "list";
				}
			}
			// A site with no fingerprints gets no type.
			LOG.warn("there is none fingerprint, cid="+cid);
			return null;
		} catch (Exception e) {
			LOG.warn("",e);
			return null;
		}
	}
	
	/**
	 * With an item rule of type "0", a matching URL is info and any other URL is list. With any
	 * other item type, a match is list, and otherwise the list rule is consulted. A list rule of
	 * type "0" turns a match into list, and everything else gives null. Patterns may match
	 * anywhere in the URL, via find.
	 */
	public static String getPageTypeByUrlRule(String url,Website website){
		Map<String, Object> itemurlrule = website.getItemurlrule();
		if(itemurlrule!=null){
			String type = (String)itemurlrule.get("type");
			if(StringUtils.isNotEmpty(type)){
				List<Pattern> patterns = website.getItemurlrulePatterns();
				if(patterns!=null&&patterns.size()>0){
					boolean match=false;
					for(Pattern pattern:patterns){
						if(pattern.matcher(url).find()){
							match=true;
							break;
						}
					}
					if("0".equalsIgnoreCase(type)){
						if(match){
							return "info";
						}else{
							return "list";
						}
					}else{
						if(match){
							return "list";
						}
					}
				}
			}
		}
		Map<String, Object> listurlrule = website.getListurlrule();
		if(listurlrule!=null){
			String type = (String)listurlrule.get("type");
			if(StringUtils.isNotEmpty(type)){
				List<Pattern> patterns = website.getListurlrulePatterns();
				if(patterns!=null&&patterns.size()>0){
					boolean match=false;
					for(Pattern pattern:patterns){
						if(pattern.matcher(url).find()){
							match=true;
							break;
						}
					}
					if("0".equalsIgnoreCase(type)){
						if(match){
							return "list";
						}
					}
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Learns a content path on the fly from the boilerpipe output and the DOM, then finds that
	 * node. TypeRecognizer judges it first by its children and then by repeated patterns. A failed
	 * boilerpipe run counts as not a list.
	 */
	private static boolean mayListPage(LearnUnit unit,Node rnode){
		TextDocument doc = PageRuleParser.autoParse(unit.getCid(), unit.getUrl(), unit.getPageData());
		if(doc==null){
			LOG.warn("when create unit,  got empty doc when autoparsing page, url -> "+unit.getUrl());
			return false;
		}
		List<Path> trule=new ArrayList<Path>();
		List<Path> crule =new ArrayList<Path>();
		List<Path> ignorePaths = new ArrayList<Path>();
		RuleLearner.learnRule(doc, rnode, unit.getUrl(), "", trule,crule, ignorePaths);
		Node node = PageRuleParser.search(rnode, crule);
		if(TypeRecognizer.mayListNodeByChild(node,rnode,crule,unit.getUrl(),false)){
			return true;
		}
		return TypeRecognizer.mayListPageByPattern(node, rnode, crule, unit.getUrl());
	}
	
	public static Map<String,Object> parse(String page,String url,String cid){
		return parse(page, url, cid, false);
	}
	public static Map<String,Object> parse(String page,String url,String cid,boolean unzip){
		LearnUnit unit = LearnUnit.create(page, url, cid, unzip);
		if(unit==null){
			return null;
		}
		return PageRuleParser.parse(unit);
	}
	
	private static final String config="autorule";
	/**
	 * Asks the proxy to reload the "autorule" configuration for one site id and returns its
	 * answer.
	 */
	public boolean reloadConfig(String cid){
		return ParseServiceProxy.getInstance().nodifyReload(config, cid, "");
	}
	
	/**
	 * Fetches one page and prints its type; only the last URL assigned is used.
	 */
	public static void main(String[] args) {
		String url = "http://military.china.com/important/";
		url="http://military.china.com/important/11132797/20130720/17956110.html";
		url="http://companies.caixin.com/2014-10-14/100738275.html";
		System.out.println(getPageType(HttpUtil.getPage(url), "Ccaixingwang", url,false));
	}
}
