/*
 * Turns a site's date text into a date string. parseDate picks the parser from the crawler cid,
 * and any cid it does not name goes to the MM/dd/yyyy parser. The SimpleDateFormat parsers give
 * yyyy-MM-dd and fall back to an empty string on ParseException, printing the stack trace rather
 * than throwing. getDate2 is a separate regex extractor that parseDate does not call.
 */
package com.tortanix.crawler.tmptask.newscrawl.formatTime;

import com.tortanix.crawler.utils.MyDateUtil;
import com.tortanix.crawler.utils.MyStringUtil;
import com.tortanix.crawler.utils.ParserException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatTime {
	public static String parseDate(String cid,String dateStr){
		if("Ccnblogs".equals(cid)){
			return getDateForCnblog(dateStr);
		}else if("infoq".equals(cid)){
			return getDateForInfoq(dateStr);
		}else if("Ctheregister".equals(cid)){
			return getDateFortheregister(dateStr);
		}else if("Copensource".equals(cid)){
			return getDateForOpenSource(dateStr);
		}
		else {
			return getDateForLightReading(dateStr);
		}

	}

	/**
	 * Removes the prefix together with its trailing space and keeps the first whitespace-separated
	 * token as written, without reformatting. For example, "发布于 2012-08-27 10:00" gives
	 * "2012-08-27", and empty input gives "".
	 */
	public static String getDateForCnblog(String dateStr){
		dateStr=dateStr.trim().replace("发布于 ","");
		String date="";
		String[] str = dateStr.split("\\s+");
			date=str[0];
		return date;
	}
	public static String getDate2(String dateStr){
		try {
			// Returns capture group 1 of TimeRegexRule.getTimeregex, or "" when that group is
			// blank or ParserException is thrown.
			String rs=MyStringUtil.getRegexGroup(TimeRegexRule.getTimeregex, dateStr, 1);
			if(rs.trim().length()<=0){
				return "";
			}else return rs;
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return "";
	}


	public static String getDateForInfoq(String dateStr){
		String date="";
		try {
			// Group 2 is the optional year, 3 the month and 4 the day, so "2012年8月27日" gives
			// "2012-8-27", with month and day left unpadded; if the exception is thrown, date
			// stays "".
			date=MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 2)+"-"+
			     MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 3)+"-"+
			     MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 4);
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static String getDateFortheregister(String datestr){
		if(datestr.indexOf("at")<0){
			System.out.println("datestr no at :"+datestr);
		}
		// When "at" is present, only the text before the first "at" is parsed, e.g. "27 Aug 2012 at 10:00" gives
		// "2012-08-27".
		datestr=datestr.indexOf("at")<0?datestr:datestr.substring(0,datestr.indexOf("at"));
		String date="";
		// Locale.ENGLISH makes MMM accept English abbreviations such as Aug under any default
		// locale; parse(String) ignores text after the date, and the default lenient mode rolls an
		// out-of-range day such as 32 Jan into February.
		SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		try {
			Date parsedDate=sdf2.parse(datestr);
			date=MyDateUtil.getStr(parsedDate, "yyyy-MM-dd");
			System.out.println(parsedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static String getDateForOpenSource(String datestr){
		// Only logs the missing marker; the whole string is still parsed.
		if(datestr.indexOf("by")<0){
			System.out.println("datestr no at :"+datestr);
		}
		// Cuts at the first "by", if any, and trims, e.g. "30 Apr 2015 by x" gives "2015-04-30".
		datestr=datestr.indexOf("by")<0?datestr:datestr.substring(0,datestr.indexOf("by"));
		String date="";
		SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		try {
			// Unlike the theregister parser, this one trims the cut text before parsing.
			Date parsedDate=sdf2.parse(datestr.trim());
			date=MyDateUtil.getStr(parsedDate, "yyyy-MM-dd");
			System.out.println(parsedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static String getDateForLightReading(String datestr){
		String date="";
		// Expects month/day/year, e.g. "08/27/2012" gives "2012-08-27"; any other form returns "".
		SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
		try {
			Date parsedDate=sdf2.parse(datestr);
			date=MyDateUtil.getStr(parsedDate, "yyyy-MM-dd");
			System.out.println(parsedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
 public static void main(String[] args){
 	// The date sits on its own line after other text, which tests that the regex finds it anywhere
 	// in the string.
 	String dateStr="\n  作者\n  \n   \n  \n  \n\n        \n        发布于\n        2012年8月27日\n        ";
 	System.out.println(getDateForInfoq(dateStr));
 	

}
}
