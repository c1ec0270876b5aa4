package com.tortanix.parse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortanix.crawler.loginutil.DBShardingManager;
import com.tortanix.parse.data.Fingerprint;
import com.tortanix.parse.data.FingerprintMap;
import com.tortanix.parse.data.NormalizeRuleMap;
import com.tortanix.parse.data.ParseRule;
import com.tortanix.parse.learn.FingerprintLearner;
import com.tortanix.parse.learn.LearnUnit;
import com.tortanix.parse.learn.TypeRecognizer;
import com.tortanix.parse.utils.Cosine;
import com.tortanix.parse.utils.DataUtil;
import com.tortanix.parse.utils.DownloadServiceProxy;
import com.tortanix.stubs.DownloaderStandIn;
import com.tortanix.stubs.PageParserStandIn;
import com.tortanix.stubs.StringServant;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The page-parse library against MariaDB (test.sh loads etc/parse-schema.sql): rules learned from
 * six article pages of one site's layout (and of a second site with list pages), then page type
 * and parse of pages never learned from, the reload call to the PageParser stand-in and a
 * download through the Downloader stand-in
 * (both on the endpoints of etc/auto-parse.properties, started here).
 */
public class ParseLibraryTest {
	private static final String CID = "Ctestnews";
	/**
	 * Shares SITE's homepage but carries an item URL rule and learns nothing, so its page type can
	 * come only from that rule.
	 */
	private static final String CID_URLRULE = "Ctesturlrule";
	private static final String SITE = "http://news.example/";
	/** a second site, learned from "Harbour Gazette - <headline>" titles and five list pages */
	private static final String CID_HARBOUR = "Ctestharbour";
	private static final String HARBOUR = "http://harbour.example/";
	private static final String[] HEADLINES = { "Bridge over the river opens in spring",
			"Market town hopes for more visitors", "Hospital journeys to become shorter",
			"Flooding delayed work on the crossing", "Traders welcome the new bridge plan",
			"Council confirms the opening date" };
	private static final String[] WORDS = ("the council said on monday that the new bridge across the river would open next "
			+ "spring after two years of work and several delays caused by flooding in the valley while local traders hope "
			+ "the crossing will bring more visitors to the old market town and residents welcome shorter journeys to the "
			+ "city hospital").split(" ");

	/**
	 * True only when both learn calls in start returned true; checked by the first test.
	 */
	private static boolean learned;
	private static com.zeroc.Ice.Communicator parserService;
	private static PageParserStandIn parser = new PageParserStandIn();
	private static com.zeroc.Ice.Communicator downloaderService;
	private static HttpServer web;

	private static String para(int seed, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			// Word i of a paragraph is WORDS[(seed*7 + i*3) % length], so each seed starts 7 words
			// further on and steps by 3; seed 1 takes words 7, 10, 13 and so on. Every twelfth
			// word is followed by a period, which gives the text sentence breaks.
			sb.append(WORDS[(seed * 7 + i * 3) % WORDS.length]).append(i % 12 == 11 ? ". " : " ");
		}
		return sb.toString().trim() + ".";
	}

	/** an article page of the site's layout; without headline element when h1 is false */
	private static String article(int seed, String headline, String date, boolean h1) {
		return "<html><head><title>" + headline + " | Example News</title></head><body>"
				+ "<div id=\"header\"><a href=\"/\">Home</a> <a href=\"/world/\">World</a> <a href=\"/tech/\">Tech</a></div>"
				+ "<div class=\"crumb\"><a href=\"/\">Home</a> &gt; <a href=\"/world/\">World</a> &gt; <a href=\"/world/europe/\">Europe</a></div>"
				+ "<div id=\"main\">" + (h1 ? "<h1>" + headline + "</h1>" : "")
				+ "<div class=\"info\"><span class=\"time\">" + date + "</span> <span class=\"src\">Source: Example Wire</span></div>"
				+ "<div class=\"content\"><p>" + para(seed, 60) + "</p><p>" + para(seed + 1, 55) + "</p><p>" + para(seed + 2, 50)
				+ "</p></div></div><div id=\"footer\">Copyright Example News. All rights reserved.</div></body></html>";
	}

	private static String harbourArticle(int seed, String headline, boolean h1) {
		// seed % 9 + 1 keeps the day between 1 and 9, so the "0" prefix gives a two-digit day;
		// seed 3 gives 2015-03-04. The replace turns the " | Example News" suffix into a "Harbour
		// Gazette - " prefix, giving this site '-' as its title separator.
		return article(seed, headline, "2015-03-0" + (seed % 9 + 1) + " 10:30", h1).replace(headline + " | Example News</title>",
				"Harbour Gazette - " + headline + "</title>");
	}

	private static String listPage() {
		StringBuilder sb = new StringBuilder("<html><head><title>World news | Example News</title></head><body>"
				+ "<div id=\"header\"><a href=\"/\">Home</a> <a href=\"/world/\">World</a></div><ul class=\"list\">");
		for (int k = 0; k < 25; k++) {
			// The links run from /world/2015/03/100.html to 124.html, and each item has a 9-word
			// link text, a date and a 30-word paragraph.
			sb.append("<li><a href=\"/world/2015/03/" + (100 + k) + ".html\">" + para(k, 9) + "</a> <em>2015-03-0"
					+ (k % 9 + 1) + "</em> " + para(k + 3, 30) + "</li>");
		}
		return sb.append("</ul><div class=\"pager\"><a href=\"/world/list_2.html\">next</a></div></body></html>").toString();
	}

	@BeforeClass
	public static void start() throws Exception {
		// the site rows must be there before the library's caches load
		Connection conn = DBShardingManager.getInstance().getConnection("config");
		PreparedStatement stmt = conn.prepareStatement(
				"insert into website(cid, homepage, itemurlrule) values (?, ?, ?) on duplicate key update itemurlrule = values(itemurlrule)");
		stmt.setString(1, CID);
		stmt.setString(2, SITE);
		// CID gets no item URL rule; on a duplicate key the update writes the value bound here, so
		// a rerun resets each row's rule as well.
		stmt.setString(3, null);
		stmt.executeUpdate();
		// The statement is reused and parameter 3 keeps its null binding, so the harbour row gets
		// no rule either.
		stmt.setString(1, CID_HARBOUR);
		stmt.setString(2, HARBOUR);
		stmt.executeUpdate();
		stmt.setString(1, CID_URLRULE);
		stmt.setString(2, SITE);
		stmt.setString(3, "{\"type\":\"0\",\"pattern\":[\"/article/\\\\d+\\\\.html\"]}");
		stmt.executeUpdate();
		DBShardingManager.getInstance().freeConnection("config", conn, stmt);

		Learner learner = new Learner(CID);
		for (int i = 0; i < HEADLINES.length; i++) {
			// Pages are added zipped and encoded, as the library expects; the six pages get
			// minutes 30 to 35 and URLs 200.html to 205.html.
			learner.addPage(DataUtil.zipAndEncode(article(i, HEADLINES[i], "2015-03-0" + (i + 1) + " 10:3" + i, true), "utf8"),
					SITE + "world/2015/03/" + (200 + i) + ".html", SITE + "world/");
		}
		learned = learner.learn();
		learner = new Learner(CID_HARBOUR);
		for (int i = 0; i < HEADLINES.length; i++) {
			learner.addPage(DataUtil.zipAndEncode(harbourArticle(i, HEADLINES[i], true), "utf8"),
					HARBOUR + "news/2015/03/" + (200 + i) + ".html", HARBOUR + "news/");
		}
		for (int k = 1; k <= 5; k++) {
			learner.addPage(DataUtil.zipAndEncode(listPage(), "utf8"), HARBOUR + "sections/harbour/page-" + k + ".htm",
					HARBOUR + "sections/");
		}
		// The harbour set mixes six articles with five list pages; &= keeps learned true only if
		// this call succeeds as well.
		learned &= learner.learn(false);

		parserService = StringServant.serve(parser, "PageParserService", "tcp -h 127.0.0.1 -p 10120");
		downloaderService = StringServant.serve(new DownloaderStandIn(), "DownonepageService", "tcp -h 127.0.0.1 -p 10121");
		// Loopback address and port 0, so the OS picks the port; the download test reads it back
		// from web.
		web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange -> {
			byte[] body = article(7, "Ferry service ends", "2015-04-11 08:05", true).getBytes(StandardCharsets.UTF_8);
			// Only this path gets 200 and the article; any other path gets 404, and length -1
			// tells HttpServer to send no body.
			boolean found = exchange.getRequestURI().getPath().equals("/world/2015/04/300.html");
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			// Closing ends the exchange in both cases, including the 404 that writes nothing.
			exchange.close();
		});
		web.start();
	}

	@AfterClass
	public static void stop() {
		if (web != null) {
			web.stop(0);
		}
		if (parserService != null) {
			parserService.destroy();
		}
		if (downloaderService != null) {
			downloaderService.destroy();
		}
	}

	@Test
	public void learnerStoresFingerprintParseAndTitleRulesInTheDatabase() throws Exception {
		assertTrue(learned);
		Connection conn = DBShardingManager.getInstance().getConnection("config");
		PreparedStatement stmt = conn.prepareStatement("select distinct type from auto_parserule where cid = ?");
		stmt.setString(1, CID);
		ResultSet rs = stmt.executeQuery();
		Set<Integer> types = new HashSet<Integer>();
		while (rs.next()) {
			types.add(rs.getInt(1));
		}
		rs.close();
		stmt.close();
		// The rules learned for CID are expected to cover exactly types 0, 1, 2 and 3.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3)), types);
		stmt = conn.prepareStatement("select (select count(*) from auto_fingerprint where cid = ?), (select rule from auto_titlerule where cid = ?)");
		stmt.setString(1, CID);
		stmt.setString(2, CID);
		rs = stmt.executeQuery();
		rs.next();
		// Exactly one fingerprint, since all six learned pages share a layout; the title rule
		// should start with the site name and the "|" separator taken from the <title> suffix.
		assertEquals(1, rs.getInt(1));
		assertTrue(rs.getString(2), rs.getString(2).startsWith("[\"Example News\",\"|\""));
		DBShardingManager.getInstance().freeConnection("config", conn, stmt, rs);
	}

	@Test
	public void parseExtractsTheFieldsOfAPageItNeverSaw() {
		// Seed 9 and URL 300.html are outside the learned pages, which used seeds 0 to 5 and URLs
		// 200 to 205.
		Map<String, Object> fields = Parser.parse(article(9, "Ferry service ends after the bridge opens", "2015-04-11 08:05", true),
				SITE + "world/2015/04/300.html", CID);
		assertEquals("Ferry service ends after the bridge opens", fields.get("title"));
		// Only the first 40 characters of the first paragraph are compared, so the check does not
		// depend on how paragraphs are joined.
		assertTrue(((String) fields.get("contents")).startsWith(para(9, 60).substring(0, 40)));
		assertFalse(((String) fields.get("contents")).contains("Copyright"));
		// The expected time has the century dropped: 2015-04-11 08:05 becomes 15-04-11 08:05.
		assertEquals("15-04-11 08:05", fields.get("newstime"));
		// The category path is the breadcrumb's anchor texts in order, without the &gt; text
		// between them.
		assertEquals(Arrays.asList("Home", "World", "Europe"), fields.get("cate"));
		assertEquals(CID, fields.get("cid"));
	}

	@Test
	public void parseReadsAnOctoberDateAndABreadcrumbWithSeparatorElements() {
		// Wrapping each separator in a span puts elements between the anchors, and month 10 has no
		// leading zero; the output is expected to keep the same form.
		String page = article(9, "Ferry service ends after the bridge opens", "2015-10-11 08:05", true).replace(" &gt; ",
				"<span>&gt;</span> ");
		Map<String, Object> fields = Parser.parse(page, SITE + "world/2015/10/300.html", CID);
		assertEquals("15-10-11 08:05", fields.get("newstime"));
		assertEquals(Arrays.asList("Home", "World", "Europe"), fields.get("cate"));
	}

	@Test
	public void titleFallsBackToTheHeadTitleWithoutTheSiteName() {
		// no headline element: the title rule finds nothing, so the learned clean-up rule trims <title>
		Map<String, Object> fields = Parser.parse(article(3, "Ferry service ends after the bridge opens", "2015-04-11 08:05", false),
				SITE + "world/2015/04/301.html", CID);
		// The expected title is <title> with " | Example News" removed.
		assertEquals("Ferry service ends after the bridge opens", fields.get("title"));
		// a headline holding the site's separator keeps all its parts
		fields = Parser.parse(harbourArticle(3, "Ferry timetable - winter sailings cut", false), HARBOUR + "news/2015/04/301.html",
				CID_HARBOUR);
		// The page title reads "Harbour Gazette - Ferry timetable - winter sailings cut"; only the
		// leading site part is dropped, even though the separator also appears inside the
		// headline.
		assertEquals("Ferry timetable - winter sailings cut", fields.get("title"));
	}

	@Test
	public void learnedListUrlPatternsReadBackFromTheDatabaseAsLearned() {
		// The patterns are copied before the reload, so the comparison is against what learning
		// produced and not any state after loading.
		Set<String> learnedPatterns = new HashSet<String>(NormalizeRuleMap.getNormalizeRule(CID_HARBOUR).getListpattern());
		assertFalse(learnedPatterns.isEmpty());
		NormalizeRuleMap.INSTANCE.load(); // as a new process does, through NormalizeRuleDao
		Set<String> stored = NormalizeRuleMap.getNormalizeRule(CID_HARBOUR).getListpattern();
		assertEquals(learnedPatterns, stored);
		// Only pages 1 to 5 were learned, so a match for page-7 shows the stored patterns cover
		// page numbers not seen during learning.
		assertTrue(stored.stream().anyMatch((HARBOUR + "sections/harbour/page-7.htm")::matches));
	}

	@Test
	public void pageTypeTellsAnArticleFromAListPage() throws Exception {
		String unseen = article(11, "Ferry service ends after the bridge opens", "2015-04-11 08:05", true);
		assertEquals("info", Parser.getPageType(DataUtil.zipAndEncode(unseen, "utf8"), CID, SITE + "world/2015/04/302.html"));
		// CID learned only article pages, yet its list page is still expected to be typed "list".
		assertEquals("list", Parser.getPageType(DataUtil.zipAndEncode(listPage(), "utf8"), CID, SITE + "world/list_1.html"));
		assertTrue(TypeRecognizer.mayInfoPage(unseen, SITE + "world/2015/04/302.html", CID, false));
		assertFalse(TypeRecognizer.mayInfoPage(listPage(), SITE + "world/list_1.html", CID, false));
	}

	@Test
	public void fingerprintCosineCountsEveryPath() {
		// Each path list has two items and they share one, so the cosine is 1/(√2·√2) = 0.5,
		// returned as 50.
		assertEquals(50.0, Cosine.cosineCompare("A,B,", "A,C,"), 0.01);
	}

	@Test
	public void fingerprintIsSavedWithTheAttributesItsGroupWasMadeWith() {
		// ids and classes each split the two layouts and dropping both merges no more, so the
		// grouping without ids is kept: ids are left out and classes appended
		List<LearnUnit> units = new ArrayList<LearnUnit>();
		// i % 2 alternates, giving four pages with id top and class box and four with id head and
		// class card; the ten leading tags are the same on every page.
		for (int i = 0; i < 8; i++) {
			String page = "<html><body><h1>a</h1><h2>b</h2><h3>c</h3><h4>d</h4><h5>e</h5><h6>f</h6><b>g</b><i>h</i><u>i</u><s>j</s>"
					+ "<div id=\"" + (i % 2 == 0 ? "top" : "head") + "\"><span>x</span></div><div class=\""
					+ (i % 2 == 0 ? "box" : "card") + "\"><span>y</span></div></body></html>";
			units.add(LearnUnit.create(page, "http://flags.example/" + i + ".html", "Ctestflags", "http://flags.example/", false));
		}
		assertTrue(FingerprintLearner.learn(units, "Ctestflags", new ArrayList<List<LearnUnit>>(), false));
		List<Fingerprint> saved = FingerprintMap.getFingerprints("Ctestflags");
		// The last saved fingerprint is expected to have appendId 0 and appendClass 1.
		assertEquals(0, saved.get(saved.size() - 1).getAppendId());
		assertEquals(1, saved.get(saved.size() - 1).getAppendClass());
	}

	@Test
	public void itemUrlRuleOfTypeZeroDecidesBeforeAnyFingerprint() throws Exception {
		String page = DataUtil.zipAndEncode(listPage(), "utf8");
		assertEquals("info", Parser.getPageType(page, CID_URLRULE, SITE + "article/12.html"));
		assertEquals("list", Parser.getPageType(page, CID_URLRULE, SITE + "world/list_1.html"));
	}

	@Test
	public void reloadConfigMakesThePageParserServiceReloadTheSitesRules() {
		assertTrue(new Parser().reloadConfig(CID));
		PageParserStandIn.SiteRules rules = parser.getRules(CID);
		assertNotNull(rules);
		List<ParseRule> content = rules.parseRules.get(ParseRule.TYPE_CONTENT);
		assertEquals(1, content.size());
		// Path elements 2 and 3 are expected to be the div with id main and, inside it, the div
		// with class content.
		assertEquals("main", content.get(0).getRule().get(2).getId());
		assertEquals("content", content.get(0).getRule().get(3).getClazz());
		assertEquals(1, rules.titleRules.size());
	}

	@Test
	public void downloadServiceProxyGetsThePageThroughTheDownloader() {
		String base = "http://127.0.0.1:" + web.getAddress().getPort();
		// The expected string is the exact page the loopback server sends for this path.
		assertEquals(article(7, "Ferry service ends", "2015-04-11 08:05", true),
				DownloadServiceProxy.getInstance().getPageData(base + "/world/2015/04/300.html"));
		// a page the site does not have: the reply's httpcode is 404, so there is no data
		assertNull(DownloadServiceProxy.getInstance().getPageData(base + "/missing.html"));
	}
}
