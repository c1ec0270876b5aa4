/*
 * Parses an HTML string with jsoup and reduces its element structure to a fingerprint. For every
 * leaf element under body it builds a tag path up to body, adding the id and class values of the
 * ancestors. Each path is hashed with MD5 and appended to txt with a trailing comma. compile fills
 * txt and must run before getTxt returns anything other than null. cosineCompare then scores two
 * such fingerprints as sets of hashes and returns a percentage. A leaf is dropped when ignoreNodes
 * names any node on its path, or when its id or class, or an ancestor's, is in the ignore sets.
 */
package com.tortanix.parse.utils;

import com.tortanix.parse.learn.RuleLearner;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Cosine {
		
	/**
	 * The compile overloads that take no arrays use this single set for both the id and the class
	 * ignore lists.
	 */
	private static final Set<String> DEFAULT_IGNORE_TAGS = new HashSet<String>(Arrays.asList("comment"));
	/**
	 * A leaf whose path up to body passes through any of these elements contributes nothing to
	 * txt.
	 */
	private static final Set<String> DEFAULT_IGNORE_NODES = new HashSet<String>(Arrays.asList("p","img","option"));
	
	private String txt;
	private String url;
	
	private Set<String> ignoreNodes;
	private Document doc;
	private Element body;
	
	public Cosine(String html,String url) {
		this(html, url, DEFAULT_IGNORE_NODES);
	}
	public Cosine(String html,String url, Set<String> ignoreNodes) {
		if(ignoreNodes != null)
			this.ignoreNodes = ignoreNodes;
		else
			this.ignoreNodes = DEFAULT_IGNORE_NODES;
		this.url = url;
		doc = Jsoup.parse(html, "UTF-8");
		body = doc.body();
		// Falls back to the document root so that compile still has an element to walk.
		if(body == null)
			body = doc;
	}
	
	public Cosine compile(String[] ignoreIdTagArr,String[] ignoreClsTagArr) {
		Set<String> ignoreIdTags = new HashSet<String>(Arrays.asList(ignoreIdTagArr));
		Set<String> ignoreClsTags = new HashSet<String>(Arrays.asList(ignoreClsTagArr));
		return compile(ignoreIdTags, ignoreClsTags,true,true);
	}
	
	public Cosine compile(boolean appendId,boolean appendClass) {
		return compile(DEFAULT_IGNORE_TAGS,DEFAULT_IGNORE_TAGS,appendId,appendClass);
	}

	public Cosine compile() {
		return compile(DEFAULT_IGNORE_TAGS,DEFAULT_IGNORE_TAGS,true,true);
	}

	public Cosine compile(String[] ignoreIdTagArr,String[] ignoreClsTagArr,boolean appendId,boolean appendClass) {
		Set<String> ignoreIdTags = new HashSet<String>(Arrays.asList(ignoreIdTagArr));
		Set<String> ignoreClsTags = new HashSet<String>(Arrays.asList(ignoreClsTagArr));
		return compile(ignoreIdTags, ignoreClsTags,appendId,appendClass);
	}
		
	public Cosine compile(Set<String> ignoreIdTags,Set<String> ignoreClsTags,boolean appendId,boolean appendClass) {
		// Reset so that a repeated compile replaces the earlier fingerprint instead of appending
		// to it.
		txt = "";
		if(body != null)
			eachNode(body,ignoreIdTags,ignoreClsTags,appendId,appendClass);
		return this;
	}
	/**
	 * Walks from the leaf up through its parents until body. Names are prepended, so the leaf
	 * comes last, and only ancestors carry their id and class. For example, an li inside <ul
	 * class="list"> inside <div id="main"> gives "div[main]-ul[list]-li". An empty string is
	 * returned when the walk hits an ignored node, id or class, so no hash or comma is added. A
	 * body with no child elements hashes the empty path.
	 */
	public String getPath(Element el,Set<String> ignoreIdTags,Set<String> ignoreClsTags,boolean appendId,boolean appendClass) {
		String path = "";
		String nodeName = el.nodeName().toLowerCase();
		while (true) {
			if(el == null
					|| "body".equals(nodeName)
					)
				break;
			// Checked before the id and class tests, so an ignored element name rejects the leaf
			// whatever its attributes.
			if(ignoreNodes.contains(nodeName))
				return "";
			String idstr = "",clsstr = "";
			String id = el.attr("id");
			String cls = el.attr("class");
			// id attr
			if(!"".equals(id)) {
				// skip id 
				if(isIgnoreId(id, ignoreIdTags)) {  
					return "";
				} else if(appendId && isValid(id)) {
					idstr = "["+id+"]";
				}
			}
			if(!"".equals(cls)) {
				// skip cls
				if(isIgnoreCls(cls, ignoreClsTags)) {  
					return "";
				} else if(appendClass && isValid(cls)) {
					clsstr = "["+cls+"]";
				}
			}
			// format node
			if("strong".equals(nodeName) 
					|| "em".equals(nodeName) 
					|| "fieldset".equals(nodeName)
					) {
			} else {
				// The first kept element starts the path with its bare name, which is why the
				// leaf's own id and class never appear in it.
				if(!"".equals(path)) {
					path = nodeName+idstr+clsstr+"-"+path;
				} else {
					path = nodeName;
				}
			}
			
			el = el.parent();
			nodeName = el.nodeName().toLowerCase();
		}
		System.out.println(path);
		// The hex hash is followed by a comma, which is the separator that cosineCompare splits
		// on.
		return md5(path)+",";
	}
	
    private boolean isValid(String attrValue) {
		// The attribute is still checked against the ignore sets; an invalid one is only left out
		// of the path text.
		String number = RuleLearner.getNumber(attrValue);
		//the attr is invalid if it contains a number longer than 2 that the url also contains, or a number of 4 digits or more
		if(StringUtils.isNotEmpty(number) && 
			( (number.length() > 2 && url.contains(number)) || number.length() >= 4) ) {
			return false;
		}
		return true;
	}

	/**
	 * Depth-first recursion over the element tree. jsoup children() lists elements only, so an
	 * element holding just text counts as a leaf. Non-leaf elements add nothing themselves, and
	 * the subtrees of meta, link, script, style and title are never visited.
	 */
	public void eachNode(Element El,Set<String> ignoreIdTags,Set<String> ignoreClsTags,
			boolean appendId,boolean appendClass) {
    	Elements els = El.children();
    	if(els.size() == 0) {
    		txt += getPath(El,ignoreIdTags,ignoreClsTags,appendId,appendClass);
    	}
		for (Element el : els) {
			String name = el.nodeName().toLowerCase();
			if("meta".equals(name)) {
			} else if("link".equals(name)) {
			} else if("script".equals(name)) {
			} else if("style".equals(name)) {
			} else if("title".equals(name)) {
			} else {
				eachNode(el,ignoreIdTags,ignoreClsTags,appendId,appendClass);
			}
		}
	}
	
    /**
     * Exact, case-sensitive comparison of the whole id value.
     */
    public boolean isIgnoreId(String attrValue,Set<String> ignoreTags) {
    	for (String ignoreTag : ignoreTags) {
    		if(attrValue.equals(ignoreTag))
    			return true;
		}
    	return false;
    }
    
    /**
     * Both values are split on single spaces, and any class token equal to any ignore token
     * matches. With class "menu top" and ignore entry "top footer", the token "top" matches. Class
     * "topbar" does not match "top", because tokens are compared whole.
     */
    public boolean isIgnoreCls(String attrValue,Set<String> ignoreTags) {
    	for (String ignoreTag : ignoreTags) {
    		ignoreTag = ignoreTag.trim();
    		attrValue = attrValue.trim();
    		boolean morethanOne = attrValue.contains(" ");
    		String[] attrs = morethanOne?attrValue.split(" "):null;
    		if(ignoreTag.length() > 0) {
    			String[] clss = ignoreTag.split(" ");
    			for (String cls : clss) {
    				if(morethanOne) {
    					for (String attr : attrs) {
							if(attr.equals(cls))
								return true;
						}
    				} else {
    					if(attrValue.equals(cls))
    						return true;
    				}
				}
    		}
		}
    	return false;
    }
    
    /**
     * Keeps the first occurrence of each value in its original order; list.contains makes this
     * quadratic in the array length.
     */
    public static  String[] array_unique(String[] a) {
		List<String> list = new LinkedList<String>();
		for (int i = 0; i < a.length; i++) {
			if (!list.contains(a[i])) {
				list.add(a[i]);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Concatenation with a's elements first, followed by b's.
	 */
	public static String[] getOneArray(String[] a,String[] b){  
		String[] c= new String[a.length+b.length];  
		for(int j=0;j<a.length;j++){
			c[j]=a[j];  
		}
		for(int j=0;j<b.length;j++){
			c[a.length+j]=b[j];  
		}
		return c;  
	}  
    
    /**
     * Each hash only counts as present or absent; repeats add no weight. The result is scaled to a
     * percentage in 0..100. It is NaN when either squared sum is zero.
     */
    public static double cosineCompare(String str1,String str2) {
		// split drops trailing empty strings, so the final comma from getPath adds no empty
		// element.
		String[] arr1 = str1.split(",");
		String[] arr2 = str2.split(",");
	
		String[] _uniq_arr = array_unique(getOneArray(arr1,arr2));

		int len = _uniq_arr.length;

		int _squre1=0;
		int _squre2=0;
		int _multi=0;

		for(int i=0;i<len;i++){
			int  _len1 =0;
			int  _len2=0;
		
			int m1=0;
			int m2=0;
			for(int ii=0;ii<arr1.length;ii++) {
				if(arr1[ii].equals(_uniq_arr[i])) {
					m1=1;
				}
			}
			for(int ij=0;ij<arr2.length;ij++) {
				if(arr2[ij].equals(_uniq_arr[i])) {
					m2=1;
				}
			}

		    if(m1>0) {
				_len1=m1;
				_squre1+=_len1*_len1;
			}

			if(m2>0){
				_len2=m2;
				_squre2+=_len2*_len2;
			}
			_multi+=_len1*_len2;
		
		}
		// Example: "A,B,C," against "B,C,D," gives unique A,B,C,D with squared sums 3 and 3 and a
		// product sum of 2, so 20000/3 = 6666.67, divided by 100 = 66.67.
		double result2 = _multi*10000/(Math.sqrt(_squre1)*Math.sqrt(_squre2));
		return result2/100;
	}
    
    public static String md5(String source){
        StringBuffer sb = new StringBuffer(32);
        try
        {
            MessageDigest md = MessageDigest.getInstance( "MD5" );
            byte array[] = md.digest( source.getBytes("utf-8") );
            for (int i = 0; i < array.length; i++) {
                // OR-ing 0x100 forces three hex digits so substring(1,3) keeps a leading zero:
                // byte 0x0A becomes "10A", then "0A". The result is 32 upper-case hex characters,
                // or null on failure.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).toUpperCase().substring(1,3));
            }                   
        }catch( Exception e ) {
            return null;
        }
        return sb.toString();   
    }
	/**
	 * gets body element
	 * @return
	 */
	public Element getBody() {
		return body;
	}
	/**
	 * gets document
	 * @return
	 */
	public Document getDoc() {
		return doc;
	}
	/**
	 * gets ignore nodes
	 * @return
	 */
	public Set<String> getIgnoreNodes() {
		return ignoreNodes;
	}
	/**
	 * gets the compiled string of path hashes
	 * @return
	 */
	public String getTxt() {
		// Null until compile has run once.
		return txt;
	}
	/**
	 * gets url
	 * @return
	 */
	public String getUrl() {
		return url;
	}
}
