/*
 * Holds one page for rule learning and page-type detection. It carries the page's identifiers, the
 * prepared HTML text, two parsed DOM trees and the title, content and ignore paths learned for it.
 * The create factories run prepare, which can unzip and decode the input and then blanks script,
 * style and textarea blocks; they return null if that fails. getDoc and getcDoc parse pageData and
 * cleanData on first use and keep the result. isNeedClean decides whether readers use the clean
 * text document and DOM or the raw ones.
 */
package com.tortanix.parse.learn;

import com.tortanix.parse.utils.Cosine;
import com.tortanix.parse.utils.DataUtil;
import com.tortanix.parse.utils.EncodeUtil;
import com.tortanix.parse.utils.XPathUtil;

import de.l3s.boilerpipe.document.Path;
import de.l3s.boilerpipe.document.TextDocument;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class LearnUnit {
	private static final Log LOG = LogFactory.getLog(LearnUnit.class);
	
    /**
     * Each pattern is non-greedy and case-insensitive, and DOTALL lets a block span lines, so a
     * match runs from an opening tag to the first closing tag after it; prepare applies the
     * script, style and textarea patterns.
     */
    public static final Pattern scriptPattern = Pattern.compile("<script.*?>.*?</script>", Pattern.MULTILINE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    public static final Pattern stylePattern = Pattern.compile("<style.*?>.*?</style>", Pattern.MULTILINE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    public static final Pattern commentPattern = Pattern.compile("<!--.*?-->", Pattern.MULTILINE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    public static final Pattern textareaPatthern = Pattern.compile("<textarea.*?>.*?</textarea>", Pattern.MULTILINE | Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
	private String cid; 
	private String url;
	private String pageData;
	private String purl;
	private int length;
	private byte[] pageBytes;
	private String pageEncode;
	private int linkLevel;
	/**
	 * Defaults to true; only create(Map) changes it, from the "istest" parameter.
	 */
	private boolean isTest = true;
	
	private TextDocument textDoc;
	private TextDocument cleanDoc; 
	private String cleanData;
	/**
	 * When true, readers take cleanDoc and cDoc instead of textDoc and doc.
	 */
	private boolean needClean;
	
	private Node doc;
	private Node cDoc;
	private Cosine cosine;
	private List<Path> ignorePaths;
	private List<Path> titleXpath;
    private List<Path> contentXpath;    

	private Object urlPattern;
	
	/**
	 * create resets this to false; TypeRecognizer sets it to true when it finds a repeated list
	 * structure in the page.
	 */
	private boolean listStruct;
	
	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPageData() {
		return pageData;
	}

	public void setPageData(String pageData) {
		this.pageData = pageData;
	}

	public String getPurl() {
		return purl;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}
	
	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * 参数需要包含 cid、url、purl、data、istest
	 * [level ：可为空]
	 * @param param
	 * @return
	 */
	public static LearnUnit create(Map<String, String> param){
		// A null or empty map yields null, as does a failed create further down.
		if(param == null || param.isEmpty()) return null;
		LearnUnit unit = LearnUnit.create(param.get("data"), param.get("url"), param.get("cid"), param.get("purl"));
		if(unit == null) return null;
		String level = param.get("level");
		// A missing "level" becomes link level 0, but a non-numeric value throws
		// NumberFormatException out of this method.
		Integer linkLevel = level == null ? null : Integer.valueOf(level);
		if(linkLevel == null) linkLevel = 0;
		
		unit.setLinkLevel(linkLevel);
		
		// "istest" must be present and numeric, since Integer.valueOf(null) throws; only the value
		// 1 marks the unit as a test, so "0" or "2" give false.
		Integer isTest = Integer.valueOf(param.get("istest"));
		unit.setTest(isTest == 1);
		return unit;
	}
	
	public static LearnUnit create(String data, String url, String cid, String purl){
		return LearnUnit.create(data, url, cid, purl, true);
	}
	
	/**
	 * Any exception from prepare, such as a failed unzip or decode, is logged and turned into a
	 * null return rather than thrown.
	 */
	public static LearnUnit create(String data, String url, String cid, String purl, boolean unzip){
		try{
			LearnUnit unit = new LearnUnit();
			unit.setUrl(url);
			unit.setCid(cid);
			unit.setPurl(purl);
			String pageData = prepare(data, cid, url, unzip);
			unit.setPageData(pageData);
			// A null page from prepare gives length 0, not an exception.
			unit.setLength(pageData == null? 0 : pageData.length());
			unit.setListStruct(false);
			return unit;
		}catch(Exception e){
			LOG.warn("", e);
		}
		return null;
	}
	
	/**
	 * Null or empty data is returned unchanged. Otherwise each matched block becomes one space,
	 * e.g. "<p>a</p><script>x</script>" becomes "<p>a</p> ".
	 */
	public static String prepare(String data, String cid, String url, boolean unzip) throws Exception{
		if(StringUtils.isNotEmpty(data)){
			if(unzip){
				byte[] bytes = DataUtil.unzipAndDecode(data);
            	// The charset is detected from the unzipped bytes before they are turned into a
            	// String.
            	data = new String(bytes, EncodeUtil.getHtmlEncode(bytes));
			}
        	Matcher matcher = scriptPattern.matcher(data);
            data = matcher.replaceAll(" ");
            matcher = stylePattern.matcher(data);
            data = matcher.replaceAll(" ");
            matcher = textareaPatthern.matcher(data);
            data = matcher.replaceAll(" ");
		}
		return data;
	}

	public String getPageEncode() {
		return pageEncode;
	}

	public void setPageEncode(String pageEncode) {
		this.pageEncode = pageEncode;
	}

	public byte[] getPageBytes() {
		return pageBytes;
	}

	public void setPageBytes(byte[] pageBytes) {
		this.pageBytes = pageBytes;
	}
	
    public TextDocument getTextDoc() {
    	if(textDoc == null){
    	}
		return textDoc;
	}

	public boolean isNeedClean() {
		return needClean;
	}

	public int getLinkLevel() {
		return linkLevel;
	}

	public void setLinkLevel(int linkLevel) {
		this.linkLevel = linkLevel;
	}
	
	public void setTest(boolean isTest){
		this.isTest = isTest;
	}

	public TextDocument getCleanDoc() {
		return cleanDoc;
	}

	public Node getDoc() {
		if(doc == null){
			try {
				if(StringUtils.isEmpty(this.getPageData())){
					return null;
				}
				// The text is encoded as UTF-8 and parsed with the same charset name, so
				// characters survive the round trip. A parse failure returns null without caching
				// anything, so the next call tries again.
				doc = XPathUtil.parse2Html(this.getPageData().getBytes("utf-8"), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			setDoc(doc);
		}
		return doc;
	}
	
	public void setDoc(Node doc) {
		this.doc = doc;
	}

	public Node getcDoc() {
		if(cDoc == null){
			try {
				// Same lazy parse as getDoc, but over cleanData; if cleanData was never set, this
				// returns null.
				if(StringUtils.isEmpty(this.getCleanData())){
					return null;
				}
				cDoc = XPathUtil.parse2Html(this.getCleanData().getBytes("utf-8"), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			setcDoc(cDoc);
		}
		return cDoc;
	}

	public void setcDoc(Node cDoc) {
		this.cDoc = cDoc;
	}

	public boolean getIsTest(){
		return isTest;
	}

	public void setNeedClean(boolean needClean) {
		this.needClean = needClean;
	}

	public void setCleanDoc(TextDocument cleanDoc) {
		this.cleanDoc = cleanDoc;
	}

	public void setTextDoc(TextDocument textDoc) {
		this.textDoc = textDoc;
	}

	public static LearnUnit create(String data, String url, String cid) {
		return create(data, url, cid, "");
	}
	
	public static LearnUnit create(String data, String url, String cid, boolean unzip) {
		return create(data, url, cid, "", unzip);
	}

	public List<Path> getContentXpath() {
		return contentXpath;
	}

	public void setContentXpath(List<Path> contentXpath) {
		this.contentXpath = contentXpath;
	}

	public List<Path> getTitleXpath() {
		return titleXpath;
	}

	public void setTitleXpath(List<Path> titleXpath) {
		this.titleXpath = titleXpath;
	}

	public String getCleanData() {
		return cleanData;
	}

	public void setCleanData(String cleanData) {
		this.cleanData = cleanData;
	}
    
	public Cosine getCosine() {
		return cosine;
	}
	public void setCosine(Cosine cosine) {
		this.cosine = cosine;
	}

	public List<Path> getIgnorePaths() {
		return ignorePaths;
	}

	public void setIgnorePaths(List<Path> ignorePaths) {
		this.ignorePaths = ignorePaths;
	}

	public Object getUrlPattern() {
		return urlPattern;
	}

	public void setUrlPattern(Object urlPattern) {
		this.urlPattern = urlPattern;
	}

	public void setListStruct(boolean listStruct){
		this.listStruct = listStruct;
	}
	
	public boolean hasListStruct(){
		return listStruct;
	}
}
