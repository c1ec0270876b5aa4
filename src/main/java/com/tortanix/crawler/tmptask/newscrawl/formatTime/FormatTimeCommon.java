/*
 * Normalises a date string without knowing its site. formatTimeFacade tries formatRule2,
 * formatRule3 and formatRule4 in that order and returns the first non-blank result; if all three
 * are blank, the input comes back unchanged.
 */
package com.tortanix.crawler.tmptask.newscrawl.formatTime;

import com.tortanix.crawler.utils.MyDateUtil;
import com.tortanix.crawler.utils.MyStringUtil;
import com.tortanix.crawler.utils.ParserException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatTimeCommon {
	public static String formatTimeFacade(String dateStr) {
	    String rs="";                                                     
		rs=formatRule2(dateStr);
		// The first non-blank rule wins, so TimeRegexRule patterns take precedence over the
		// Chinese and English month forms.
		if(rs.trim().length()>0){
			return rs;
		}
		rs=formatRule3(dateStr);
		if(rs.trim().length()>0){
			return rs;
		}
		rs=formatRule4(dateStr);
		if(rs.trim().length()>0){
			return rs;
		}
		
		return dateStr;
	}
	
	public static String formatRule2(String dateStr){
		String rs="";
		try {
			// getTimeregex2 is tried only when getTimeregex yields blank; a ParserException gives
			// "".
			rs=MyStringUtil.getRegexGroup(TimeRegexRule.getTimeregex, dateStr, 1);
			if(rs.trim().length()>0){
				return rs;
			}
			rs=MyStringUtil.getRegexGroup(TimeRegexRule.getTimeregex2, dateStr, 1);
			if(rs.trim().length()<=0){
				return "";
			}else return rs;
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String formatRule3(String dateStr){
		String date="";
		try {
		   // Year, month and day come from groups 2, 3 and 4 of one pattern, e.g. "2015年4月30日"
		   // gives "2015-4-30".
		   date=MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 2)+"-"+
			     MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 3)+"-"+
			     MyStringUtil.getRegexGroup("((\\d+)\\s*年)?(\\d+)\\s*月(\\d+)\\s*日", dateStr, 4);
	    } catch (ParserException e) {
	    	e.printStackTrace();
		}
		return date;
	}
	public static String formatRule4(String datestr){
		// A blank month means no English month was found, so the rule gives up at once.
		String month=TimeRegexRule.isContainEnglishMonth(datestr);
		if(month.trim().length()==0){
			return "";
		}
		String day="";
		String year="";
		try {
			// Day and year come from groups 1 and 2 of englishdate1, and the month is taken
			// separately. If they are 30, Apr and 2015, the rebuilt "30 Apr 2015" becomes
			// "2015-04-30".
			day=MyStringUtil.getRegexGroup(TimeRegexRule.englishdate1, datestr, 1);
			year=MyStringUtil.getRegexGroup(TimeRegexRule.englishdate1, datestr, 2);
		} catch (ParserException e1) {
			e1.printStackTrace();
		}
		String date="";
		// Returns "" rather than handing an incomplete date to the parser.
		if(day.trim().length()==0||year.trim().length()==0){
			return "";
		}
		datestr=day+" "+month+" "+year;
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

	public static void main(String[] args){
		String str="Posted Apr 30  2015 by ";
		String rs=formatRule4(str);
		System.out.println(rs);
	}
}
