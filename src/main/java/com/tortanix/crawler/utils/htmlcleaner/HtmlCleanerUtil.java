/*
 * Reads and edits pages parsed by HtmlCleaner. It offers XPath lookups that return a node, a node
 * list, an attribute or text value, or a node's direct text, plus link extraction and tag removal.
 * A recursive walk turns a tree into SelfNode records with positional XPaths, and
 * getXpathByContent then searches that list by text. On an invalid or unmatched XPath, the lookups
 * return null, an empty list or a caller-supplied default instead of throwing.
 */
package com.tortanix.crawler.utils.htmlcleaner;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.htmlcleaner.BaseToken;
import org.htmlcleaner.CommentNode;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.EndTagToken;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

/**
 * HtmlCleaner相关处理的工具类
 * 
 *
 */
public class HtmlCleanerUtil {
	
	/**
	 * Used only to log XPath lookups that match nothing.
	 */
	private static final Log LOG = LogFactory.getLog(HtmlCleanerUtil.class);
	
	public static void getAllNodePathByTagNode(TagNode node, int level){
		// Prints the element tree under node depth-first, one line per element: level tabs, the
		// tag name, then its attributes as JSON. Non-element children are skipped and not
		// descended into. Start with level 0 for an unindented first row.
		if(node == null){
			return;
		}
		
		List<BaseToken> subNodes = node.getAllChildren();
		if(subNodes.size() == 0){
			return;
		}
		
		TagNode temp;
		
		for(BaseToken token : subNodes){
			if(!(token instanceof TagNode)){
				continue;
			}
			temp = (TagNode) token;
		
			StringBuffer printStr = new StringBuffer();
			for(int i = 0; i < level; i++){
				printStr.append("\t");
			}
			printStr.append(temp.getName());
			printStr.append(JsonUtils.toJSONString(temp.getAttributes()));
			
			System.out.println(printStr);
			HtmlCleanerUtil.getAllNodePathByTagNode(temp, level+1);
		}
	}
	
	/**
	 * 根据xpath来获取相应的节点
	 * @param node
	 * @param xpath
	 * @return
	 */
	public static TagNode getNodeByXpath(TagNode node, String xpath){
		// Returns the first match, or null when the expression cannot be evaluated or matches
		// nothing. The result is cast to TagNode, so xpath must select elements.
		Object[] objs = null;
        try {
            objs = node.evaluateXPath(xpath);
        } catch (XPatherException e) {
            e.printStackTrace();
            return null;
        }
        
        if(objs.length == 0){
        	LOG.info(xpath + " not get node will return null");
        	return null;
        }
        
        return (TagNode)objs[0];
	}

    /**
     * Same lookup as getNodeByXpath but returns every match. On an error or no match it returns an
     * empty list, never null.
     */
    public static List<TagNode> getNodesByXpath(TagNode node, String xpath){
        Object[] objs = null;
        List<TagNode> nodes = new ArrayList<TagNode>();
        try {
            objs = node.evaluateXPath(xpath);
        } catch (XPatherException e) {
            e.printStackTrace();
            return nodes;
        }

        if(objs.length == 0){
            LOG.info(xpath + " not get node will return null");
            return nodes;
        }

        for(Object o : objs){
            nodes.add((TagNode)o);
        }


        return nodes;
    }
	
	/**
	 * An attrName of "text", in any case, returns the trimmed text of the first match; any other
	 * name returns that trimmed attribute. defaultValue is returned as given when evaluation
	 * fails, nothing matches, or the attribute is absent. An attribute that is present but blank
	 * yields an empty string, not the default.
	 */
	public static String getValueByXpath(TagNode node, String xpath, String defaultValue, String attrName){
		Object[] objs = null;
        try {
            objs = node.evaluateXPath(xpath);
        } catch (XPatherException e) {
            e.printStackTrace();
            return defaultValue;
        }
        
        if(objs.length == 0){
        	return defaultValue;
        }
        
        TagNode tag = null;

        tag = (TagNode)objs[0];
        
        //如果是获取文本内容，返回
        if("text".equalsIgnoreCase(attrName)){
            return tag.getText().toString().trim();
        }else{
            String value = tag.getAttributeByName(attrName);
            if(value == null){
                return defaultValue;
            }
            return value.trim();
        }
	}
	
	/**
	 * Joins the direct text children of the first match, dropping whitespace-only pieces and
	 * keeping the others untrimmed; text inside child elements is left out. For example,
	 * <p>a<b>x</b> c</p> gives "a c". When nothing matches it returns defaultValue, but a match
	 * with no direct text returns an empty string.
	 */
	public static String getContentByXpath(TagNode node, String xpath, String defaultValue, String attrName){
		Object[] objs = null;
        try {
            objs = node.evaluateXPath(xpath);
        } catch (XPatherException e) {
            e.printStackTrace();
            return defaultValue;
        }
        
        if(objs.length == 0){
        	return defaultValue;
        }
        
        TagNode tagNode = null;

        tagNode = (TagNode)objs[0];
        
        List<BaseToken> tags = tagNode.getAllChildren();
		StringBuffer sb = new StringBuffer();
		for(BaseToken tag : tags){
			if(tag instanceof ContentNode){
				if(((ContentNode)tag).getContent().trim().length() == 0){
					continue;
				}
				sb.append(((ContentNode)tag).getContent());
			}
		}
        return sb.toString();
	}
	
	/**
	 * Returns each non-blank href exactly as written in the page, relative ones and duplicates
	 * included. An XPath failure ends the scan and returns what was collected so far.
	 */
	public static List<String> getAllHref(String url, String html){
		
		HtmlCleaner cleaner = new HtmlCleaner();
		
		TagNode root = cleaner.clean(html);
		TagNode anchor;
		Object[] objs;
		List<String> rs = new ArrayList<String>();
		String tmpUrl = "";
		
		try {
			objs = root.evaluateXPath("//a");
			for(Object o : objs){
				anchor = (TagNode)o;
				tmpUrl = anchor.getAttributeByName("href");
				if(tmpUrl == null || tmpUrl.trim().length() == 0){
					continue;
				}
				rs.add(tmpUrl);
			}
		} catch (XPatherException e) {
			e.printStackTrace();
		}		
		return rs;
	}
	
	public static void removeByTag(TagNode root, String tagType){
		try {
			// tagType is an XPath expression such as //script. Each match is detached from its
			// parent in place, so the caller's tree is changed.
			Object[] scripts = root.evaluateXPath(tagType);
			System.out.println("scripts size is " + scripts.length);

			for (Object obj : scripts) {
				((TagNode) obj).removeFromTree();
			}
		} catch (XPatherException e) {
			e.printStackTrace();
		}
	}
	
	public static void getMaxLengthXpath(List<SelfNode> allNodes){
		
	}
	
	public static void getMaxCommonXpath(List<SelfNode> allNodes){
		
	}
	
	/**
	 * Uses the same rule as getContentByXpath: only direct ContentNode children, whitespace-only
	 * ones skipped, others kept untrimmed. A node with no such text yields an empty string.
	 */
	public static String getContentByTagNode(TagNode tagNode){
		List<BaseToken> tags = tagNode.getAllChildren();
		StringBuffer sb = new StringBuffer();
		for(BaseToken tag : tags){
			if(tag instanceof ContentNode){
				if(((ContentNode)tag).getContent().trim().length() == 0){
					continue;
				}
				sb.append(((ContentNode)tag).getContent());
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * 根据内容匹配相应的xpath
	 * @param allNodes
	 * @param content
	 */
	public static void getXpathByContent(List<SelfNode> allNodes, String content){
		
		// Prints the XPath of every node whose content contains the text; nothing is returned.
		// Null or blank contents are skipped. An empty search string matches every remaining node,
		// since indexOf of an empty string is 0.
		int size = allNodes.size();
		
		SelfNode temp;
		
		for(int i = 0; i < size; i++){
			temp = allNodes.get(i);
			if(temp.getContent() == null || temp.getContent().trim().length() == 0){
				continue;
			}
			// A node matches when its content equals the text, or contains it anywhere.
			if(temp.getContent().equals(content) || temp.getContent().indexOf(content) >= 0){
				System.out.println(content + " xpath is :" + temp.getXpath());
			}
			
		}
	}
	
	/**
	 * 递归获取node下所有子标签, 记录每个标签的xpath、内容、class和id
	 * 
	 * @param node
	 * @param allNodes 收集到的所有节点
	 */
	public static void getAllNodeXpath(SelfNode node, List<SelfNode> allNodes){
		// Pre-order depth-first walk: each element is appended to allNodes before its own
		// children, so the list follows page order. The node passed in is not added, so callers
		// seed it themselves. The node must have its TagNode set.
		if(node == null){
			return;
		}
		
		List<BaseToken> subNodes = node.getTagNode().getAllChildren();
		if(subNodes.size() == 0){
			return;
		}
		
		// Counts are kept per parent, so indexes restart at 1 under each node. For children div,
		// p, div under /html/body this gives /html/body/div[1], /html/body/p[1] and
		// /html/body/div[2].
		Map<String, Integer> tagNum = new HashMap<String, Integer>();
		
		for(BaseToken token : subNodes){
            System.out.println("baseToken:" + token.getRow());
			// Text, end-tag and comment tokens are printed for inspection, then skipped. They get
			// no SelfNode and do not advance any index.
			if(!(token instanceof TagNode)){
                System.out.println("has filter!class is " + token.getClass().getName());
                if(token instanceof ContentNode){
                    System.out.println("content:" + ((ContentNode)token).getContent());
                }
                if(token instanceof EndTagToken){
                    System.out.println("endtagtoken:" + ((EndTagToken)token).getName());
                }
                if(token instanceof CommentNode){
                    System.out.println("comment:" + ((CommentNode)token).getCommentedContent());
                }
				continue;
			}
			TagNode temp = (TagNode) token;
		
			if(tagNum.get(temp.getName()) == null){
				tagNum.put(temp.getName(), 1);
			}else{
				tagNum.put(temp.getName(), tagNum.get(temp.getName()) + 1);
			}
			
			SelfNode selfNode = new SelfNode();
			selfNode.setTagNode(temp);
			selfNode.setXpath(node.getXpath() + "/" + temp.getName() + "[" + tagNum.get(temp.getName()) + "]");
			// Content is only the element's own direct text. class and id are null when the
			// attribute is missing.
			selfNode.setContent(HtmlCleanerUtil.getContentByTagNode(temp));
			selfNode.setClassStr(temp.getAttributeByName("class"));
			selfNode.setId(temp.getAttributeByName("id"));
			allNodes.add(selfNode);
			HtmlCleanerUtil.getAllNodeXpath(selfNode, allNodes);
		}
	}
	
	/**
	 * 在指定节点tagNode下面,获取所有的子节点
	 * 并将所有子节点的内容打印出来
	 * @param tagNode
	 */
	public static void getChilds(TagNode tagNode){
		// Prints one line per direct child with its column, row and class, then type-specific
		// detail. It does not recurse into children.
		System.out.println("-----------child----------------");
		List<BaseToken> nodes = tagNode.getAllChildren();
		
		for(BaseToken nodet : nodes){
			System.out.println(nodet.getCol() + ":" + nodet.getRow() + ":" + nodet.getClass());
			
			if(nodet instanceof ContentNode){
				System.out.println("content:" + ((ContentNode)nodet).getContent());
			}
			if(nodet instanceof EndTagToken){
				System.out.println("endtagtoken:" + ((EndTagToken)nodet).getName());
			}
			
			if(nodet instanceof CommentNode){
				System.out.println("comment:" + ((CommentNode)nodet).getCommentedContent());
			}
			
			if(nodet instanceof TagNode){
				System.out.println("TagNode:" + ((TagNode)nodet).getAttributeByName("id") + ":" + ((TagNode)nodet).getAttributeByName("class"));
			}

            if(nodet instanceof  CommentNode){
                System.out.println("comment:" + ((CommentNode)nodet).getCommentedContent());
            }
		}
		
		
	}
	
	public static void main(String[] args) {
		String url = "http://news.cnblogs.com/";
		
		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		
		List<String> exceptStr = new ArrayList<String>();
		exceptStr.add("rss");
		exceptStr.add("search");
	}
}
