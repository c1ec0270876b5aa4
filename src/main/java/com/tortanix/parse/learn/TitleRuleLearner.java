/*
 * Learns a TitleRule from page titles: each title is cut into segments at the separator characters
 * in TitleRule.set, and segments found at the same position in every title become the rule.
 * learnTitleRule groups units by purl, keeps the largest group and hands it to learnByComm.
 * learnByComm sorts those titles by their reversed text, takes the common substring shared by the
 * most neighbouring pairs, and from its place decides whether segments are counted from the start
 * or from the end and whether a blank is a separator. The positional comparison is done by
 * learn(items, invert, includeBlank); the other two learn overloads always count from the end.
 * split and reverseSplit are the shared tokenizers.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.data.TitleRule;
import com.tortanix.parse.service.PageRuleParser;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.parse.utils.Tools;

import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TitleRuleLearner {

	private static final Log LOG = LogFactory.getLog(TitleRuleLearner.class);
	
	/**
	 * One titled page: its url, title and the purl used as the group key. It has no equals or
	 * hashCode, so the HashSets in learnByComm tell items apart by instance.
	 */
	static class CommTitleItem{
		String url;
		String purl;
		public CommTitleItem(String url, String title, String purl) {
			super();
			this.url = url;
			this.title = title;
			this.purl = purl;
		}
		String title;
	}

	/**
	 * Only the largest purl group is learned from, and cid is set only on a learned rule. Null is
	 * returned when no unit has a title or nothing common is found.
	 */
	public static TitleRule learnTitleRule(List<LearnUnit> units, String cid, String thdName){
		Map<String, List<CommTitleItem>> map=new HashMap<String,List<CommTitleItem>>();
		LOG.info(thdName + " learning titleRm rule, titles cnt -> " + units.size());
		for(LearnUnit unit:units){
			String title=unit.getTextDoc().getTitle();
			// Units without a title are dropped, so if every unit lacks one the map stays empty
			// and the warning branch runs.
			if(StringUtils.isEmpty(title))continue;
			LOG.info(thdName + " title=" + title+", url=" + unit.getUrl());
			List<CommTitleItem> list=map.get(unit.getPurl());
			if(list==null)list=new ArrayList<CommTitleItem>();
			list.add(new CommTitleItem(unit.getUrl(),title,unit.getPurl()));
			map.put(unit.getPurl(),list);
		}
		// 如果取到的数据为空，则直接返回空的规则
		if(map.size() > 0){
			String purl=null;
			Set<Map.Entry<String, List<CommTitleItem>>> set=map.entrySet();
			int size=0;
			// The strict greater-than keeps the first largest group in HashMap iteration order, so
			// a tie between groups is settled by that order.
			for(Map.Entry<String,List<CommTitleItem>> entry:set){
				String pu=entry.getKey();
				List<CommTitleItem> items=entry.getValue();
				if(items.size()>size){
					size=items.size();
					purl=pu;
				}
			}
			if(purl!=null){
				List<CommTitleItem> list=map.get(purl);
				TitleRule rule=TitleRuleLearner.learnByComm(list);
				if(rule != null){
					rule.setCid(cid);
					return rule;
				}
			}
		}else{
			LOG.warn(thdName + " group comm titles in purl is empty.");
		}
		return null;
	}
	
	/**
	 * Each assignment replaces the previous sample array, so only the last one is learned. Items
	 * get urls "1", "2", … and an empty purl.
	 */
	public static void main(String[] args) {
		String[] titles=new String[]{"给人帮忙在去的路上受伤可以索要赔偿吗? - 『律师在线』 -  烟台论坛-烟台社区","装饰设计，效果图制作 - 『设计师联盟』 -  烟台论坛-烟台社区","接吻接吻接吻接吻接吻的技术（初吻在的学习下、初吻不在看下）~~~~~~~~~~~~~~~~~~~ - 『单身男女』 -  烟台论坛-烟台社区","全新夏新dvd及小音箱低价销售（全新的，商场货） - 家用电器/影音设备/厨房活电器 -  烟台论坛-烟台社区"};
		titles=new String[]{"【5图】业主第一次出租石油大院内精装修干净超值两居室，业主直租 北京租房 - 北京赶集网","【个人转租(三家合住)次卧室,还有半年合同,到期可续签,挺好的】 北京租房 - 北京赶集网","【5图】二里庄志新村健翔桥精装单间,便宜出租！ 北京租房 - 北京赶集网"};
		titles=new String[]{"【静享“假日”时光 撒野长白山 】-酷讯一起玩","【鼓浪屿的慢时光】-酷讯一起玩"};
		titles=new String[]{"2013米粉节发布会演讲稿PPT下载 - 小米新闻 -  小米手机官网社区论坛 -  Powered by Discuz!","2013年4月13日小米爆米花太原站开始报名 - 爆米花活动 -  小米手机官网社区论坛 -  Powered by Discuz!","小米萨克斯管  请大家欣赏《剪爱》 - 才艺秀 -  小米手机官网社区论坛 -  Powered by Discuz!","小米手机广告“嘿嘿”解锁100%成功的方法 - 玩机技巧 -  小米手机官网社区论坛 -  Powered by Discuz!","MIUI usb上网 - 米粉杂谈 -  小米手机官网社区论坛 -  Powered by Discuz!"};
		titles=new String[]{"YOKA男士网 - 性情# 享乐 最伤害男人“命根”4大日-用品","YOKA时尚网 - 服装服饰# 摩登搭配 夹克装走起 个性mix帅气有型","YOKA时尚网 - 服装服饰# 摩登搭配 专访国际“雨” 穿衣看心情","YOKA时尚网 - 服装服饰# 摩登搭配 正确挑选发色让你年轻5岁"};
		titles=new String[]{"[周报全文]虹安助工业设计公司建立数据安全体系-问题-周报全文-CNW.com.cn!","苹果iCloud曝第三方应用数据同步-问题-周报全文-CNW.com.cn!","[周报全文]BYOD办公已成为另一种 问题-周报全文-CNW.com.cn!","迟到的金山云：从存储-问题-周报全文-CNW.com.cn!"};
		titles=new String[]{"李明：名博齐鲁行活动为山东农业发展助力加油 科教文体 烟台新闻网 胶东在线 国家批准的重点新闻网站","烟台火车加开至成都临客 全程票价硬座255元_旅游综合资讯_旅游_胶东在线_烟台旅游网_烟台最全面的旅游资讯门户","珠江源十里杜鹃装点春天 _国内旅游资讯_旅游_胶东在线_烟台旅游网_烟台最全面的旅游资讯门户","陈晓：用梦想追逐光明的盲人按摩师(图) 日常生活 烟台新闻网 胶东在线 国家批准的重点新闻网站","山东现代农产果园生草示范基地落户烟台福山 科教文体 烟台新闻网 胶东在线 国家批准的重点新闻网站","这干爹真不是东西！13岁漂亮干女儿松林遭强暴 社会新闻 烟台新闻网 胶东在线 国家批准的重点新闻网站","港姐李嘉欣剖腹产男婴 怕再生男孩放弃第二胎 烟台娱乐网","英女孩日饮牛奶3.4升维持生命靠“牛奶疗法” 国际新闻 烟台新闻网 胶东在线 国家批准的重点新闻网站","市中心区昨天开始顺延供应经济适用住房1182套 财经新闻 烟台新闻网 胶东在线 国家批准的重点新闻网站"};
		titles=new String[]{"李明：名博齐鲁-行活动为山东发展助力 加油","市中心区昨天开始顺延供应经济适用住农业房 1182套"};
		titles=new String[]{"NoSQL反模式 – 文档数据库篇 | 示例博客","市中心区昨天开始顺延供应经济适用住房1 | 示例博客","苹果iCloud曝第三方应用数据同步 | 示例博客"};
		int i=0;
		List<CommTitleItem> list=new ArrayList<CommTitleItem>();
		
		for(String title:titles){
			list.add(new CommTitleItem((++i)+"", title, ""));
		}
		TitleRule rule=TitleRuleLearner.learnByComm(list);
		LOG.info(JsonUtils.toJSONString(rule));
		String title=PageRuleParser.getTitleByCommRule(titles[0], rule);
		LOG.info(title);
	}

	// 取出最长公共字串，然后再利用 learn 方法抽出最终的规则
	public static TitleRule learnByComm(List<CommTitleItem> items){
		// Sorting by the reversed title puts titles with the same ending next to each other: "A |
		// Blog" and "B | Blog" both reverse to text starting "golB | ". The caller's list is
		// sorted in place.
		Collections.sort(items,new Comparator<TitleRuleLearner.CommTitleItem>() {

			@Override
			public int compare(CommTitleItem arg0, CommTitleItem arg1) {
				return StringUtils.reverse(arg0.title).compareTo(StringUtils.reverse(arg1.title));
			}
		});
		Map<String,Integer> lcsNumMap=new HashMap<String ,Integer>();
		Map<String,Set<CommTitleItem>> lcsItemsMap=new HashMap<String, Set<CommTitleItem>>();
		
		CommTitleItem preItem=null;
		// n items give n-1 neighbouring pairs. Each pair counts once toward the first substring
		// findLSS returns, and both items of the pair join that substring's set.
		for(CommTitleItem item:items){
			if(preItem!=null){
				// 取最长公共字串
				List<String> comm=Tools.findLSS(item.title, preItem.title);
				if(comm.size() > 0){
					Integer num=lcsNumMap.get(comm.get(0));
					Set<CommTitleItem> set=lcsItemsMap.get(comm.get(0));
					// num counts pairs, not titles: three neighbours sharing one suffix give a
					// count of 2 and a set of 3 items.
					if(num==null){
						num=1;
					}else{
						num++;
					}
					if(set==null){
						set=new HashSet<CommTitleItem>();
						lcsItemsMap.put(comm.get(0), set);
					}
					set.add(item);
					set.add(preItem);
					
					lcsNumMap.put(comm.get(0), num);
				}
			}
			preItem=item;
		}
		
		int maxNum=0;
		String masLcs=null;
		// 找出 A B 中公共子串出现次数最多的那个
		for(String lcs:lcsNumMap.keySet()){
			Integer num=lcsNumMap.get(lcs);
			// Ties keep the substring met first in HashMap order. masLcs stays null when there are
			// fewer than two items or no pair yielded a substring.
			if(num>maxNum){
				maxNum=num;
				masLcs=lcs;
			}
		}
		if(masLcs==null)return null;
		
		Set<CommTitleItem> set=lcsItemsMap.get(masLcs);
		Iterator<CommTitleItem> iterator=set.iterator();
		// Any element of a HashSet may come first, so the item whose title decides the direction
		// and the blank handling is arbitrary.
		CommTitleItem item=iterator.next();
		boolean includeBlank=false;
		
		// A title that starts with the substring means the shared part is a prefix and segments
		// are counted from the start (type 0); otherwise they are counted from the end.
		if(item.title.startsWith(masLcs)){
			// 顺向 是否包含空格
			if((masLcs.endsWith(" ") && masLcs.trim().length()>0 && !TitleRule.set.contains(String.valueOf(masLcs.trim().charAt(masLcs.trim().length()-1)))) || split(item.title, TitleRule.set).size()==0){
				includeBlank=true;
			}
		}else{
			// 逆向 是否包含空格
			if((masLcs.startsWith(" ") && masLcs.trim().length()>0 && !TitleRule.set.contains(String.valueOf(masLcs.trim().charAt(0)))) || split(item.title, TitleRule.set).size()==1){
				includeBlank=true;
			}
		}
		
		// 基于某个公共子串以及其位置（顺序/逆序）来抽规则
		TitleRule rule=TitleRuleLearner.learn(new ArrayList<CommTitleItem>(set), !item.title.startsWith(masLcs),includeBlank);
		if(rule==null){
			LOG.warn("learn rule is null");
			return null;
		}
		List<String> ruleSegs=rule.getRule();
		// tmpLcs begins as the whole common substring and is cut back to the part that no rule
		// segment accounts for.
		String tmpLcs=masLcs;
		
		// masLcs-源最长公共子串，tmpLcs-修改后的最长公共子串，把可以是作为 title 结束分隔符的字符补充到规则片段数组中
		for(String seg:ruleSegs){//2013米粉节|发布会|演讲稿PPT下载 - 小米新闻-  小米手机官网社区|论坛-  Powered by Discuz!
			// Counting from the start keeps the text after the first occurrence of the segment,
			// and counting from the end keeps the text before it. For example, counting from the
			// end with tmpLcs " - Foo - Bar" and segments "Bar" then "-", tmpLcs becomes " - Foo -
			// " and then " ". A segment that is not contained leaves tmpLcs unchanged.
			if(tmpLcs.contains(seg)){
				if(item.title.startsWith(masLcs)){
					tmpLcs=tmpLcs.substring(tmpLcs.indexOf(seg)+seg.length());
				}else{
					tmpLcs=tmpLcs.substring(0,tmpLcs.indexOf(seg));
				}
			}
		}
		// The remaining characters are split with TitleRule.set2 and appended to the list returned
		// by getRule, so characters that can end a title join the rule. A part that was only blanks
		// is trimmed to "" and left out.
		List<String> ss=item.title.startsWith(masLcs)?split(tmpLcs, TitleRule.set2):reverseSplit(tmpLcs, TitleRule.set2);
		for(String s:ss){
			int idx=tmpLcs.indexOf(s);
			if(s.length()>0)ruleSegs.add(s);
			if(tmpLcs.length()==0)break;
			tmpLcs=tmpLcs.substring(idx+s.length());
		}
		return rule;
	}
	
	
	
	/**
	 * Returns null for a null or empty list, or when no position holds the same segment in every
	 * title.
	 */
	public static TitleRule learn(List<CommTitleItem> items, boolean invert, boolean includeBlank){
		if(items==null || items.size()==0){
			return null;
		}
		List<List<String>> arrs=new ArrayList<List<String>>(items.size());
		int maxLen=0;
		
		// The set is copied before the blank is added, so the shared TitleRule.set is left
		// unchanged.
		Set<String> splitFlagSet = TitleRule.set;
		if(includeBlank){ // 考虑空格
			splitFlagSet=new HashSet<String>(TitleRule.set);
			splitFlagSet.add(" ");
		}
		
		for(int i=0;i<items.size();i++){
			List<String> segs=invert?reverseSplit(items.get(i).title, splitFlagSet):split(items.get(i).title, splitFlagSet);
			arrs.add(segs);
			if(segs.size()>maxLen)maxLen=segs.size();
		}
		
		List<String> rule=new ArrayList<String>();
		// Each position is judged on its own, so a mismatch does not stop later positions from
		// matching, and the rule may hold segments that were not adjacent. The title with the
		// fewest segments limits how many positions can match.
		for(int i=0;i<maxLen;i++){
			String preSeg=null;
			boolean commSeg=true;// 是否共用
			for(int j=0;j<arrs.size();j++){
				List<String> arr=arrs.get(j);
				if(arr.size()<=i){
					commSeg=false;
					break;
				}
				String seg=arr.get(i);
				// A blank separator arrives as " ", and " ".trim() is "", so without this skip two
				// blank separators would never compare equal.
				if(preSeg!=null && " ".equals(seg) && seg.equals(preSeg)){
					continue;
				}
				// The comparison does not break, so preSeg moves on to this title's segment and
				// the remaining titles are still compared.
				if(preSeg!=null && !seg.trim().equals(preSeg)){
					commSeg=false;
				}
				preSeg=seg;
			}
			// The segment added is the one taken from the last title.
			if(commSeg && preSeg!=null){
				rule.add(preSeg);
			}
		}
		if(rule.size()>0){
			TitleRule titleRule=new TitleRule();
			titleRule.setRule(rule);
			// The items come from a HashSet, so which url becomes the rule's url is arbitrary.
			titleRule.setUrl(items.get(0).url);
			titleRule.setType(invert?1:0);
			return titleRule;
		}else{
			return null;
		}
	}
	
	/**
	 * Splits at separator characters and keeps each separator as its own element: "A - B" with
	 * {"-"} gives ["A", "-", "B"]. Segment text is trimmed, a separator with no text before it is
	 * dropped, and trailing text is kept.
	 */
	public static List<String> split(String title,Set<String> flagSet){
		List<String> segRes=new ArrayList<String>();
		StringBuilder seg=new StringBuilder();
		for(int i=0;i<title.length();i++){
			Character ch=title.charAt(i);
			if(flagSet.contains(ch.toString())){
				if(i>0 && flagSet.contains(title.charAt(i-1)))continue;
				if(seg.length()!=0){
					segRes.add(seg.toString().trim());
					segRes.add(ch.toString());
					seg=new StringBuilder();
				}
			}else{
				seg.append(ch);
			}
		}
		if(seg.length()>0){
			segRes.add(seg.toString().trim());
		}
		return segRes;
	}
	
	/**
	 * Works like split but scans from the end, so the list runs from the title's end while each
	 * segment reads forward: "A - B" gives ["B", "-", "A"].
	 */
	public static List<String> reverseSplit(String title,Set<String> flagSet){
		List<String> segRes=new ArrayList<String>();
		StringBuilder seg=new StringBuilder();
		for(int i=title.length()-1;i>=0;i--){
			Character ch=title.charAt(i);
			if(flagSet.contains(ch.toString())){
				if(i<title.length()-1 && flagSet.contains(title.charAt(i+1)))continue;
				if(seg.length()!=0){
					segRes.add(StringUtils.reverse(seg.toString().trim()));
					segRes.add(ch.toString());
					seg=new StringBuilder();	
				}
			}else{
				seg.append(ch);
			}
		}
		if(seg.length()>0){
			segRes.add(StringUtils.reverse(seg.toString().trim()));
		}
		return segRes;
	}
	
	/**
	 * Only non-empty titles are used. The url comes from the first unit that had a title and is
	 * set only when a rule is learned.
	 */
	public static TitleRule learn(List<LearnUnit> units, String cid, String thdName){
		List<String> titles=new ArrayList<String>();
		String url=null;
		for(LearnUnit unit:units){
			TextDocument doc = unit.getTextDoc();
			LOG.info(thdName + " learn rule..., title=" + doc.getTitle() + " ,url=" + unit.getUrl());
			if(StringUtils.isNotEmpty(doc.getTitle())){
				titles.add(doc.getTitle());
				if(url==null)url=unit.getUrl();
			}			
		}
		TitleRule rule=learn(titles,cid);
		if(rule!=null)rule.setUrl(url);
		return rule;
	}
	
	/**
	 * Always counts segments from the end using TitleRule.set, with no blank separator and no
	 * blank skip. It sets cid but not type or url.
	 */
	public static TitleRule learn(List<String> titles,String cid){
		if(titles==null||titles.size()==0){
			return null;
		}
		List<List<String>> arrs=new ArrayList<List<String>>(titles.size());
		int maxLen=0;
		for(int i=0;i<titles.size();i++){
			List<String> segs=reverseSplit(titles.get(i), TitleRule.set);
			arrs.add(segs);
			if(segs.size()>maxLen)maxLen=segs.size();
		}
		List<String> rule=new ArrayList<String>();
		for(int i=0;i<maxLen;i++){
			String preSeg=null;
			boolean commSeg=true;
			for(int j=0;j<arrs.size();j++){
				List<String> arr=arrs.get(j);
				if(arr.size()<=i){
					commSeg=false;
					break;
				}
				String seg=arr.get(i);
				if(preSeg!=null&&!seg.trim().equals(preSeg)){
					commSeg=false;
				}
				preSeg=seg;
			}
			if(commSeg&&preSeg!=null){
				rule.add(preSeg);
			}
		}
		if(rule.size()>0){
			TitleRule titleRule=new TitleRule();
			titleRule.setCid(cid);
			titleRule.setRule(rule);
			return titleRule;
		}else{
			return null;
		}
	}
}
