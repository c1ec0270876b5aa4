/*
 * Holds page-learning settings as static fields that are filled once, when the class is first
 * loaded, from ConfigUtil properties, with built-in defaults for anything not configured. It also
 * holds three precompiled patterns that match script, style and comment blocks in HTML. Code reads
 * the values simply by touching the class, and the fields are not re-read afterwards.
 */
package com.tortanix.parse.data;

import com.tortanix.parse.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class Constants {
	
	public static List<String> unExceptedEndTagName;
	
	public static List<String> unExceptedIdAndClass;//不期望ID和CLASS中出现的字符串
	
	public static int fingerCosineValue;
	
	public static int fingerMinPriv; //当Fingerprint的结果小于此值时，进行页面规则的类型识别。
	
	public static int typerecTitleLen;
	
	public static int minfingerCosineValue;
	
	public static int matchUrlfingerCosineValue;
	
	//script pattern
	public static final Pattern scriptPattern = Pattern.compile("<script.*?>.*?</script>", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
	/**
	 * The lazy .*? together with DOTALL lets a match span line breaks but stop at the first
	 * closing tag, so two style blocks match separately instead of swallowing the HTML between
	 * them.
	 */
	public static final Pattern stylePattern = Pattern.compile("<style.*?>.*?</style>", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);//忽略样式
	public static final Pattern commentPattern = Pattern.compile("<!--.*?-->", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
	
	public static void main(String[] args) {
		System.out.println(fingerCosineValue);
	}
	
	static{
		// The property is a comma-separated list, and empty pieces are dropped, so "P,,A" yields
		// [P, A].
		String tagNameString = ConfigUtil.getInstance().getProp("Learn.UnExceptedEndTagName");
		if(StringUtils.isNotEmpty(tagNameString)){
			unExceptedEndTagName = new ArrayList<String>();
			String[] split = tagNameString.split(",");
			for (String tagName : split) {
				if (StringUtils.isNotEmpty(tagName)) {
					unExceptedEndTagName.add(tagName);
				}
			}
		}
		
		//设置默认值
		if(unExceptedEndTagName == null || unExceptedEndTagName.size() == 0){
			// Used when the property is absent or yields no names. Arrays.asList gives a
			// fixed-size list, so adding to this default throws, unlike the ArrayList built from
			// the property.
			unExceptedEndTagName = Arrays.asList("P", "A", "BR", "H1", "H2", "H3",
					"H4", "H5", "H6", "SCRIPT", "IMG", "PRE",
					"ul", "UL", "p", "a", "br", "h1", "h2", "h3", "h4", "h5",
					"h6", "script", "img", "NAV",
					"nav", "pre", "PRE","FORM","form");
		}
		
		
		//设置ID和Class默认值
		if(unExceptedIdAndClass == null || unExceptedIdAndClass.size() == 0){
			unExceptedIdAndClass = Arrays.asList("foot", "comment");
		}
		
		fingerCosineValue = ConfigUtil.getInstance().getIntProp("Learn.Fingerprint.CosineValue", 90);
		
		matchUrlfingerCosineValue = ConfigUtil.getInstance().getIntProp("Learn.Fingerprint.MatchCosineValue", 80);
		
		//最小的cosine距离
		minfingerCosineValue = ConfigUtil.getInstance().getIntProp("Learn.Fingerprint.MinCosineValue", 60);
		
		fingerMinPriv = ConfigUtil.getInstance().getIntProp("Learn.Fingerprint.MinPrivSize", 2);
		
		typerecTitleLen = ConfigUtil.getInstance().getIntProp("Learn.TypeRec.TitleLen", 10);
	}
}
