/*
 * Pulls the first date, with or without a clock time, out of free text and rewrites it as
 * "yy-MM-dd HH:mm". getDate tries the timed pattern p first and falls back to the date-only p2,
 * padding one-digit fields with a zero; main runs the same steps over sample strings.
 */
package com.tortanix.parse.learn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateLearner {

    /**
     * Matches a date followed by a time, and any seconds are matched and dropped. The one-digit
     * month alternative lets "8" and "08" both match. For "12-", backtracking reaches 1[012] once a
     * single "1" leaves no separator.
     */
    public static final Pattern p= Pattern.compile("(?:19|20)?(\\d{2})[-\\.年](0\\d|\\d|1[012]|\\d)[-\\.月](0\\d|\\d{2}|\\d)日?\\s*(\\d{1,2}):(\\d{1,2})(:\\d{1,2})?", Pattern.CASE_INSENSITIVE);
    /**
     * The same date part as p without the time. It is only tried after p fails, and a match here
     * gets "00:00" as its time.
     */
    public static final Pattern p2 = Pattern.compile("(?:19|20)?(\\d{2})[-\\.年](0\\d|\\d|1[012]|\\d)[-\\.月](0\\d|\\d{2}|\\d)日?", Pattern.CASE_INSENSITIVE);
    
    /**
     * Returns an empty string, not null, when neither pattern matches anywhere in the input.
     */
    public static String getDate(String date){
    	StringBuilder sb = new StringBuilder();
    	Matcher m= p.matcher(date);
		// The leading 19 or 20 sits outside group 1, so only two year digits are kept. For
		// example, "2013-08-18  19:00:23" becomes "13-08-18 19:00", and the seconds are dropped.
		if(m.find()){
			String day=m.group(0);//整个日期
			String year=m.group(1);
			String month=m.group(2);
			String day1=m.group(3);
			String hour=m.group(4);
			String min=m.group(5);
			if(month.length()==1){
				month="0"+month;//把2013.8.19========》=====》2013.08.19 这样的日期标准化了，头一个值还是一样的，把单个数值都+0变为双数值
			}
			if(day1.length()==1){
				day1="0"+day1;
			}
			if(hour.length()==1){
				hour="0"+hour;
			}
			if(min.length()==1){
				min="0"+min;
			}
			sb.append(year).append("-").append(month).append("-").append(day1).append(" ").append(hour).append(":").append(min);
		} else {
			// "2013.8.19" has no colon, so p fails, and this branch turns it into "13-08-19
			// 00:00".
			m= p2.matcher(date);
			if(m.find()){
				String day=m.group(0);//整个日期
				String year=m.group(1);
				String month=m.group(2);
				String day1=m.group(3);
				if(month.length()==1){
					month="0"+month;//把2013.8.19========》=====》2013.08.19 这样的日期标准化了，头一个值还是一样的，把单个数值都+0变为双数值
				}
				if(day1.length()==1){
					day1="0"+day1;
				}
				sb.append(year).append("-").append(month).append("-").append(day1).append(" 00:00");
			}
		}
		return sb.toString();
	}
    
    /**
     * Prints the raw groups and then the normalised value for each sample, or the sample followed
     * by ", false" when neither pattern matches.
     */
    public static void main(String[] args) {

		String[] dates={
				"2013-08-18  19:00:23",
				"13.8.18 19:00",
				 "2013-08-19 09:00",
				 "2013年08月19日 09:21",
				 "2013年08月19日08:44" ,
				 "2013.8.19",
				 "时间：2013.08.19 08:27",
				 "2013-06-03",
				 "2013-6-3",
				"13.6.3",
				"2013年08月14日04:34"
		};
		
		
		for(String date:dates){
			Matcher m= p.matcher(date);
			if(m.find()){
				String day=m.group(0);//整个日期
				String year=m.group(1);
				String month=m.group(2);
				String day1=m.group(3);
				String hour=m.group(4);
				String min=m.group(5);
				System.out.println(date+", ok, "+day+", "+year+", "+month+", "+day1+", "+hour+", "+min);
				if(month.length()==1){
					month="0"+month;//把2013.8.19========》=====》2013.08.19 这样的日期标准化了，头一个值还是一样的，把单个数值都+0变为双数值
				}
				if(day1.length()==1){
					day1="0"+day1;
				}
				if(hour.length()==1){
					hour="0"+hour;
				}
				if(min.length()==1){
					min="0"+min;
				}
				System.out.println(year+"-"+month+"-"+day1+" "+hour+":"+min);
			}else{
				m= p2.matcher(date);
				if(m.find()){
					String day=m.group(0);//整个日期
					String year=m.group(1);
					String month=m.group(2);
					String day1=m.group(3);
					if(month.length()==1){
						month="0"+month;//把2013.8.19========》=====》2013.08.19 这样的日期标准化了，头一个值还是一样的，把单个数值都+0变为双数值
					}
					if(day1.length()==1){
						day1="0"+day1;
					}
					System.out.println(date+", ok, "+day+", "+year+", "+month+", "+day1);
					System.out.println(year+"-"+month+"-"+day1+" "+"00:00");
				}else{
					System.out.println(date+", false");
				}
			}
		}
	}
}
