/*
 * Decides whether a page looks like a single-article "info" page rather than a list page, using
 * text-length, link and DOM-structure heuristics. mayInfoPage first makes sure the unit has title
 * and content paths, learning them if absent, then locates the content node and counts its link
 * texts. Next it runs two list checks that cluster a node's element children by Cosine framework
 * similarity, looking at the node itself and then up to four of its ancestors. If neither finds a
 * list, a threshold table makes the final call. The checks write back to the unit: learned paths,
 * ignore paths and the list flag, and a list match can replace the content path list's entries.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.data.Constants;
import com.tortanix.parse.service.Learner;
import com.tortanix.parse.service.PageRuleParser;
import com.tortanix.parse.utils.Cosine;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextBlock;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TypeRecognizer {

	private static final Logger LOG = Logger.getLogger(TypeRecognizer.class);

	/**
	 * 从输入中获取列表页面
	 * 如果学习没有规则则学，可能较慢！
	 * @param units
	 * @return
	 */
	public static List<LearnUnit> getMayInfoUnits(List<LearnUnit> units){
		// The input must not be empty, or get(0) throws.
		String cid = units.get(0).getCid();
		List<LearnUnit> result = new ArrayList<LearnUnit>();
		int total = units.size();
		int infocnt = 0;
		for(Iterator<LearnUnit> iterator = units.iterator(); iterator.hasNext(); ){
			LearnUnit unit = iterator.next();
			if(mayInfoPage(unit)){
				infocnt ++;
			}else{
				// The input list is edited in place: units judged not to be info pages are removed
				// from it and returned, and the ones judged info pages stay in the caller's list.
				iterator.remove();
				result.add(unit);
			}
		}
		LOG.info(cid + " type recognizer got infounits=" + infocnt + ", total=" + total);
		return result;
	}
	
	public static boolean mayInfoPage(String html, String url, String cid){
		return mayInfoPage(html, url, cid, true);
	}
	
	/**
	 * 页面类型识别
	 * @param html
	 * @param url
	 * @param cid
	 * @return
	 */
	public static boolean mayInfoPage(String html, String url, String cid, boolean unzip){
		if(html == null) return false;
		// LearnUnit.create leaves the text documents unset; mayInfoPage(unit) dereferences them,
		// and a null there ends in its catch block returning false.
		LearnUnit unit = LearnUnit.create(html, url, cid, unzip);
		Learner.prepare(unit);
		return mayInfoPage(unit);
	}
	
	/**
	 * 页面类型识别
	 * @param unit
	 * @return
	 */
	public static boolean mayInfoPage(LearnUnit unit){
		try{
			// The text document and the DOM both come from the same variant, clean or raw, so
			// block statistics and path lookups describe the same markup.
			TextDocument doc = unit.isNeedClean() ? unit.getCleanDoc() : unit.getTextDoc();
			Node rnode = unit.isNeedClean() ? unit.getcDoc() : unit.getDoc();
			List<Path> trule = unit.getTitleXpath();
			List<Path> crule = unit.getContentXpath();
			if(trule == null || crule == null){ // 没有正文规则就学之
				trule = new ArrayList<Path>();
				crule = new ArrayList<Path>();
				List<Path> ignorePaths = new ArrayList<Path>();
				RuleLearner.learnRule(doc, rnode, unit.getUrl(),"", trule, crule, ignorePaths);
				// The learned lists are stored on the unit, so crule from here on is the unit's
				// own content path list, and later list matches that rewrite crule change the unit
				// too.
				unit.setIgnorePaths(ignorePaths);
				unit.setTitleXpath(trule);
				unit.setContentXpath(crule);
			}
			String content = doc.getContent();
			if(StringUtils.isEmpty(content) || content.length() < 200){// 小于 200，判定为非info
				LOG.info(unit.getCid() + " got url=" + unit.getUrl() + ", content size < 200 , maybe info page result=" + false);
				return false;
			}
			List<TextBlock> textBlocks = doc.getTextBlocks();
			int size = textBlocks.size();
			
			if(size == 0){ // 块数目为0，判定为非info
				LOG.info(unit.getCid() + " got url=" + unit.getUrl() + ", textblocks cnt == 0 , maybe info page result=" + false);
				return false;
			}
			int length = content.length();
			int anchorCnt = doc.getAnchorCnt();
			int anchorLen = doc.getAnchorLen();
			boolean hasTitleRule = !trule.isEmpty();
			// A null node (no content match) skips every link and list check below and leaves
			// domTextLen at 0.
			Node node = PageRuleParser.search(rnode, crule);
			int domTextLen = 0;
			int linksize = 0;
			int textlinksize = 0;
			int longlinkscnt = 0;
			if(node != null){// 解析到正文内容
				List<String> links = new ArrayList<String>();
				List<String> linktexts = new ArrayList<String>();
				// textlinksize counts non-empty link texts, and i counts those at least
				// Constants.typerecTitleLen long.
				XPathUtil.getLinksInNode(node, links, linktexts, true, unit.getUrl());
				int i = 0;
				for(String text : linktexts){
					if(text.length() != 0) textlinksize ++;
					if(text.length() >= Constants.typerecTitleLen) i++;
				}
				// 长链接数目不少于 2 个
				if(i >= 2 && mayListNodeByChild(node, rnode, crule, unit.getUrl(), true)){// 为列表页
					unit.setListStruct(true);
					LOG.info(unit.getCid() + " got url=" + unit.getUrl() + " , maybe info page result -> list");
					return false;
				}
				
				// Reached only when the node itself is not a list; this checks up to four
				// ancestors instead.
				if(mayListPageByPattern(node, rnode, crule, unit.getUrl())){// 模式：子结点列表
					unit.setListStruct(true);
					LOG.info(unit.getCid() + " got url=" + unit.getUrl() + " , maybe info page result -> list");
					return false;
				}
				
				Node titleNode = PageRuleParser.search(rnode, trule);
				if(titleNode != null){
					// 判断是有在标题内含有长链接模式
					List<String> links2 = new ArrayList<String>();
					List<String> linktexts2 = new ArrayList<String>();
					XPathUtil.getLinksInNode(titleNode, links2, linktexts2, true, unit.getUrl());
					// The title counts as a link list when its first link text has at least 6
					// characters.
					if(links2.size() > 0 
							&& linktexts2.get(0).length() >= 6){// 标题的首个链接文本长度不少于6，则非信息页
						LOG.info(unit.getCid() + " got url=" + unit.getUrl() + ", title has links, maybe info page result -> list");
						return false;
					}
				}
				longlinkscnt = i;
				String text = XPathUtil.getNodeText(node);
				domTextLen = text.length();
				linksize = links.size();
			}
			// 收集样本特征
			LOG.info(unit.getCid()  + " got page info: size=" + size + ", " 
					+ "length=" + length + ", "
					+ "anchorCnt=" + anchorCnt + ", " 
					+ "anchorLen=" + anchorLen + ", " 
					+ "hasTitleRule=" + hasTitleRule + ", "
					+ "domTextLen=" + domTextLen + ", "
					+ "linksize=" + linksize+ ", "
					+ "url=" + unit.getUrl());
			// The first branch that matches decides the result. With anchorLen 0 and length above
			// 0 the ratio is Infinity, which passes the 0.7 test. Example: length 800, anchorLen
			// 2000 gives 0.4, so the first branch fails; domTextLen 600, textlinksize 5 and
			// longlinkscnt 2 then pass the last branch and give true.
			boolean result = false;
			if(domTextLen < 200){// 小于 200，判定为非info
				result = false;
			}else if( 1.0 * length / anchorLen >= 0.7 
					&& textlinksize < 20
					&& longlinkscnt <= 15){
				result = true;
			}else if(length > 10000 && 
					domTextLen > 5000
					&& textlinksize < 30
					&& longlinkscnt <= 18){
				result = true;
			}else if(length > 2000 && 
					domTextLen > 4000
					&& textlinksize < 20
					&& longlinkscnt <= 15){
				result = true;
			}else if(length > 400 && 
					domTextLen > 500
					&& textlinksize < 12
					&& longlinkscnt <= 5){
				result = true;
			}
			
			LOG.info(unit.getCid() + " got url=" + unit.getUrl() + " , maybe info page result=" + result);
			return result;
		}catch(Exception e){
			LOG.warn("exception, ", e);
		}
		return false;
	}
	
	/**
	 * 基于模式判定节点是为列表 
	 * @param node
	 * @param rnode
	 * @param crule
	 * @param url
	 * @return
	 */
	public static boolean mayListPageByPattern(Node node, Node rnode,
			List<Path> crule, String url) {
		// Walks up from the parent, at most four levels, stopping below html or body. Each step up
		// drops the last path step, so a five-step rule tests the parent with four steps, the
		// grandparent with three, and so on.
		Node pNode = node.getParentNode();
		int i = 0;
		Set<String> htmltags = new HashSet<String>();
		htmltags.add("html");
		htmltags.add("body");
		// A copy, so dropping steps and any rewrite by mayListNodeByChild never touch the caller's
		// crule.
		List<Path> rule = new ArrayList<Path>(crule);
		while(pNode != null 
				&& !htmltags.contains(pNode.getNodeName().toLowerCase()) // 获取到最 body 前边的一个节点
				&& rule.size() >= 1  // 逐级向上跳一个结点，规则减少一个
				&& i < 4){
			rule.remove(rule.size() - 1);
			if(mayListNodeByChild(pNode, rnode, rule, url, false)){
				return true;
			}
			// 下次迭代
			pNode = pNode.getParentNode();
			i++;
		}
		return false;
	}

	/**
	 * 通过子结点判定结点属性
	 * @param node
	 * @param rnode
	 * @param crule
	 * @param url 
	 * @param recursion
	 * @return
	 */
	public static boolean mayListNodeByChild(Node node, Node rnode,
			List<Path> crule, String url, boolean recursion) {
		// Whitespace runs are collapsed so the text lengths compared below ignore formatting.
		String text = XPathUtil.getNodeText(node).replaceAll("\\s+", " ");
		NodeList childNodes = node.getChildNodes();
		if(childNodes.getLength() > 0){ // 有子结点存在
			// Maps the framework text of a cluster's first child to every child judged similar to
			// it.
			Map<String, List<NodeItem>> map = new HashMap<String, List<NodeItem>>();	// 聚类
			for(int i = 0; i < childNodes.getLength(); i++){
				Node cur = childNodes.item(i);
				if(cur.getNodeType() == Node.ELEMENT_NODE){// 元素
					List<String> links = new ArrayList<String>();
					List<String> linktexts = new ArrayList<String>();
					XPathUtil.getLinksInNode(cur, links, linktexts, true, url);
					int longAnchorCnt = 0;
					int totalAnchorLength = 0;
					for(String linktext : linktexts){
						if(linktext.length() >= Constants.typerecTitleLen) {
							longAnchorCnt ++;							
						}
						totalAnchorLength += linktext.length();
					}
					String html = XPathUtil.toHtml(cur);
					Cosine cosine = new Cosine(html, url).compile(false, false);// 获得framework
					NodeItem nodeItem = new NodeItem(cur.getTextContent(), 
							links.size(), links, linktexts, longAnchorCnt, 
							totalAnchorLength, cosine.getTxt(), cur, html);
					boolean flag = true;
					if(map.size() > 0){// 之前有结点，需要比较
						// A child joins the first cluster, in HashMap order, whose key scores at
						// least 70 against its own framework text; otherwise it starts a new
						// cluster keyed by its own.
						for(Map.Entry<String, List<NodeItem>> entry : map.entrySet()){
							double similar = Cosine.cosineCompare(entry.getKey(), cosine.getTxt());
							if(similar >= 70.0){// 两个结点 Cosine 不小于70分，是同样的页面框架
								entry.getValue().add(nodeItem);
								flag = false;
								break;
							}
						}
					}
					if(flag){// 没有未能与之比较的 结点，需要自创始祖
						List<NodeItem> list = new ArrayList<NodeItem>();
						list.add(nodeItem);
						map.put(cosine.getTxt(), list);
					}
				}
			}
			
			boolean result = false;
			// Starts as the whole node's text length and shrinks by each cluster dropped below, so
			// the 0.7 share is measured against the text that remains.
			int pageTextLen = text.length();
			List<NodeItem> items = null;
			// 除去以链接文本为主的结点组
			for(Iterator<List<NodeItem>> iterator = map.values().iterator(); iterator.hasNext();){
				List<NodeItem> curNodeList = iterator.next();
				int curBranchTextLen = 0;
				int totalanchorLen = 0;
				for(NodeItem nodeItem : curNodeList){
					String nodeText = nodeItem.node.getTextContent().replaceAll("\\s+", " ");
					curBranchTextLen += nodeText.length();
					totalanchorLen += nodeItem.totalAnchorLength;
				}
				// Drops clusters that are mostly link text, e.g. 60 anchor characters in 100
				// characters of text gives 0.6. A cluster with no text gives 0/0 = NaN and is
				// kept.
				if(1.0 * totalanchorLen / curBranchTextLen >= 0.5){// 比例 0.5 
					pageTextLen -= curBranchTextLen;
					iterator.remove();
				}
			}
			
			for(Iterator<List<NodeItem>> iterator = map.values().iterator(); iterator.hasNext();){
				List<NodeItem> curNodeList = iterator.next();
				int curBranchTextLen = 0;
				int totalanchorLen = 0;
				for(NodeItem nodeItem : curNodeList){
					String nodeText = nodeItem.node.getTextContent().replaceAll("\\s+", " ");
					curBranchTextLen += nodeText.length();
					totalanchorLen += nodeItem.totalAnchorLength;
				}
				// Only the first cluster in map order that holds at least 70% of the remaining
				// text is examined, e.g. 800 of 1000 characters; after it, the break ends the loop
				// whatever the outcome.
				if(! (1.0 * curBranchTextLen / pageTextLen >= 0.7)){// 比例 0.7 
					continue;
				}
				if(curNodeList.size() > 1){
					items = curNodeList;
				}else {// 递归[片段主体部分仍然为单一的元素]，且存在子列表
					Node node2 = curNodeList.get(0).node;
					// A single dominant child is searched one level deeper, but only when
					// recursion is on; mayListPageByPattern turns it off.
					if(recursion){
						result = mayListNodeByChild(node2, rnode, crule, url, recursion);
					}
					if(result){
						return true;
					}
				}
				break;
			}
			
			if(items != null){
				int longAnchorCnt = 0;
				for(NodeItem item : items){
					if(item.anchorLinksize != 0) longAnchorCnt ++;
				}
				// anchorLinksize holds the count of long link texts, so this needs at least half
				// the cluster members to have one, e.g. 3 of 6.
				if(1.0 * longAnchorCnt / items.size() >= 0.5){
					List<Path> paths = new ArrayList<Path>();
					Node curNode = items.get(0).node;// 以第一个结点为模板学习 xpath
					getPathOfNode(url, paths, curNode);
					// Clears and refills the list the caller passed in, replacing the content path
					// with the path learned from the first cluster member.
					crule.clear();
					crule.addAll(paths);
					result = true;
				}
			}
			return result;
		}
		return false;
	}
	/**
	 * Builds a path from the document's top element down to curNode's parent, one step for each
	 * element ancestor, and stops at the first non-element ancestor such as the Document node.
	 * Each step stores the ancestor's name, its id and class when FingerprintLearner.isValid
	 * accepts them, and an index counting the same-named element siblings that come before the
	 * node one level below. Steps are appended and then the whole list is reversed, so paths
	 * should be empty on entry.
	 */
	public static void getPathOfNode(String url, List<Path> paths, Node curNode) {
		Node preNode = curNode;
		while((curNode = curNode.getParentNode()) != null 
				&& curNode.getNodeType() == Node.ELEMENT_NODE
				){ // 逐级向上，直到非元素结点
			Node next = preNode.getPreviousSibling();
			int idx = 0;
			while(next != null){
				if(next.getNodeType() == Node.ELEMENT_NODE
						&& next.getNodeName().equalsIgnoreCase(preNode.getNodeName())){
					idx ++;
				}
				next = next.getPreviousSibling();
			}
			String id = XPathUtil.getNodeAttr(curNode, "id");
			id = FingerprintLearner.isValid(id, url) ? id : null;
			String clazz = XPathUtil.getNodeAttr(curNode, "class");
			clazz = FingerprintLearner.isValid(clazz, url) ? clazz : null;
			paths.add(new Path(curNode.getNodeName(), 
					id, clazz, idx));
			preNode = curNode;
		}
		Collections.reverse(paths);
	}

	/**
	 * Per-child data gathered during clustering. The clustering here reads node, totalAnchorLength
	 * and anchorLinksize; anchorLinksize holds the count of link texts at least
	 * Constants.typerecTitleLen long, not a link count.
	 */
	public static class NodeItem{
		public String text;
		public int linksize;
		public List<String> links;
		public List<String> linktexts;
		public int anchorLinksize;
		public int totalAnchorLength;
		public String cosine;
		public Node node;
		public String html;
		
		public NodeItem(String text, int linksize, List<String> links, 
				List<String> linktexts, int anchorLinksize, 
				int totalAnchorLength, String cosine, Node node,
				String html) {
			super();
			this.text = text;
			this.linksize = linksize;
			this.links = links;
			this.linktexts = linktexts;
			this.anchorLinksize = anchorLinksize;
			this.totalAnchorLength = totalAnchorLength;
			this.cosine = cosine;
			this.node = node;
			this.html = html;
		}
		
	}
}
