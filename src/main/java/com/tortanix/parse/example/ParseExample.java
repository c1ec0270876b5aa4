package com.tortanix.parse.example;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;

import com.sun.net.httpserver.HttpServer;
import com.tortanix.crawler.loginutil.DBShardingManager;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.parse.service.Learner;
import com.tortanix.parse.service.Parser;
import com.tortanix.parse.utils.DataUtil;
import com.tortanix.parse.utils.DownloadServiceProxy;
import com.tortanix.parse.utils.HttpUtil;

/**
 * The library from start to end on the pages of ../etc/pages/news.example, served here on
 * 127.0.0.1: learns the site's rules from six articles, tells the page type of an article it never
 * saw and of the list page, parses that article, asks the PageParser service to reload the site's
 * rules and downloads the article through the Downloader service (both stand-ins must be running,
 * see README).
 */
public class ParseExample {

	public static void main(String[] args) throws Exception {
		String cid = "Cexample";
		Path root = Paths.get("../etc/pages/news.example");
		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isDirectory(file)) {
				file = file.resolve("index.html");
			}
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		web.start();
		String site = "http://127.0.0.1:" + web.getAddress().getPort() + "/";

		// The library reads its sites from the website table when it first uses them.
		Connection conn = DBShardingManager.getInstance().getConnection("config");
		PreparedStatement stmt = conn.prepareStatement(
				"insert into website(cid, homepage) values (?, ?) on duplicate key update homepage = values(homepage)");
		stmt.setString(1, cid);
		stmt.setString(2, site);
		stmt.executeUpdate();
		DBShardingManager.getInstance().freeConnection("config", conn, stmt);

		Learner learner = new Learner(cid);
		for (int i = 200; i <= 205; i++) {
			String url = site + "world/2015/03/" + i + ".html";
			learner.addPage(DataUtil.zipAndEncode(HttpUtil.getHtml(url), "utf8"), url, site + "world/");
		}
		System.out.println("learned: " + learner.learn());

		String url = site + "world/2015/04/300.html";
		String page = HttpUtil.getHtml(url);
		System.out.println("page type of " + url + ": " + Parser.getPageType(DataUtil.zipAndEncode(page, "utf8"), cid, url));
		String list = site + "world/";
		System.out.println("page type of " + list + ": "
				+ Parser.getPageType(DataUtil.zipAndEncode(HttpUtil.getHtml(list), "utf8"), cid, list));
		System.out.println("parsed: " + JsonUtils.toJSONString(Parser.parse(page, url, cid)));
		System.out.println("reload through the PageParser service: " + new Parser().reloadConfig(cid));
		String downloaded = DownloadServiceProxy.getInstance().getPageData(url);
		System.out.println("downloaded through the Downloader service: "
				+ (downloaded == null ? "nothing" : downloaded.length() + " characters, same page: " + downloaded.equals(page)));
		web.stop(0);
		System.exit(0);
	}
}
