/*
 * Extracts a page's title, body text, breadcrumb categories and publish date for a site id,
 * returning them in a map keyed "title", "contents", "cate" and "newstime", plus "url" and "cid".
 * The main path runs parse into parseByXPath, which uses search to turn each stored path rule into
 * an XPath and evaluates it on the parsed page. A missing title then falls back to the head
 * <title> text, trimmed by getTitleByCommRule. Missing contents fall back to the boilerpipe
 * extractor in autoParse. getBreads splits a breadcrumb trail out of DOM children, and Parser
 * reuses search and autoParse to decide page types.
 */
package com.tortanix.parse.service;

import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.data.ParseRuleMap;
import com.tortanix.parse.data.TitleRule;
import com.tortanix.parse.data.TitleRuleMap;
import com.tortanix.parse.data.Website;
import com.tortanix.parse.data.WebsiteMap;
import com.tortanix.parse.learn.DateLearner;
import com.tortanix.parse.learn.LearnUnit;
import com.tortanix.parse.learn.TitleRuleLearner;
import com.tortanix.parse.utils.DataUtil;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextDocument;
import de.l3s.boilerpipe.extractors.BfdArticleExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jsoup.Jsoup;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PageRuleParser {
	private static final Log LOG = LogFactory.getLog(PageRuleParser.class);
	
	/**
	 * Non-greedy with DOTALL, so only the first <title> element is captured, even when its text
	 * spans lines.
	 */
	private static final Pattern titleRegex = Pattern.compile("<title.*?>(.*?)</title>", Pattern.CASE_INSENSITIVE
	        | Pattern.DOTALL);
	/**
	 * Breadcrumb separators, either as literal characters or as HTML entities; getBreads uses
	 * find, so a separator anywhere in a child's trimmed text counts.
	 */
	private static final Pattern breadSegTag=Pattern.compile("(>|›|»|》|(?:>>)(?:&gt;)|(?:&raquo;)|(?:&rsaquo;))");
	private static final String RESULT_KEY_TITLE = "title";
	private static final String RESULT_KEY_CONTENTS = "contents";
	/**
	 * Suffix cut off an XPath-found title when the title ends with it.
	 */
	private static final String NONE_TITLE_STR="[复制链接]";
	public static Map<String,Object> parse(LearnUnit unit) {
		Website website = WebsiteMap.INSTANCE.get(unit.getCid());
		// Pages are cleaned by re-serialising them through Jsoup only when a website is registered
		// for the id and its cleantag is 1.
		boolean clean = website==null?false:website.getCleantag()==1;
		List<ParseRule> titleRules = ParseRuleMap.getTitleParseRules(unit.getCid());
		List<ParseRule> contentRules = ParseRuleMap.getContentParseRules(unit.getCid());
		List<TitleRule> rule=TitleRuleMap.getRule(unit.getCid());
		List<ParseRule> breadRules = ParseRuleMap.getBreadParseRules(unit.getCid());
		List<ParseRule> dateRules = ParseRuleMap.getDateParseRules(unit.getCid());
		return parse(unit.getPageData(), unit.getCid(), unit.getUrl(), clean, titleRules, contentRules,breadRules,dateRules,rule,null);
	}
	
	/**
	 * When nodes is not null it receives the content node chosen by XPath; it gets nothing when
	 * the content comes from boilerpipe.
	 */
	public static Map<String,Object> parse(String page,String cid,String url,boolean clean,List<ParseRule> titleRules,List<ParseRule> contentRules,List<ParseRule> breadRules,List<ParseRule> dateRules,List<TitleRule> rule,List<Node> nodes){
		Map<String, Object> data = new HashMap<String,Object>();
		Map<String, Object> res = parseByXPath(page, url, cid, clean, titleRules, contentRules,breadRules,dateRules,nodes);
		if(!res.containsKey(RESULT_KEY_TITLE)){
			// The key is set even when getTitleInHead returns null, so callers can receive a null
			// title.
			res.put(RESULT_KEY_TITLE, getTitleInHead(page, cid, url, rule));
		}
		if(!res.containsKey(RESULT_KEY_CONTENTS)){
			TextDocument doc = autoParse(cid, url, page);
			// When boilerpipe also fails, the empty map is returned and a title found above is not
			// passed on.
			if(doc==null){
				LOG.warn(" parse content by boilerpiple failed. cid="+cid+", url="+url);
				return data;
			}
			String content = doc.getContent();
			LOG.warn(" got content by boilerpiple. url="+url+", content.len="+content);
			res.put(RESULT_KEY_CONTENTS, content);
		}
		if(res.size()>0){
			data.putAll(res);
			data.put("url", url);
			data.put("cid", cid);
		}
		return data;
	}
	
	public static String getTitleInHead(String pageData,String cid,String url,List<TitleRule> rule){
		Matcher matcher = titleRegex.matcher(pageData);
		if(matcher.find()){
			String title = matcher.group(1);
			// Only the site's first title rule is applied; without one, the raw head text is
			// returned untrimmed.
			if(rule!=null&&rule.size()>0){
				title = getTitleByCommRule(title, rule.get(0));
				LOG.info(" got title by comm rule, url="+url+", title="+title);
			}else{
				LOG.warn(" got comm title rule empty. cid="+cid+", url="+url);
			}
			return title;
		}else{
			LOG.warn(" got title in head failed. cid="+cid+", url="+url);
			return null;
		}
	}
	
	/**
	 * Drops the leading title segments that the learned rule lists and keeps what follows. It
	 * returns null for an empty title or a missing rule, and an empty string when the title splits
	 * into a single segment, because nothing is then kept.
	 */
	public static String getTitleByCommRule(String title,TitleRule trule){
		if(StringUtils.isEmpty(title)||trule==null){
			return null;
		}
		List<String>res= new ArrayList<String>();
		// The separators are the shared TitleRule.set plus any rule segment found in
		// TitleRule.set2, added to a copy so the shared set is left unchanged.
		Set<String>set=new HashSet<String>(TitleRule.set);
		List<String> segs = trule.getRule();
		for(String seg:segs){
			if(TitleRule.set2.contains(seg)){
				set.add(seg);
			}
		}
		List<String>titleSegs;
		// Type 1 uses reverseSplit and type 0 uses split; the joining code below relies on the
		// order each one produces.
		if(trule.getType()==1){
			titleSegs=TitleRuleLearner.reverseSplit(title, set);
		}else{
			titleSegs=TitleRuleLearner.split(title, set);
		}
		if(titleSegs.size()>1){
			int i=0;
			int j=0;
			// Walks the title segments and rule segments in step, skipping one title segment per
			// pass; the last title segment is never skipped. Example, with "-" as a separator:
			// title segments [A, -, B, -, C] and rule [A, -]. A meets rule A, so j becomes 1; "-"
			// is a separator, so j moves to 2; the loop ends with i=2 and res=[B, -, C].
			while(i<titleSegs.size()-1&&j<segs.size()){
				String seg = titleSegs.get(i);
				// A text segment uses up one rule entry unless that entry is a separator, so a
				// separator in the rule waits for a separator in the title; a mismatch is only
				// logged.
				if(!set.contains(seg)){
					String rule = segs.get(j);
					if(!rule.equals(seg)){
						LOG.warn("warn .. not equals. rule="+rule+", seg="+seg);
					}
					if(!set.contains(rule)){
						j++;
					}
				}else{
					// A separator in the title skips any text entries still left in the rule
					// before the next rule separator, and then that separator itself.
					while(j<segs.size()&&!set.contains(segs.get(j))){
						j++;
					}
					j++;
				}
				i++;
			}
			for(;i<titleSegs.size();i++){
				res.add(titleSegs.get(i));
			}
		}
		StringBuilder sb=new StringBuilder();
		// Type 1 was split in reverse, so it is joined back in reverse. In both branches a
		// separator that would end the joined title is dropped. The kept segments are joined with
		// the title's own text between them; for type 0 they follow the skipped ones.
		int pos=0;
		if(trule.getType()==1){
			for(int i=res.size()-1;i>=0;){
				if(i==0&&TitleRule.set.contains(res.get(i))){
					break;
				}
				pos=append(sb,title,res.get(i),pos);
				i--;
			}
		}else{
			// Moves pos past the skipped segments so joining starts at the first kept one; for the
			// title "A - B - C" in the example above, the result is "B - C" with the title's own
			// spacing.
			for(String skipped:titleSegs.subList(0,titleSegs.size()-res.size())){
				pos=title.indexOf(skipped,pos)+skipped.length();
			}
			for(int i=0;i<res.size();){
				if(i==res.size()-1&&TitleRule.set.contains(res.get(i))){
					break;
				}
				pos=append(sb,title,res.get(i),pos);
				i++;
			}
		}
		return sb.toString();
	}

	/** Appends seg, after the title's text since pos unless sb is empty; returns the end of seg. */
	private static int append(StringBuilder sb,String title,String seg,int pos){
		int idx=title.indexOf(seg,pos);
		// The first segment is appended alone; each later one brings the title text from pos
		// onward, so the spacing between segments is kept.
		sb.append(sb.length()==0?seg:title.substring(pos,idx+seg.length()));
		return idx+seg.length();
	}
	
	/**
	 * Returns null for an empty page or on any extractor exception; callers read null as no
	 * content.
	 */
	public static TextDocument autoParse(String cid,String url,String pageData){
		try {
			if(StringUtils.isEmpty(pageData)){
				LOG.warn("when auto parse page, pageData is empty. cid="+cid+", url="+url);
				return null;
			}
			BfdArticleExtractor extractor = new BfdArticleExtractor();
			extractor.getText(pageData);
			return extractor.getTextDocument();
		} catch (Exception e) {
			LOG.warn(e);
			return null;
		}
	}
	
	/**
	 * Cleaning here depends on the site's registered cleantag instead of a caller's flag; any
	 * exception is printed and gives null.
	 */
	public static Node parseByXPath(String pageData,String cid,List<Path> rule){
		Website website = WebsiteMap.INSTANCE.get(cid);
		if(website!=null&&website.getCleantag()==1){
			LOG.debug("website need to clean doc, cid="+cid);
			pageData = Jsoup.parse(pageData).html();
		}
		try {
			DocumentFragment doc = XPathUtil.parse2Html(pageData.getBytes("utf-8"), "utf-8");
			return search(doc, rule);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Title, content, breadcrumb and date are each looked up separately, and a key is put only
	 * when its value is found; an exception partway returns the keys already put.
	 */
	public static Map<String,Object> parseByXPath(String pageData,String url,String cid,boolean clean,List<ParseRule> titleRules,List<ParseRule> contentRules,List<ParseRule> breadRules,List<ParseRule> dateRules,List<Node> nodes){
		Map<String, Object> result = new HashMap<String,Object>();
		if(clean){
			LOG.debug("website need to clean doc, cid="+cid);
			pageData = Jsoup.parse(pageData).html();
		}
		try {
			DocumentFragment doc = XPathUtil.parse2Html(pageData.getBytes("utf-8"), "utf-8");
			if(!result.containsKey(RESULT_KEY_TITLE)){
				if(titleRules!=null&&titleRules.size()>0){
					// Sorts the caller's list in place by priv, highest first; the first rule
					// whose path finds a node wins.
					Collections.sort(titleRules,new Comparator<ParseRule>(){
						@Override
						public int compare(ParseRule o1, ParseRule o2) {
							return o2.getPriv()-o1.getPriv();
						}
					});
					Node titleNode=null;
					for(ParseRule parseRule : titleRules){
						List<Path> rule = parseRule.getRule();
						titleNode = search(doc, rule);
						if(titleNode!=null){
							break;
						}
					}
					if(titleNode!=null){
						String title = XPathUtil.getNodeText(titleNode);
						title=DataUtil.strTrimBadChar(title).trim();
						// Cuts at the first occurrence of the suffix, which is the final one
						// unless the suffix also appears earlier in the title.
						if(title.endsWith(NONE_TITLE_STR))
							title=title.substring(0,title.indexOf(NONE_TITLE_STR)).trim();
						result.put(RESULT_KEY_TITLE, title);
						LOG.info(" got title by xpath rule, cid="+cid+", url="+url+", title="+title);
					}else{
						LOG.info(" got title by xpath rule failed, cid="+cid+", url="+url);
					}
				}else{
					LOG.debug(" title xpath rule is empty, cid="+cid+", url="+url);
				}
			}
			if(contentRules!=null&&contentRules.size()>0){
				Collections.sort(contentRules, new Comparator<ParseRule>(){
					@Override
					public int compare(ParseRule o1, ParseRule o2) {
						return o2.getPriv()-o1.getPriv();
					}
				});
				Node contentNode=null;
				// Counts the rules tried, including the one that matched, so after the loop it
				// indexes the next untried rule.
				int rIdx=0;
				for(ParseRule parseRule:contentRules){
					List<Path> rule = parseRule.getRule();
					contentNode = search(doc, rule);
					rIdx++;
					if(contentNode!=null){
						break;
					}
				}
				if(contentNode!=null){
					String content = XPathUtil.getNodeText(contentNode);
					// Text under 120 non-whitespace characters triggers a try of every remaining
					// lower-priority rule, and the longest result with at least 120 replaces it.
					// Example: the first match has 80 characters and later rules give 150 and 300,
					// so the 300 one is taken; if none reach 120, the short text stays.
					if(content.replaceAll("\\s+", "").length()<120&&rIdx<contentRules.size()){
						Node tmpNode=null;
						String tmpContent = "";
						for(;rIdx<contentRules.size();rIdx++){
							Node tnode = search(doc, contentRules.get(rIdx).getRule());
							if(tnode!=null){
								String tcontent = XPathUtil.getNodeText(tnode).replaceAll("\\s+", "");
								if(tcontent.length()>=120&&tcontent.length()>tmpContent.length()){
									tmpNode=tnode;
									tmpContent=tcontent;
								}
							}
						}
						// A replacement is stored as its whitespace-stripped text, not as the
						// node's raw text.
						if(tmpNode!=null){
							contentNode=tmpNode;
							content=tmpContent;
						}
					}
					if(nodes!=null){
						nodes.add(contentNode);
					}
					LOG.info(" got content by xpath rule, cid="+cid+", url="+url+", content.len="+content.length());
					result.put(RESULT_KEY_CONTENTS, DataUtil.strTrimBadChar(content));
				}else{
					LOG.info(" got content by xpath failed, will parse by boilerpiple. cid="+cid+", url="+url);
				}
			}else{
				LOG.debug(" content xpath rule is empty, cid="+cid+", url="+url);
			}
			
			if(breadRules!=null&&breadRules.size()>0){
				// Breadcrumb rules are tried in list order, unsorted, and stop at the first one
				// that yields at least one category.
				for(ParseRule parseRule:breadRules){
					List<Path> rule = parseRule.getRule();
					Node node = search(doc, rule);
					if(node!=null){
						List<String>cates=new ArrayList<String>();
						getBreads(node, cates);
						if(cates.size()>0){
							result.put("cate", cates);
							break;
						}
					}
				}
			}
			if(dateRules!=null&&dateRules.size()>0){
				for(ParseRule parseRule:dateRules){
					List<Path> rule = parseRule.getRule();
					Node node = search(doc, rule);
					if(node!=null){
						// Date rules likewise stop at the first node whose text gives a non-empty
						// date from DateLearner.
						String date = DateLearner.getDate(node.getTextContent());
						if(StringUtils.isNotEmpty(date)){
							result.put("newstime", date);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			LOG.warn(" exception while parse page by xpath, cid="+cid+", url="+url, e);
		}
		return result;
	}
	
	/**
	 * Fills cates with breadcrumb names. A node that has at least two children containing a
	 * separator is treated as the trail; otherwise its children are searched depth-first until one
	 * fills cates. Example: children [a Home, span ›, a News, span ›, a World] give separator
	 * indexes 1 and 3, and cates becomes [Home, News, World].
	 */
	public static void getBreads(Node node,List<String>cates){
		NodeList childNodes = node.getChildNodes();
		boolean hasFlag=false;
		List<Integer>indexlist=new ArrayList<Integer>();
		for(int i=0;i<childNodes.getLength();i++){
			Node item = childNodes.item(i);
			String text = item.getTextContent();
			String text2 = text.trim();
			Matcher matcher = breadSegTag.matcher(text2);
			if(matcher.find()){
				hasFlag=true;
				indexlist.add(i);
			}
		}
		if(!hasFlag||indexlist.size()<=1){
			for(int i=0;i<childNodes.getLength();i++){
				getBreads(childNodes.item(i), cates);
				if(cates.size()!=0){
					break;
				}
			}
		}else{
			Map<String,String>map=new HashMap<String,String>();
			// Maps each child index, as a string, to the text of that child's first link, or to
			// null when it has none.
			for(int i=0;i<childNodes.getLength();i++){
				String text = getHrefText(childNodes.item(i));
				map.put(i+"", text);
			}
			int pre=-1;
			for(Integer index:indexlist){
				// A separator at index 0 has nothing before it to name.
				if(index>=1){
					String e = map.get(""+(index-1));
					int j=1;
					// Looks back from each separator for the nearest child with link text, but not
					// at or before the previous separator, so two adjacent separators add nothing.
					while(StringUtils.isEmpty(e)&&index-j>pre){
						e = map.get(""+(index-j));
						j++;
					}
					if(StringUtils.isNotEmpty(e)){
						cates.add(e);
					}
				}
				pre=index;
			}
			// After the last separator, the first following child with link text gives the final
			// category.
			int k=indexlist.get(indexlist.size()-1)+1;
			String cate = map.get(""+k);
			while(StringUtils.isEmpty(cate)&&++k<childNodes.getLength()){
				cate = map.get(""+k);
			}
			if(StringUtils.isNotEmpty(cate)){
				cates.add(cate);
			}
		}
	}
	
	/**
	 * Searches depth-first and returns the text of the first A element in document order, or null
	 * if there is none.
	 */
	private static String getHrefText(Node node){
		if("A".equalsIgnoreCase(node.getNodeName())){
			return node.getTextContent();
		}
		NodeList childNodes = node.getChildNodes();
		for(int i=0;i<childNodes.getLength();i++){
			String text=getHrefText(childNodes.item(i));
			if(text!=null){
				return text;
			}
		}
		return null;
	}

	public static Node search(Node node,List<Path> rule){
		StringBuilder sb=new StringBuilder();
		StringBuilder body=new StringBuilder();
		int i=0;
		int j=0;
		for(Path path:rule){
			String tagName = path.getTagName();
			if("BODY".equalsIgnoreCase(tagName)||"HTML".equalsIgnoreCase(tagName)){
				if(j!=0){
					body.append("/");
				}
				j++;
				body.append(tagName);
			}else{
				if(i!=0){
					sb.append("/");
				}
				i++;
				sb.append(tagName);
				if(StringUtils.isNotEmpty(path.getId())){
					sb.append("[@id='"+path.getId()+"']");
				}else if(StringUtils.isNotEmpty(path.getClazz())){
					sb.append("[contains(@class,'"+path.getClazz().split(" ")[0]+"')]");
				}
			}
		}
		// A path made only of HTML or BODY steps returns the body node; an empty path returns
		// null.
		if(sb.length()==0&&body.length()>0){
			return XPathUtil.getBody(node);
		}else if(sb.length()>0){
			return XPathUtil.searchNode(node, sb.toString());
		}else{
			return null;
		}
	}
}
