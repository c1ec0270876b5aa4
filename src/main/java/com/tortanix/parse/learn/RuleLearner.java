/*
 * Learns one site's extraction rules for content, title, breadcrumb and date from sample pages,
 * where each page's rule is a list of Path steps from the document root. learnXpath runs
 * learnOneXpath on every LearnUnit; each call adds at most one rule per kind to four instance
 * lists, reading the cleaned or the raw document according to the clean flag. The content path
 * comes from mayNotContentBlock, which walks the content blocks' paths one depth at a time and
 * keeps the step that holds most of the text. mergeXPath then groups the collected rules by id and
 * class, merges and weights each group, and saves them under cid. The lists keep growing until
 * clear is called.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.data.Constants;
import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.data.ParseRuleMap;
import com.tortanix.parse.data.RuleGroup;
import com.tortanix.parse.data.TitleRule;
import com.tortanix.parse.data.TitleRuleMap;
import com.tortanix.parse.data.WebsiteMap;
import com.tortanix.parse.service.PageRuleParser;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextBlock;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 分站点进行规则的学习，页面集合是以该分站点中的页面集合
 * 
 */
public class RuleLearner {

	private static final Log LOG = LogFactory.getLog(RuleLearner.class);

	/**
	 * Stamped on every rule created here and used as the key when rules are saved to ParseRuleMap,
	 * TitleRuleMap and WebsiteMap.
	 */
	private String cid;

	/**
	 * Log prefix built once from cid in the constructor; setCid does not rebuild it.
	 */
	private String thdName;

	/**
	 * Per-page rules gathered by learnOneXpath and read by mergeXPath; each list gets at most one
	 * entry per call, and groupRules sorts these lists in place.
	 */
	private List<ParseRule> contentRules = new ArrayList<ParseRule>();
	private List<ParseRule> titleRules = new ArrayList<ParseRule>();
	private List<ParseRule> breadRules = new ArrayList<ParseRule>();
	private List<ParseRule> dateRules = new ArrayList<ParseRule>();

	// 是否使用清洗过的doc进行规则的学习
	private boolean clean;

	/**
	 * clean starts false, so the raw documents are used until setClean(true) is called.
	 */
	public RuleLearner(String cid) {
		this.cid = cid;
		this.thdName = cid + "-learner";
		clean = false;
	}

	/**
	 * Resets the gathered rules and the clean flag so the same learner can learn a new batch of
	 * pages.
	 */
	public void clear() {
		contentRules = new ArrayList<ParseRule>();
		titleRules = new ArrayList<ParseRule>();
		breadRules = new ArrayList<ParseRule>();
		dateRules = new ArrayList<ParseRule>();
		clean = false;
	}

	/**
	 * Per-page results are ignored, and mergeXPath returns true on every path that completes, so
	 * the result does not tell whether any content rule was learned.
	 */
	public boolean learnXpath(List<LearnUnit> unitList) {
		for (LearnUnit unit : unitList) {
			learnOneXpath(unit);
		}
		return mergeXPath(unitList);
	}
	
	/**
	 * Matches a date followed by a time; for example "2015-03-08 12:30" reads "20" as the optional
	 * century, then year 15, month 03, day 08 and time 12:30, and "15年3月8日 9:05" matches as well.
	 */
	public static final Pattern DATE_PATTERN = Pattern.compile("(?:19|20)?(\\d{2})[-\\.年](0\\d|\\d|1[012]|\\d)[-\\.月](0\\d|\\d{2}|\\d)日?\\s*(\\d{1,2}):(\\d{1,2})(:\\d{1,2})?" , Pattern.CASE_INSENSITIVE);
	
	/**
	 * Same date form as DATE_PATTERN without the time part; both date-node helpers try the time
	 * form first.
	 */
	public static final Pattern DATE_PATTERN2 = Pattern.compile("(?:19|20)?(\\d{2})[-\\.年](0\\d|\\d|1[012]|\\d)[-\\.月](0\\d|\\d{2}|\\d)日?" , Pattern.CASE_INSENSITIVE);

	/**
	 * learn one page xpath rule
	 * 
	 * @return boolean
	 */
	public boolean learnOneXpath(LearnUnit unit) {
		// Content and title paths already cached on the unit are reused, so learnRule runs only
		// when either one is missing, and its results are stored back on the unit. The breadcrumb
		// rule is kept only if the first breadcrumb path resolves and getBreads finds at least one
		// category. The date rule comes from the first date path if it resolves. With no date
		// paths at all, the method looks for a date element near the content node instead. Returns
		// true only when a content rule was added.
		LOG.info(thdName + " learning one page xpath, url=" + unit.getUrl());

		// The document and root node must come from the same version, cleaned or raw, because the
		// learned paths are resolved against rnode.
		TextDocument doc = needClean() ? unit.getCleanDoc() : unit
				.getTextDoc();
		Node rnode = needClean() ? unit.getcDoc() : unit.getDoc();
		List<Path> contentXpath = unit.getContentXpath();
		List<Path> titleXpath = unit.getTitleXpath();
		// A missing path of either kind causes both to be learned again, since learnRule fills the
		// title and content paths together.
		if (titleXpath == null || contentXpath == null) {
			titleXpath = new ArrayList<Path>();
			contentXpath = new ArrayList<Path>();
			// may not content blocks: 对于短代码结构和被上述规则删掉的标签，做路径记录，用于以后的覆盖
			List<Path> blockpaths = new ArrayList<Path>();
			learnRule(doc, rnode, unit.getUrl(), getThdName(), titleXpath,
					contentXpath, blockpaths);
			unit.setContentXpath(contentXpath);
			unit.setTitleXpath(titleXpath);
		}

		List<List<Path>> breadPaths = doc.getBreadPaths();
		if (breadPaths != null && breadPaths.size() > 0) {
			List<Path> path = breadPaths.get(0);
			Node node = PageRuleParser.search(rnode, path);
			if (node != null) {
				List<String> cates = new ArrayList<String>();
				PageRuleParser.getBreads(node, cates);
				if (cates.size() > 0) {
					breadRules.add(this.createRule(unit.getUrl(), path,
							ParseRule.TYPE_BREAD));
				}
			}
		}

		// 日期信息的xpath记录
		List<List<Path>> datePaths = doc.getDatePaths();
		if (datePaths != null && datePaths.size() > 0) {
			List<Path> path = datePaths.get(0);
			Node node = PageRuleParser.search(rnode, path);
			if (node != null) {
				LOG.info(thdName + " learned one date xpath ->" + path);
				dateRules.add(this.createRule(unit.getUrl(), path, ParseRule.TYPE_DATE));
			}
		} else if(contentXpath != null){
			Node node = PageRuleParser.search(rnode, contentXpath);
			List<Node> dNodes = new ArrayList<Node>();
			int i = getDateNode(node, dNodes);
			Node pNode = node;
			while (i < 5 && dNodes.size() == 0 && pNode != null) {
				pNode = pNode.getParentNode();
				i += getDateNode(pNode, dNodes);
			}
			if (dNodes.size() > 0) {
				Node dNode = dNodes.get(0);
				// Goes down to the innermost descendant whose text still matches, so the date rule
				// points at the smallest element that holds the date.
				dNode = getDateNode(dNode);
				List<Path> path = new ArrayList<Path>();
				TypeRecognizer.getPathOfNode(unit.getUrl(), path, dNode);
				dateRules.add(this.createRule(unit.getUrl(), path, ParseRule.TYPE_DATE));
			}
		}

		LOG.info(thdName + " learned one title xpath ->" + titleXpath);
		// Title and content rules are recorded only when learning produced a non-empty path.
		if (titleXpath.size() > 0) {
			ParseRule rule = this.createRule(unit.getUrl(), titleXpath,
					ParseRule.TYPE_TITLE);
			titleRules.add(rule);
		}

		LOG.info(thdName + " learned one content xpath ->" + contentXpath);
		if (contentXpath.size() > 0) {
			ParseRule rule = this.createRule(unit.getUrl(), contentXpath,
					ParseRule.TYPE_CONTENT);
			contentRules.add(rule);
			return true;
		}

		return false;
	}
	
	private List<Path> getPathOfNode(Node dNode) {

		return null;
	}

	/**
	 * Looks at element children in order and recurses into the first one whose trimmed text
	 * matches either date pattern. Because text content includes descendants, the chain follows
	 * the date downward. It returns dNode itself when no child matches, which ends the recursion.
	 */
	private Node getDateNode(Node dNode) {
		NodeList children = dNode.getChildNodes();
		for (int j = 0; j < children.getLength(); j++) {
			Node node = children.item(j);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String text = node.getTextContent().trim();
				Matcher matcher = DATE_PATTERN.matcher(text);
				if (matcher.find()) {
					System.out.println(text);
					return getDateNode(node);
				}
				matcher = DATE_PATTERN2.matcher(text);
				if (matcher.find()) {
					System.out.println(text);
					return getDateNode(node);
				}
			} else {
				continue;
			}
		}
		return dNode;
	}
	
	/**
	 * Checks previous siblings from the nearest one outward and skips non-element nodes without
	 * counting them. The first element whose text matches a date pattern is appended to dNode, and
	 * the number of element siblings passed before it is returned. With no match, it returns the
	 * count of all element siblings scanned; a null node gives 0.
	 */
	private int getDateNode(Node node, List<Node> dNode)  {
		if (node == null) {
			return 0;
		}
		Node preNode = node.getPreviousSibling();
		int i = 0;
		while (preNode != null) {
			if (preNode.getNodeType() != Node.ELEMENT_NODE) {
				preNode = preNode.getPreviousSibling();
				continue;
			}
			String text = preNode.getTextContent().trim();
			Matcher matcher = DATE_PATTERN.matcher(text);
			if (matcher.find()) {
				System.out.println(text);
				dNode.add(preNode);
				return i;
			}
			matcher = DATE_PATTERN2.matcher(text);
			if (matcher.find()) {
				System.out.println(text);
				dNode.add(preNode);
				return i;
			}
			preNode = preNode.getPreviousSibling();
			i++;
		}
		return i;
	}

	/**
	 * Each rule records the sample page URL, which unitOfRule later uses to link the rule back to
	 * its LearnUnit.
	 */
	private ParseRule createRule(String url, List<Path> contentXpath, int type) {
		return new ParseRule(url, this.getCid(), type, contentXpath);
	}

	/**
	 * Builds per-block maps with the keys "path", "text", "len" and "url", the shape read by
	 * convertToColumnView and mayNotContentBlock. Only blocks flagged as content are kept. The
	 * content path is mayNotContentBlock's result with trailing listed tags removed. The title
	 * path is chosen from the document's title candidates.
	 */
	public static void learnRule(TextDocument doc, Node rnode, String url,
			String thdName, List<Path> titlePath, List<Path> contentPath,
			List<Path> blockpaths) {
		List<TextBlock> textBlocks = doc.getTextBlocks();
		List<Map<String, Object>> blockItems = new ArrayList<Map<String, Object>>();
		for (TextBlock tb : textBlocks) {
			if (tb.isContent()) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("path", new ArrayList<Path>(tb.getPaths()));
				item.put("text", tb.getText());
				item.put("len", tb.getText().length());
				item.put("url", url);
				blockItems.add(item);
			}
		}

		// 对于筛选出来的可能是正文的区域进行筛选，过滤掉"可以不要"的区域
		List<Path> result = new ArrayList<Path>();
		LOG.info("learn onexpath rule, finding may not content blocks, url -> "
				+ url);
		mayNotContentBlock(blockItems, rnode, thdName, result, blockpaths);

		// 过滤掉最后的黑名单标签
		while (result.size() > 3 && Constants.unExceptedEndTagName.contains(result.get(result.size() - 1).getTagName())) {
			// Removes one trailing step per pass while more than three steps remain and the last
			// tag is in Constants.unExceptedEndTagName; for example, five steps ending in two
			// listed tags are cut back to three.
			result.remove(result.size() - 1);
		}

		contentPath.addAll(result);

		// With several title candidates and a known content path, the candidate that shares the
		// longest prefix with the content path wins; otherwise the first candidate is used.
		List<List<Path>> titlePaths = doc.getTitlePaths();
		if (titlePaths != null) {
			if (contentPath.size() > 0 && titlePaths.size() > 1) {
				// 选出和正文最近的标签路径
				List<Map<String, Object>> blockList = new ArrayList<Map<String, Object>>();
				for (List<Path> path : titlePaths) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("path", path);
					item.put("url", url);
					blockList.add(item);
				}
				List<List<Path>> columnView = convertToColumnView(blockList);
				// 要删除的标题候选路径索引
				Set<Integer> rmIdx = new HashSet<Integer>();
				// Level i of the content path is compared with column i of the candidates.
				// Candidates whose step differs are added to rmIdx; null entries are candidates
				// shorter than this depth.
				for (int i = 0; i < contentPath.size(); i++) {
					Path path = contentPath.get(i);
					List<Path> plist = columnView.get(i);
					// 相同路径的候选项索引
					Set<Integer> idxlist = new HashSet<Integer>();
					for (int j = 0; j < plist.size(); j++) {
						if (rmIdx.contains(j))
							continue;
						Path path2 = plist.get(j);
						if (path2 == null)
							continue;
						if (path2.equals(path)) {
							idxlist.add(j);
						}
					}
					// Stop narrowing at the first depth where no remaining candidate matches, so
					// the candidates kept are those that matched every level before it.
					if (idxlist.size() <= 0) {
						break;
					}
					for (int j = 0; j < plist.size(); j++) {
						if (!idxlist.contains(j)) {
							rmIdx.add(j);
						}
					}
					// Stop as soon as only one candidate is left.
					if (plist.size() - rmIdx.size() == 1) {
						break;
					}
				}

				// Takes the first candidate not removed; if every candidate was removed, titlePath
				// stays empty.
				for (int i = 0; i < doc.getTitlePaths().size(); i++) {
					if (!rmIdx.contains(i)) {
						titlePath.addAll(doc.getTitlePaths().get(i));
						return;
					}
				}

			} else {
				titlePath.addAll(titlePaths.get(0));
			}
		}
	}

	private static Node searchAndGetLinks(Node node, List<Path> rule,
			List<String> links, List<String> linktexts, String url) {
		Node n = PageRuleParser.search(node,rule);
		if (n != null) {
			// FIXME 此处过滤的链接是否会有问题？
			XPathUtil.getLinksInNode(n, links, linktexts, true, url);
		}
		return n;
	}

	/**
	 * 该方法为正文学习的过滤算法, 过滤内容主要包括<br>
	 * 代码段落下的区块，该区块的特征是文本片段的平均长度过小，过滤时根据片段长度和节点占比来判断，对于包括链接很多的节点，
	 * 适当放宽标准（否则，可能会导致正文被过滤）<br>
	 * 
	 * 1. 相关文章<br>
	 * 
	 * @param blockItems
	 * @param rnode
	 *            根节点
	 * @param thdName
	 * @param resRule
	 * @return Set<Integer> 要删除的文本片段索引集合
	 */
	private static Set<Integer> mayNotContentBlock(
			List<Map<String, Object>> blockItems, Node rnode, String thdName,
			List<Path> resRule, List<Path> blockpaths) {

		// Every column has one entry per block, so an index into a column, rmIdxs, blockcnt or
		// blockItems always refers to the same block. Results come back through resRule, the
		// chosen content path, and blockpaths, the outer paths of other significant regions;
		// learnRule ignores the returned index set.
		String url = blockItems.isEmpty() ? null : (String) blockItems.get(0).get("url");
		LOG.info(thdName + " begin to get may not be content block. url-> "
				+ url);

		Set<Integer> rmIdxs = new HashSet<Integer>();
		if (blockItems.size() == 0) {
			LOG.info(thdName
					+ " find blockitems are empty when filting content blocks.");
			return rmIdxs;
		}
		// 将blocks按视图列方式保存
		List<List<Path>> columns = convertToColumnView(blockItems);
		// 统计片段长度
		List<Integer> blockcnt = new ArrayList<Integer>();
		// 所有片段的总长度
		int totallen = 0;
		for (Map<String, Object> block : blockItems) {
			int len = (Integer) block.get("len");
			totallen += len;
			blockcnt.add(len);
		}
		// 平均片段长度
		int avglen = blockcnt.size() == 0 ? 0 : totallen / blockcnt.size();

		// 处理每一列上的单个节点
		int level = 0;
		Node node = rnode;
		// 当前节点的父节点的可能标签个数
		int parentSinglepathCnt = 0;
		// 前一个标签的描述路径个数
		int prePathSize = 0;

		// Each column is one depth. A depth where all remaining blocks share one step simply
		// extends the rule. A depth where they split decides which branch holds the content.
		for (List<Path> column : columns) {
			Map<Path, List<Integer>> pathMap = new HashMap<Path, List<Integer>>();
			for (int idx = 0; idx < column.size(); idx++) {
				// Blocks removed at earlier depths are skipped, so later depths only group the
				// survivors.
				if(rmIdxs.contains(idx)) continue;
				Path path = column.get(idx);
				List<Integer> idxs = pathMap.get(path);
				if (idxs == null)
					idxs = new ArrayList<Integer>();
				idxs.add(idx);
				pathMap.put(path, idxs);
			}

			// 只有多个标签路径才考虑删除
			if (pathMap.size() > 1) {
				// 首先根据Demo选出的Rule定位出当前节点
				node = resRule.size() == 0 ? rnode : PageRuleParser.search(
						rnode, resRule);
				if (node == null)
					return rmIdxs;
				// 构造标签路径以及占比
				Set<Map.Entry<Path, List<Integer>>> entryset = pathMap.entrySet();
				boolean canfilte = false;
				Path maxPath = null;

				// 当前处理的URL包含的所有链接个数
				List<String> plinks = new ArrayList<String>();
				List<String> plinktexts = new ArrayList<String>();
				// All links under the current parent; later compared with the links found inside
				// the candidate paths.
				XPathUtil.getLinksInNode(node, plinks, plinktexts, true, url);
				int allLinkcnt = plinks.size();
				// 过滤标签下的相同路径下的片段数占比较大的节点
				List<Path> paths = new ArrayList<Path>();
				// 块内链接的个数
				int blockLinkcnt = 0;
				// 片段长度占比值
				float maxscore = 0f;

				for (Map.Entry<Path, List<Integer>> entry : entryset) {
					List<Integer> idxs = entry.getValue();
					Path path = entry.getKey();
					// A null key means those blocks' paths end above this depth, so the blocks are
					// dropped.
					if (path == null) {
						rmIdxs.addAll(idxs);
						continue;
					}

					List<String> links = new ArrayList<String>();
					List<String> linktexts = new ArrayList<String>();
					Node n = searchAndGetLinks(node, Arrays.asList(path), links, linktexts, url);
					int linktextlen = 0;
					for (String linktext : linktexts) {
						linktextlen += linktext.length();
					}
					blockLinkcnt += links.size();

					// 先过滤掉那些短小的片段
					for (Integer idx : idxs) {
						Integer blocklen = blockcnt.get(idx);
						// Short fragments are dropped first; for example, with avglen 100 a
						// 25-character block gives 0.25 < 0.5 and is under 30 characters, so it is
						// removed and its length subtracted from totallen.
						if ((float) blocklen / avglen < 0.5 && blocklen < 30
								&& !rmIdxs.contains(idx)) {
							rmIdxs.add(idx);
							totallen -= blocklen;
						}
					}
					// 相同路径的片段长度总和
					int samepathLen = 0;
					for (Integer idx : idxs) {
						if (!rmIdxs.contains(idx)) {
							samepathLen += blockcnt.get(idx);
						}
					}

					// Share of the remaining text under this path; for example, 600 of 1000 gives
					// 0.6, which is neither low nor dominant, so the path is recorded in paths as
					// significant.
					float score = (float) samepathLen / totallen;

					// 开始过滤
					// 1. 对于事先定义的“不期望标签”直接过滤掉
					boolean rmflag = filtePathBlock(path);
					if(rmflag) {
						canfilte = true;
					}
					// 2. 根据链接密度过滤
					else if (links.size() >= 10) {
						rmflag = filteNodeByLinkDensity(n, linktextlen,
								allLinkcnt, samepathLen, totallen);
						if(rmflag) {
							canfilte = true;
						}
					}

					// 更新当前父节点下，相同路径上所有片段总长度占比的最大值，根节点下的所有路径会经过该过滤条件
					if (!rmflag && score >= maxscore) {
						maxscore = score;
						maxPath = path;
					}

					// Paths holding under 10% of the text and under 300 characters have all their
					// blocks removed.
					if (score < 0.1 && samepathLen < 300) {
						for (Integer idx : idxs) {
							if (!rmIdxs.contains(idx)) {
								rmIdxs.add(idx);
								totallen -= blockcnt.get(idx);
							}
						}
						continue;
					} else if (score >= 0.8) {
						// 对于段落都比较大, 直接模仿的时候则可以从当前节点模仿
						canfilte = true;
					}
					else if (score >= 0.3 || samepathLen > 300) {
						paths.add(path);
					}
				}

				// 标签下的不同路径的个数增加
				int offset = paths.size() - prePathSize;
				// Extra allowed links grow with the number of new significant paths; for example,
				// 5 paths after 1 at the previous branch gives an offset of 4 and a limit of 32,
				// while an offset of 2 or less gives 8. The walk stops unless canfilte is set or a
				// further condition holds: the depth is at most 3 with more than 3 columns, or at
				// least that limit of links lies outside the candidate paths.
				int value = offset > 2 ? 8 * offset : 8;

				// 如果最多路径只占很小的一部分那么，就不再寻找正文
				if (canfilte
						|| !((level > 3 || columns.size() <= 3) && (allLinkcnt
								- blockLinkcnt < value))) {

					// 对非最大占比的路径下的片段执行删除，即保留正文区域的最大片段占比值的路径下的片段
					for (Map.Entry<Path, List<Integer>> entry : entryset) {
						// Blocks under every path other than the winner are removed; significant
						// losing paths are recorded as other regions.
						if (entry.getKey() != maxPath) {
							for (Integer idx : entry.getValue()) {
								if (!rmIdxs.contains(idx)) {
									rmIdxs.add(idx);
									totallen -= blockcnt.get(idx);
								}
							}
							if(paths.contains(entry.getKey())) {
								blockpaths.add(entry.getKey());
							}
						}
					}
					// 这里有可能是正文的区域节点，存入规则list
					if (maxPath == null)
						break;
					else {
						// No winner means every candidate was rejected, so the walk ends with the
						// rule built so far; otherwise the winning step extends it.
						resRule.add(maxPath);
					}
					// parentSinglepathCnt counts the single-path depths since the last branch and
					// is used below to record that chain.
					parentSinglepathCnt = 0;
					prePathSize = paths.size();
				} else
					break;
			} else if (pathMap.size() == 1) {
				Path path = pathMap.keySet().iterator().next();

				// 单个标签不再过滤判断，如果过滤符合条件则直接退出
				if (path == null || filtePathBlock(path)) {
					break;
				}
				// A null or listed single step ends the walk without being added.
				resRule.add(path);
				parentSinglepathCnt++;
			}
			level++;
		}

		LOG.info(thdName + " got content rule result => " + resRule);

		// 记录当前的可能的代码块最外层路径
		int rulesize = resRule.size();
		// Records the last step, plus the earlier steps of the single-path chain ending it; for
		// example, resRule [a,b,c,d] with a count of 3 adds d, c and b.
		if (resRule.size() > 0) {
			blockpaths.add(resRule.get(rulesize - 1));
			if (parentSinglepathCnt > 1) {
				int i = 2;
				while (parentSinglepathCnt > 1) {
					blockpaths.add(resRule.get(rulesize - i));
					parentSinglepathCnt--;
					i++;
				}
			}
		}

		return rmIdxs;
	}

	/**
	 * A path is never rejected when its blocks hold over 1500 characters. Otherwise it is rejected
	 * when its link text is longer than its block text and it holds at least a third of the
	 * remaining text; for example, 450 link characters over 400 block characters with 400 of 1000
	 * gives 1.125 and 0.4, so it is rejected.
	 */
	private static boolean filteNodeByLinkDensity(Node node, int linktextlen, int allLinkcnt, int samepathLen,
			int totallen) {
		
		// 判断交互密度时，若同路径下的片段的总长度过长，则肯定是正文区域
		if(samepathLen > 1500) return false;
		
		// 对于链接密度进行过滤, "编辑推荐" 或者 "相关" 文章, 但是一些有些相关阅读的链接内容文本长会被过滤
		return (double) linktextlen / samepathLen > 1.0
				&& (double) samepathLen / totallen >= 0.33;
	}

	/**
	 * A path is rejected when its class or id, lowercased, contains any entry of
	 * Constants.unExceptedIdAndClass. The entries themselves are not lowercased.
	 */
	private static boolean filtePathBlock(Path path) {
		boolean rmflag = false;
		for (int k = 0; k < Constants.unExceptedIdAndClass.size(); k++) {
			String string = Constants.unExceptedIdAndClass.get(k);
			String clazz = path.getClazz();
			String id = path.getId();
			if ((clazz != null && clazz.toLowerCase().contains(string))
					|| (id != null && id.toLowerCase().contains(string))) {
				rmflag = true;
				break;
			}
		}
		return rmflag;
	}

	/**
	 * 将正文可能节点的Path路径转换为图像视图方式
	 * 
	 * @param blockList
	 * @return List<List<Path>>
	 */
	private static List<List<Path>> convertToColumnView(
			List<Map<String, Object>> blockList) {
		// Turns the blocks' paths into columns, where column i holds each block's i-th step, or
		// null when that block's path is shorter. The loop also adds one final column that is all
		// null; for example, paths of length 2 and 3 give 4 columns. Each Path is changed in place
		// by removeItemIdFromPath, so the changes carry into the blocks and into any rule built
		// from them.
		List<List<Path>> columns = new ArrayList<List<Path>>();
		// 第一轮就返回空
		boolean flag = true;
		int i = 0;
		while (flag) {
			flag = false;
			Iterator<Map<String, Object>> iterator = blockList.iterator();
			List<Path> column = new ArrayList<Path>();
			while (iterator.hasNext()) {
				Map<String, Object> block = iterator.next();
				List<Path> paths = (List<Path>) block.get("path");
				if (i >= paths.size()) {
					column.add(null);
					continue;
				} else {
					Path path = paths.get(i);
					String url = (String) block.get("url");
					path = removeItemIdFromPath(path, url);
					column.add(path);
					flag = true;
				}
			}
			columns.add(column);
			i = i + 1;
		}
		return columns;
	}

	/**
	 * Removes page-specific parts of a step so that the same element on different pages compares
	 * equal.
	 */
	private static Path removeItemIdFromPath(Path path, String url) {
		// 去除xpath中的数字
		String id = path.getId();
		if (StringUtils.isNotEmpty(id)) {
			String numStr = getNumber(id);
			if (StringUtils.isNotEmpty(numStr)) {
				// && binds first: the id is removed when its longest digit run has at least 5
				// digits, or has more than 2 digits and appears in the URL; for example,
				// "post-12345" loses its id, and "item-123" does too on a URL containing 123.
				if (numStr.length() > 2 && url.contains(numStr) || numStr.length() >= 5) {
					path.setId(null);
				}
			}
		}
		String clazzs = path.getClazz();
		if (StringUtils.isNotEmpty(clazzs)) {
			String[] clazzArr = clazzs.trim().split(" ");
			StringBuilder newClazz = new StringBuilder();
			for (String clazz : clazzArr) {
				String numStr = getNumber(clazz);
				// The same digit test is applied to each space-separated class; for example,
				// "entry post-4567 clearfix" on a URL containing 4567 becomes "entry clearfix".
				if (!StringUtils.isNotEmpty(numStr) || ((numStr.length() <= 2 || !url.contains(numStr)) && numStr.length() < 5)) {
					newClazz.append(clazz).append(" ");
				}
			}
			path.setClazz(newClazz.toString().trim());
		}
		return path;
	}

	/**
	 * Keeps units that have a non-empty title in the raw document, a link level above the given
	 * one, and are not test units; the clean flag does not apply here.
	 */
	public List<LearnUnit> getUnitsByLevel(List<LearnUnit> units, int level) {
		List<LearnUnit> result = new ArrayList<LearnUnit>();
		for (LearnUnit unit : units) {
			if (!StringUtils.isEmpty(unit.getTextDoc().getTitle())
					&& unit.getLinkLevel() > level && !unit.getIsTest()) {
				result.add(unit);
			}
		}
		return result;
	}

	/**
	 * Returns true only when a title rule was learned and TitleRuleMap accepted it; an exception
	 * is logged and the method returns false.
	 */
	public boolean learnTitleRmRule(List<LearnUnit> units) {
		try {
			TitleRule rule = TitleRuleLearner.learnTitleRule(units, this.getCid(), thdName);
			if (rule != null) {
				LOG.info(thdName + " learned common title rule -> " + rule);
			} else {
				LOG.warn(thdName + " learn titleRm rule failed.");
				return false;
			}
			if (TitleRuleMap.addTitleRule(this.cid, rule)) {
				LOG.info(thdName + " saved common title rule to database successfully.");
				return true;
			} else {
				LOG.info(thdName + " saved common title rule failed.");
				return false;
			}
		} catch (Exception e) {
			LOG.warn(this.getThdName() + " exception, ", e);
		}
		return false;
	}


	/**
	 * Date, breadcrumb and title rules are merged by mergeTitleXPathRule, and content rules by
	 * mergeContentXPathRule. Each group becomes one stored rule whose priority is the group's page
	 * count, with status 0, the clean flag and the first unit's URL. Each group must therefore
	 * hold at least one unit.
	 */
	private boolean mergeXPath(List<LearnUnit> units) {

		/**
		 * 规则合并 select * /html[1]/body[1]//*[@class="acticle-textic"] childtitle
		 * select * /html[1]/body[1]//*[@id="contorl"] build chile title select
		 * father title -> leafParent
		 * 
		 * merge to content rules: if contains content rules ->
		 * choose leaf content -> write to database else ->
		 * 
		 */

		// date规则存储
		List<RuleGroup> druleGroups = mergeTitleXPathRule(dateRules, units);
		LOG.info(this.getThdName() + " got date rule -> " + druleGroups);
		List<ParseRule> rules = new ArrayList<ParseRule>();
		if (druleGroups != null && druleGroups.size() > 0) {
			for (RuleGroup group : druleGroups) {
				List<Path> paths = group.getRuleMegred();
				ParseRule rule = new ParseRule();
				rule.setCid(this.getCid());
				rule.setPriv(group.getCount());
				rule.setRule(paths);
				rule.setStatus(0);
				// 取一个样例代表URL
				LearnUnit u = group.getUnits().get(0);
				rule.setUrl(u.getUrl());
				rule.setClean(clean ? 1 : 0);
				rule.setType(ParseRule.TYPE_DATE);
				rules.add(rule);
			}
		}
		if (rules.size() > 0) {
			ParseRuleMap.addDateRules(this.getCid(), rules);
		}

		// bread规则存储
		rules.clear();
		List<RuleGroup> bruleGroups = mergeTitleXPathRule(breadRules, units);
		LOG.info(this.getThdName() + " got bread rule -> " + bruleGroups);

		rules = new ArrayList<ParseRule>(this.contentRules.size());
		if (bruleGroups != null && bruleGroups.size() > 0) {
			for (RuleGroup group : bruleGroups) {
				List<Path> paths = group.getRuleMegred();
				ParseRule rule = new ParseRule();
				rule.setCid(this.getCid());
				rule.setPriv(group.getCount());
				rule.setRule(paths);
				rule.setStatus(0);
				// 取一个样例代表URL
				LearnUnit u = group.getUnits().get(0);
				rule.setUrl(u.getUrl());
				rule.setClean(clean ? 1 : 0);
				rule.setType(ParseRule.TYPE_BREAD);
				rules.add(rule);
			}
		}
		if (rules.size() > 0) {
			ParseRuleMap.addBreadRules(this.getCid(), rules);
		}

		// title规则存储
		rules.clear();
		List<RuleGroup> truleGroups = mergeTitleXPathRule(titleRules, units);
		LOG.info(this.getThdName() + " got title rule -> " + truleGroups);

		rules = new ArrayList<ParseRule>(this.contentRules.size());
		if (truleGroups != null && truleGroups.size() > 0) {
			for (RuleGroup group : truleGroups) {
				List<Path> paths = group.getRuleMegred();
				ParseRule rule = new ParseRule();
				rule.setCid(this.getCid());
				rule.setPriv(group.getCount());
				rule.setRule(paths);
				rule.setStatus(0);
				// 取一个样例代表URL
				LearnUnit u = group.getUnits().get(0);
				rule.setUrl(u.getUrl());
				rule.setClean(clean ? 1 : 0);
				rule.setType(ParseRule.TYPE_TITLE);
				rules.add(rule);
			}
		}
		if (rules.size() > 0) {
			ParseRuleMap.addTitleRules(this.getCid(), rules);
		}

		// content规则存储
		rules.clear();
		List<RuleGroup> cruleGroups = mergeContentXPathRule(contentRules, units);
		LOG.info(this.getThdName() + " got content rule -> " + cruleGroups);

		if (cruleGroups != null && cruleGroups.size() > 0) {
			for (RuleGroup group : cruleGroups) {
				List<Path> paths = group.getRuleMegred();
				ParseRule rule = new ParseRule();
				rule.setCid(this.getCid());
				rule.setPriv(group.getCount());
				rule.setRule(paths);

				// 取一个样例代表URL
				LearnUnit u = group.getUnits().get(0);

				rule.setUrl(u.getUrl());

				rule.setStatus(0);
				rule.setClean(clean ? 1 : 0);
				rule.setType(ParseRule.TYPE_CONTENT);
				rules.add(rule);
			}
		}

		if (rules.size() > 0) {
			LOG.info(this.getCid() + " saved title and content rule to database...");
			ParseRuleMap.addContentRules(this.getCid(), rules);
		}

		if (clean) {
			// Only reached when clean is true, so the site's clean tag is set to 1.
			boolean res = WebsiteMap.INSTANCE.updateCleanTag(clean ? 1 : 0, this.getCid());
			LOG.info(this.getCid()
					+ " learned page doc need to be clean, updated website's clean tag."
					+ "update res=" + res);
		}

		return true;
	}

	/**
	 * 将所有的正文规则根据段落个数进行排序，将像节点合并，过滤掉和contentRule规则相关度较小的内容
	 * 
	 * @param rules
	 * @return List<RuleGroup>
	 */
	private List<RuleGroup> mergeContentXPathRule(List<ParseRule> rules, List<LearnUnit> units) {

		// Returns null when there are no rules, unlike mergeTitleXPathRule, which returns an empty
		// list.
		if (rules.size() == 0)
			return null;

		List<RuleGroup> all = groupRules(rules, units);
		// 规则合并
		List<RuleGroup> groups = new ArrayList<RuleGroup>();
		// Footer groups are dropped after merging; if that leaves nothing, all groups, footers
		// included, are returned as merged.
		for (RuleGroup group : all) {
			group.megreRule();
			if (!group.isFooter()) {
				groups.add(group);
			}
		}

		if (groups.size() > 0) {
			// 对列表进行排序，从内容段落数最多的开始
			Collections.sort(groups, RuleGroup.GROUP_COMPARATOR);
			// 开始进行过滤操作
			RuleGroup pre = null;
			// preIdx follows pre so that a pre folded into a later group can be marked for removal
			// by its index.
			int preIdx = -1;
			
			List<Integer> idx2Rm = new ArrayList<Integer>();
			for (int i = 0; i < groups.size(); i++) {
				RuleGroup cur = groups.get(i);
				List<Path> childPath = new ArrayList<Path>();
				// When cur is a parent of the group kept before it, one of the two is folded into
				// the other. A shallow cur, level 4 or less, is always folded into pre and
				// dropped.
				if (pre != null && cur.isParentOf(pre, childPath)) {
					// 过滤掉每个节点下的子节点的占比大于一定值的，页面一半的数据下面才会有子节点
					// TODO 这里可以不需要对具体匹配的页面的区域比例，可以只考虑到层次，或许会更准确
					int level = cur.getPathLevel();
					if (level <= 4) {
						// 同时可以merge到子节点中，这样做的好处是，对于讨论区或者列表区，能够将不一致路径的情况剔除
						pre.megre(cur);
						idx2Rm.add(i);
					} else {
						// 如果当前区域规则在其他文档下的规则区域
						if (!checkAndFilteRule(cur, pre, groups)) {
							// Otherwise checkAndFilteRule decides: false keeps the parent cur,
							// takes in pre, and makes cur the new pre; true folds cur into pre.
							cur.megre(pre);
							idx2Rm.add(preIdx);
							pre = cur;
							preIdx = i;
						} else {
							pre.megre(cur);
							idx2Rm.add(i);
						}
					}
				} else {
					// Groups not related to the previous kept group are kept and become the new
					// pre.
					pre = cur;
					preIdx = i;
				}
			}

			List<RuleGroup> result = new ArrayList<RuleGroup>();
			for (int i = 0; i < groups.size(); i++) {
				if(!idx2Rm.contains(i)) {
					result.add(groups.get(i));
				}
			}
			return result;
		} else {
			LOG.info(this.getThdName() + " get none content rules, all rules -> " + all.toString());
		}
		return all;
	}
	
	/**
	 * 判断当前节点和上一个节点的关系是否为对比节点
	 * 
	 * @param cur
	 * @param groups
	 * @return boolean
	 */
	private boolean isCommContentRule(RuleGroup cur, List<RuleGroup> groups) {
		if (groups == null || groups.size() <= 1) {
			return false;
		}
		List<LearnUnit> list = new ArrayList<LearnUnit>();
		for (int i = 0; i < groups.size(); i++) {
			RuleGroup g = groups.get(i);
			list.addAll(g.getUnits());
		}
		Map<String, Integer> map = new HashMap<String, Integer>();
		int nullCnt = 0;
		for (LearnUnit unit : list) {
			DocumentFragment doc = (DocumentFragment) unit.getDoc();
			Node node = PageRuleParser.search(doc, cur.getRuleMegred());
			if (node != null) {
				String text = XPathUtil.getNodeText(node).trim();
				Integer cnt = map.get(text);
				cnt = (cnt == null ? 1 : cnt + 1);
				map.put(text, cnt);
			} else {
				nullCnt ++;
			}
		}
		if(map.size() == list.size() || map.size()/list.size() > 0.2) {
			return false;
		}
		return true;
	}

	/**
	 * 根据上一个节点过滤当前节点, 主要过滤评论节点的规则，过滤上一个节点相似的节点
	 * 
	 * @param cur
	 * @param pre
	 * @return
	 */
	private boolean checkAndFilteRule(RuleGroup cur, RuleGroup pre, List<RuleGroup> groups) {
		// Returns false as soon as pre's rule fails to resolve on any of cur's pages, or when a
		// condition holds: on one page pre's text is under a fifth of cur's, and on pre's first
		// page cur's text is under 40% of pre's text, or pre's text is at least 80% of cur's, or
		// pre's text is empty. For example, 100 against 1000 on cur's page and 3000 for pre on its
		// own page gives 0.1 and 0.33, so the result is false. Otherwise it returns true; an
		// exception on a page is printed and that page is skipped.
		boolean parseResult = true;
		List<LearnUnit> allPreUnits = new ArrayList<LearnUnit>();
		for (LearnUnit unit : cur.getUnits()) {
			try {
				
				DocumentFragment doc = (DocumentFragment) unit.getDoc();
				
				String text1 = null;
				Node node1 = PageRuleParser.search(doc, pre.getRuleMegred());
				if (node1 == null) {
					return false;
				}
				if(node1 != null) {
					text1 = XPathUtil.getNodeText(node1);
				}
				String text2 = null;
				Node node2 = PageRuleParser.search(doc, cur.getRuleMegred());
				if(node2 != null) {
					text2 = XPathUtil.getNodeText(node2);
					
					LearnUnit u = pre.getUnits().get(0);
					
					doc = (DocumentFragment) u.getDoc();
					
					Node pNode1 = PageRuleParser.search(doc, pre.getRuleMegred());
					Node pNode2 = PageRuleParser.search(doc, cur.getRuleMegred());
					
					String pText1 = XPathUtil.getNodeText(pNode1);
					String pText2 = XPathUtil.getNodeText(pNode2);
					
					// TODO 做过滤规则
					if((float)text1.length()/text2.length() < 0.2 && ((float)text2.length()/pText1.length() < 0.4 ||
						(float)pText1.length()/pText2.length() >= 0.8 || StringUtils.isEmpty(pText1))) {
						return false;
					}
				}
				
				if (StringUtils.isEmpty(text2) && StringUtils.isEmpty(text1)) {
					
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		

		return parseResult;
	}

	/**
	 * 将规则按照id和class整理分类
	 * 
	 * @param ruleList
	 * @return List<RuleGroup>
	 */
	private List<RuleGroup> groupRules(List<ParseRule> ruleList, List<LearnUnit> units) {
		// 对列表先进行排序
		Collections.sort(ruleList, ParseRule.RULE_COMPARATOR_WITH_ID_AND_CLASS);

		// ruleList is sorted in place, so neighbours that compare equal by id and class end up in
		// one group. The list must not be empty.
		List<RuleGroup> groups = new ArrayList<RuleGroup>();
		ParseRule preRule = ruleList.get(0);
		RuleGroup group = new RuleGroup();
		for (int i = 0; i < ruleList.size(); i++) {
			ParseRule rule = ruleList.get(i);
			if (ParseRule.RULE_COMPARATOR_WITH_ID_AND_CLASS.compare(preRule,
					rule) != 0) {
				groups.add(group);
				group = new RuleGroup();
			}
			// A unit is attached only when it can be found; a rule with no matching unit still
			// joins the group.
			if (units != null) {
				LearnUnit unit = unitOfRule(rule, units, i);
				if (unit != null) {
					group.addUnit(unit);
				}
			}
			group.add(rule);
			preRule = rule;
		}

		if (group.size() > 0) {
			groups.add(group);
		}
		return groups;
	}

	/**
	 * Matches by URL; a rule without a URL falls back to the unit at the same position i, which is
	 * its index in the sorted rule list. Returns null when no URL matches.
	 */
	private LearnUnit unitOfRule(ParseRule rule, List<LearnUnit> units, int i) {
		String url = rule.getUrl();
		if (url == null) {
			return units.get(i);
		}
		for (LearnUnit unit : units) {
			if (url.equals(unit.getUrl())) {
				return unit;
			}
		}
		return null;
	}

	/**
	 * Groups and merges the rules, then gives each non-footer group a weight equal to its page
	 * count divided by the total over non-footer groups; for example, counts 6, 3 and 1 give 0.6,
	 * 0.3 and 0.1. Footer groups keep their weight and are still returned. An empty input gives an
	 * empty list.
	 */
	public List<RuleGroup> mergeTitleXPathRule(List<ParseRule> ruleList,
			List<LearnUnit> units) {
		if (ruleList.size() == 0) {
			return new ArrayList<RuleGroup>();
		}

		List<RuleGroup> groups = groupRules(ruleList, units);

		for (RuleGroup group : groups) {
			group.megreRule();
		}

		int count = groups.size();
		int[] num = new int[count];
		int totalCount = 0;
		for (int i = 0; i < count; i++) {
			RuleGroup group = groups.get(i);
			if (group.isFooter())
				continue;
			num[i] = group.getCount();
			totalCount += num[i];
		}

		// 最终的规则选择根据规则集合中的片段占比，选择最大的那个
		for (int i = 0; i < count; i++) {
			RuleGroup group = groups.get(i);
			if (group.isFooter())
				continue;
			float weight = (float) num[i] / totalCount;
			group.setWeight(weight);
		}

		for (int i = 0; i < groups.size(); i++) {
			LOG.debug(getThdName() + " pagecount=" + groups.get(i).getCount()
					+ ", rule=" + groups.get(i).getRuleMegred());
		}
		return groups;
	}

	/**
	 * Returns the longest run of ASCII digits, or null for an empty or null string or one with no
	 * digits; on ties the earliest run wins because the comparison is strict. For example,
	 * "a12b345c67" gives "345".
	 */
	public static String getNumber(String string) {
		if(StringUtils.isEmpty(string)) return null;
		List<String> list = new ArrayList<String>();
		StringBuilder numStr = null;
		char[] charArr = string.toCharArray();
		numStr = new StringBuilder();
		for (char ch : charArr) {
			if(ch >= '0' && ch <= '9') {
				numStr.append(ch);
			} else if(numStr.length() > 0) {
				list.add(numStr.toString());
				numStr = new StringBuilder();
			}
		}
		if (numStr.length() > 0) {
			list.add(numStr.toString());
		}
		// 返回最长的数字串
		
		int maxLen = 0;
		int idx = 0;
		for (int i = 0; i < list.size(); i++) {
			int len = list.get(i).length();
			if(len > maxLen) {
				maxLen = len;
				idx = i;
			}
		}
		return list.size() == 0 ? null : list.get(idx);
	}

	public String getThdName() {
		return thdName;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	/**
	 * Must be set before learnXpath; it selects which documents learnOneXpath reads and is written
	 * into every stored rule.
	 */
	public void setClean(boolean clean) {
		this.clean = clean;
	}

	public boolean needClean() {
		return clean;
	}
}
