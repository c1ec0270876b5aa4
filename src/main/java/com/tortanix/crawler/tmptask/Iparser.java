package com.tortanix.crawler.tmptask;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * @desc 爬虫中解析网页的接口
 * */
public interface Iparser{

	/**
	 * 解析下载的网页
	 * @param html 解析的网页
	 * @param sourceTask 源任务
	 * @param parseRs 解析结果
	 * @return task 解析网页提取的任务
	 * parseRs 解析结果
	 */
	public Map<String,Object> parseHtml(String html, Task sourceTask, Map<String,Object> parseRs);

	//新浪微博的userId可以从url中得到，直接从url中得到
	public static Pattern pUserId = Pattern.compile("/(\\d+)/");
	//所有的主值规则 评论信息都可以从这里获取
	public static Pattern getAllHtmlJson = Pattern.compile("<script>FM\\.view\\(([\\s\\S]*?)\\)</script>");
	//关注，粉丝...界面信息
	public static Pattern getAllHtmlJson_search = Pattern.compile("<script>STK && STK.pageletM && STK\\.pageletM\\.view\\(([\\s\\S]*?)\\)</script>");
	/**
	 * Interface fields are implicitly public static final, so this and the patterns above are
	 * constants shared by every implementation.
	 */
	public static String prefixUrl = "http://www.huafans.cn/";
}
