/*
 * Base for news crawler threads. Each thread loops forever: it takes a task from a shared static
 * work queue, downloads the page, and extracts title, content, keywords and, when the task has a
 * time rule, a post time by XPath. It then sends the entity as JSON to a Kafka topic. Links on the
 * page that match the parent task's URL regex and host become new tasks in the same queue, so one
 * start page spreads the crawl through its site.
 */
package com.tortanix.crawler.tmptask.newscrawl;

import com.tortanix.crawler.utils.crawler.httpclient43.crawler.httpclient.Crawl4HttpClient;
import com.tortanix.crawler.kafka7.KfkProducer;
import com.tortanix.crawler.tmptask.Task;
import com.tortanix.crawler.tmptask.newscrawl.formatTime.FormatTimeCommon;
import com.tortanix.crawler.tmptask.newscrawl.formatTime.TimeRegexRule;
import com.tortanix.crawler.tmptask.newscrawl.listurlFilter.ListUrlFilter;
import com.tortanix.crawler.tmptask.workqueue.IWorkQueue;
import com.tortanix.crawler.tmptask.workqueue.WorkQueueRedis;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.utils.MyStringUtil;
import com.tortanix.crawler.utils.ParserException;
import com.tortanix.crawler.utils.ThreadUtils;
import com.tortanix.crawler.utils.autoparse.AutoParse;
import com.tortanix.crawler.utils.htmlcleaner.HtmlCleanerUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

/**
 * 
 * 父类，提供队列操作，过滤事件，抓取逻辑，解析内容，获取时间，发送到kafka方法
 * 
 *
 */
public abstract class BaseNewsThread implements Runnable{

	/**
	 * Every entity that passes writeTokfk's checks goes to this topic. It is public and static, so
	 * it is the same for all threads.
	 */
	public static String topic = "poc_allnews2";
	private static Logger log = Logger.getLogger(BaseNewsThread.class);
	public static IWorkQueue queue = new WorkQueueRedis();
	
	/**
	 * Counts entities actually sent to Kafka by all threads together; run only reads it for
	 * logging.
	 */
	private static AtomicInteger urlNum = new AtomicInteger(0);
	
	/**
	 * 过滤方法，实现过滤/不过滤
	 */
	public abstract boolean filter(String html, String url, Task task);
	
	@Override
	public void run() {
		String html = "";
		String url = "";
		long interval = 1000;
		log.info(ThreadUtils.getCurrentThreadName() + " interval is " + interval);
		while(true){
			try{
				log.info(ThreadUtils.getCurrentThreadName() + " workqueue size is " + queue.getQueueSize());
				Task task = queue.getTask();
				
				url = task.getUrl();
				// URLs rejected by pre_filtered are dropped before any download, and their links
				// are never followed.
				log.info(ThreadUtils.getCurrentThreadName() + " start crawl url："+url);
				//判断url是否需要过滤
				if(MyStringUtil.pre_filtered(url)){
					log.info(ThreadUtils.getCurrentThreadName() + " url:"+url+" has been filtered!");
					continue;
				}
						
				html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
				// An empty body drops the task with no Kafka message and no child tasks.
				if(html == null || html.trim().length()==0)
					continue;
				NewsEntity entity = parseHtml(html, url, task.getCid());
				//获取正确时间
				if(task.getTimeRule() != null){
					// An empty XPath result leaves the post time as parseHtml left it and is only
					// logged.
					String time = getTimeByPath(html, task.getTimeRule());
					if(time.length() != 0){
						entity.setPostTime(time);
					}else{
						log.info(ThreadUtils.getCurrentThreadName() + " url:" + task.getUrl() +" no get time");
					}
				}
				writeTokfk(entity);
				// Links are collected even when writeTokfk dropped the entity, so a filtered page
				// still feeds its children into the queue.
				List<String> urls = HtmlCleanerUtil.getAllHref(task.getUrl(), html);
				log.info("sourceUrl:"+task.getUrl()+",get subUrl is " + JsonUtils.toJSONString(urls));
				addTask(urls, task);
				log.info(ThreadUtils.getCurrentThreadName() + " " + urlNum.get()+" task over");
				// The pause runs only after a page is fully handled; skipped or failed tasks move
				// on at once.
				Thread.currentThread().sleep(interval);
			}catch(Exception e){
				e.printStackTrace();
				log.error(ThreadUtils.getCurrentThreadName() + " err url is " + url, e);
			}
		}
		
	}
	
	public static String formatTime(String time){
		// Removes every occurrence of the prefix with its trailing space, so "发布于 2015-09-09"
		// becomes "2015-09-09".
		time = time.replace("发布于 ", "");
		return time;
	}
	
	/**
	 * 依据xpath获取时间
	 * @param html
	 * @param path
	 * @return
	 */
	public static String getTimeByPath(String html, String path){
		System.out.println("timepaht:"+path);
		// Each call cleans the whole page into a new tree before the XPath lookup.
		HtmlCleaner cleaner = new HtmlCleaner();
		TagNode root = cleaner.clean(html);
		return HtmlCleanerUtil.getContentByXpath(root, path, "", "text");
	}
	
	/**
	 * 内容写入kafka
	 * 
	 * @param entity
	 */
	public static void writeTokfk(NewsEntity entity) {
		// Entities with no post time are dropped before formatting, and the formatted time is
		// checked for null again below.
		if(entity.getPostTime() == null){
			log.info(ThreadUtils.getCurrentThreadName()+" url:" + entity.getUrl()+ " posttime is null! filtered");
			return;
		}
		entity.setPostTime(FormatTimeCommon.formatTimeFacade(entity.getPostTime().trim()));
		try {
			// Drops the entity if ListUrlFilter rejects its cid and URL, if the title contains 404
			// or is blank, or if formatting left no time. A null title throws, and the catch below
			// only prints the trace.
			if (ListUrlFilter.isFilter(entity.getCid(), entity.getUrl()) || entity.getTitle().indexOf("404") >= 0 || entity.getTitle().trim().length()<=0
					|| entity.getPostTime() == null) {
				log.info(ThreadUtils.getCurrentThreadName()+" url:" + entity.getUrl() + " formater error filtered");
			} else {
				log.info(ThreadUtils.getCurrentThreadName()+" url:" + entity.getUrl() +" writetokfk:" + JsonUtils.toJSONString(entity) + ",topic:"+topic);
				KfkProducer.getInstance().send(topic, JsonUtils.toJSONString(entity));
				urlNum.getAndIncrement();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static NewsEntity parseHtml(String html, String url, String cid){
		// Title and content come from keys of the AutoParse map; a key that is absent leaves that
		// field null.
		Map<String, String> rs = AutoParse.getTitleAndContent(html);
		NewsEntity entity = new NewsEntity();
		entity.setContent(rs.get("content"));
		entity.setTitle(rs.get("title"));
		entity.setKeywords(MyStringUtil.getKeywordFromHtml(html, url));
		entity.setUrl(url);
		entity.setCid(cid);
		// Creation time is the crawl moment in epoch milliseconds, not the article's own date.
		entity.setCreation_time(new Date().getTime());
		return entity;
	}
	
	
	/**
	 * 增加新任务
	 * @param urls
	 * @param parentTask
	 */
	public static void addTask(List<String> urls, Task parentTask){
		// Each surviving link becomes a child task that copies the parent's cid, host, URL rule
		// and time rule but not its type. No duplicate check is made before putTask.
		int insertNum = 0;
		for(String url : urls){
			url = formatUrl(url, parentTask);
			boolean flag = MyStringUtil.isRegexMatched(parentTask.getUrlRule(), url);
			
			if(!flag){
				log.info("url:"+url+" not match " + parentTask.getUrlRule());
				continue;
			}
			// The host prefix test rejects absolute links to other sites even when the regex
			// allowed them.
			if(!url.startsWith(parentTask.getHost())){
				log.info("url:"+url + ",not start host:" + parentTask.getHost());
				continue;
			}
			log.info("url:"+url+" match " + parentTask.getUrlRule());
			Task task = new Task();
			task.setUrl(url);
			task.setCid(parentTask.getCid());
			task.setHost(parentTask.getHost());
			task.setUrlRule(parentTask.getUrlRule());
			if(parentTask.getTimeRule() != null)
				task.setTimeRule(parentTask.getTimeRule());
			queue.putTask(task);
			insertNum++;
		}
		log.info(ThreadUtils.getCurrentThreadName()+" sourceUrl:"+parentTask.getUrl()+" add new task num is "+insertNum);
		
	}
	
	public static String formatUrl(String url,Task parentTask){
		if(!url.startsWith("http")){
			if(url.startsWith("/")){
				url = parentTask.getHost()+url;
			}else{
				url = parentTask.getHost()+"/"+url;
			}
		}
		return url;
	}

	/**
	 * Manual check that prints the created-date text of one article through getTimeByPath. It also
	 * prints the length of regex group 1 found in a sample string.
	 */
	public static void main(String[] args) {
		String url = "https://opensource.com/business/15/3/using-spark-dataframes-large-scale-data-science";
		String html = Crawl4HttpClient.getHtmlByDefaultHeader(url)[0];
		String path = "//span[@class='created-date']";
		String time = getTimeByPath(html, path);
		System.out.println(time);
		try {
			System.out.println(MyStringUtil.getRegexGroup(TimeRegexRule.getTimeregex, "dfd2015-09-09", 1).length());
		} catch (ParserException e) {
			e.printStackTrace();
		}
	}
}
