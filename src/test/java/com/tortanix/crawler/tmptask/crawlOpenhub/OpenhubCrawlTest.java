/*
 * Runs one CrawlOpenhub worker against pages served by PageServer and a broker from LocalKafka,
 * then checks the project stats it publishes to openhub_project_supplement. The task file is
 * handed to StartOpenhub.addAllTask before the worker starts. The test waits until the project
 * page has been requested, then starts a consumer and reads the first message. Its JSON is checked
 * field by field, down to the list of languages.
 */
package com.tortanix.crawler.tmptask.crawlOpenhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tortanix.crawler.kafka7.KfkConsumer;
import com.tortanix.crawler.kafka7.KfkProducer;
import com.tortanix.crawler.kafka7.LocalKafka;
import com.tortanix.crawler.loginutil.JsonUtils;
import com.tortanix.crawler.tmptask.PageServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OpenhubCrawlTest {
	private static LocalKafka kafka;
	private static PageServer site;

	@BeforeClass
	public static void start() throws Exception {
		kafka = new LocalKafka().start();
		kafka.pinKfkConfig();
		site = new PageServer("../etc/pages/www.openhub.net");
	}

	@AfterClass
	public static void stop() throws Exception {
		KfkProducer.getInstance().close();
		site.stop();
		kafka.stop();
	}

	@Test(timeout = 180000)
	public void projectPageStatsGoToKafka() throws Exception {
		// written on Windows, with a blank line at the end
		File projects = File.createTempFile("projects", ".txt");
		projects.deleteOnExit();
		// One line is "name<TAB>url", here acetaociao and site.base + "/p/acetaociao/", followed
		// by an empty CRLF line.
		Files.write(projects.toPath(), ("acetaociao\t" + site.base + "/p/acetaociao/\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		StartOpenhub.addAllTask(projects.getPath());
		Thread worker = new Thread(new CrawlOpenhub("C" + "openhub"));
		// As a daemon thread, a worker still running when the test ends does not keep the JVM
		// alive.
		worker.setDaemon(true);
		worker.start();

		long end = System.currentTimeMillis() + 60000;
		// This only waits for the page fetch; the message may still be on its way, which the 60 s
		// poll below allows for.
		while (site.count("/p/acetaociao/") == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		// runFlag is static and shared by every consumer in this JVM, so it is set to true before
		// the read thread is started.
		KfkConsumer.runFlag = true;
		BlockingQueue<String> got = new LinkedBlockingQueue<String>();
		KfkConsumer.startReadThread(got, "openhub_project_supplement", 1, "openhubtest");
		String msg = got.poll(60, TimeUnit.SECONDS);
		assertNotNull(msg);
		Map<String, Object> stats = JsonUtils.parseObject(msg);
		assertEquals("acetaociao", stats.get("projectName"));
		assertEquals(site.base + "/p/acetaociao/", stats.get("url"));
		// Both values are compared after trim, so whitespace around the numbers in the message is
		// accepted.
		assertEquals("1234", ((String) stats.get("commits")).trim());
		assertEquals("12", ((String) stats.get("contributors")).trim());
		assertEquals("High Activity", stats.get("highActivity"));
		assertEquals("56", stats.get("useNum"));
		assertEquals("14", stats.get("commits30"));
		assertEquals("3", stats.get("contribute30"));
		assertEquals("210", stats.get("commits12"));
		assertEquals("9", stats.get("contributorss12"));
		// A list of maps with language and percent keys, in page order: index 0 is Java at 75% and
		// index 2 is the row without a link.
		List<Map<String, String>> languages = (List<Map<String, String>>) stats.get("language");
		assertEquals(3, languages.size());
		assertEquals("Java", languages.get(0).get("language"));
		assertEquals("75%", languages.get(0).get("percent"));
		// a row without a language link
		assertEquals("other", languages.get(2).get("language"));
		assertEquals("5%", languages.get(2).get("percent"));
	}
}
