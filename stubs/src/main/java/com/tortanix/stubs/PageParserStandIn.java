/*
 * Stand-in for the PageParser Ice service (not in this repo), not project code: a loopback
 * com.zeroc.Ice 3.7.10 servant with the type id ::com::bfd::crawler::PageParser.
 * reloadConfig takes {"config":"autorule","cid":...} and reloads that site's auto-learned parse
 * rules, title rules and clean flag from MariaDB (through the project's DAOs); parse takes
 * {"cid":...,"url":...,"data":"<html>"} and answers the JSON of the fields PageRuleParser
 * extracts with the rules last loaded.
 * Usage: PageParserStandIn [endpoint], default "tcp -h 127.0.0.1 -p 10120"; identity PageParserService.
 */
package com.tortanix.stubs;

import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.parse.dao.ParseRuleDao;
import com.tortanix.parse.dao.TitleRuleDao;
import com.tortanix.parse.dao.WebsiteDao;
import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.data.TitleRule;
import com.tortanix.parse.data.Website;
import com.tortanix.parse.service.PageRuleParser;

import com.zeroc.Ice.Current;
import com.zeroc.Ice.InputStream;
import com.zeroc.Ice.OperationNotExistException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageParserStandIn extends StringServant {

	/** one site's rules as last loaded */
	public static class SiteRules {
		public final List<List<ParseRule>> parseRules = new ArrayList<List<ParseRule>>();
		public final List<TitleRule> titleRules = new ArrayList<TitleRule>();
		public boolean clean;
	}

	private final Map<String, SiteRules> sites = new ConcurrentHashMap<String, SiteRules>();

	public PageParserStandIn() {
		super("::com::bfd::crawler::PageParser");
	}

	/** the rules of cid as last loaded by reloadConfig, or null */
	public SiteRules getRules(String cid) {
		return sites.get(cid);
	}

	@Override
	protected String dispatch(String operation, InputStream in, Current current) {
		if ("reloadConfig".equals(operation)) {
			Map<String, Object> request = JsonUtils.parseObject(in.readString());
			if ("autorule".equals(request.get("config")) && request.get("cid") != null) {
				reload((String) request.get("cid"));
			}
			return null;
		}
		if ("parse".equals(operation)) {
			Map<String, Object> request = JsonUtils.parseObject(in.readString());
			String cid = (String) request.get("cid");
			SiteRules rules = sites.get(cid);
			if (rules == null) {
				rules = new SiteRules();
				for (int type = 0; type < 4; type++) {
					rules.parseRules.add(new ArrayList<ParseRule>());
				}
			}
			return JsonUtils.toJSONString(PageRuleParser.parse((String) request.get("data"), cid,
					(String) request.get("url"), rules.clean, rules.parseRules.get(ParseRule.TYPE_TITLE),
					rules.parseRules.get(ParseRule.TYPE_CONTENT), rules.parseRules.get(ParseRule.TYPE_BREAD),
					rules.parseRules.get(ParseRule.TYPE_DATE), rules.titleRules, null));
		}
		throw new OperationNotExistException(current.id, current.facet, current.operation);
	}

	private void reload(String cid) {
		SiteRules rules = new SiteRules();
		for (int type = 0; type < 4; type++) {
			rules.parseRules.add(new ArrayList<ParseRule>());
		}
		for (ParseRule rule : ParseRuleDao.getInstance().getAllParseRules()) {
			if (cid.equals(rule.getCid()) && rule.getType() >= 0 && rule.getType() < 4) {
				rules.parseRules.get(rule.getType()).add(rule);
			}
		}
		for (TitleRule rule : TitleRuleDao.getInstance().getAllRules()) {
			if (cid.equals(rule.getCid())) {
				rules.titleRules.add(rule);
			}
		}
		for (Website site : WebsiteDao.getInstance().getAllWebsites()) {
			if (cid.equals(site.getCid())) {
				rules.clean = site.getCleantag() == 1;
			}
		}
		sites.put(cid, rules);
	}

	public static void main(String[] args) {
		String endpoint = args.length > 0 ? args[0] : "tcp -h 127.0.0.1 -p 10120";
		com.zeroc.Ice.Communicator ic = serve(new PageParserStandIn(), "PageParserService", endpoint);
		System.out.println("PageParser stand-in PageParserService on " + endpoint);
		ic.waitForShutdown();
	}
}
