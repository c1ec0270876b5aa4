/*
 * Uses the ZooKeeper from LocalZooKeeper to build a new subtree, then checks ZookeeperUtil's
 * setData and loadConfig, a data watch registered through getDataAndMonitor, and recursive
 * deletion. The root name carries nanoTime, so a run never meets nodes left by an earlier run.
 */
package com.tortanix.crawler.utils.zookeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.junit.Test;

public class ZookeeperUtilTest {

	@Test(timeout = 60000)
	public void setsReadsWatchesAndDeletesASubtree() throws Exception {
		LocalZooKeeper.start();
		String root = "/zkutil-test-" + System.nanoTime();
		LocalZooKeeper.put(root + "/a/b", "leaf");
		LocalZooKeeper.put(root + "/c", "");

		assertNotNull(ZookeeperUtil.setData(root + "/a", "v1"));
		assertEquals("v1", ZookeeperUtil.loadConfig(root + "/a"));

		ZooKeeper zk = ZookeeperUtil.getInstance();
		final CountDownLatch changed = new CountDownLatch(1);
		assertEquals("v1", ZookeeperUtil.getDataAndMonitor(root + "/a", new Watcher() {
			@Override
			public void process(WatchedEvent event) {
				if (event.getType() == Event.EventType.NodeDataChanged) {
					changed.countDown();
				}
			}
		}, zk));
		ZookeeperUtil.setData(root + "/a", "v2");
		assertTrue(changed.await(10, TimeUnit.SECONDS));
		assertEquals("v2", ZookeeperUtil.loadConfig(root + "/a"));

		ZookeeperUtil.recursionDeleteNode(root);
		assertNull(zk.exists(root, false));
		// Once the subtree is gone, loadConfig on a missing node is expected to return null rather
		// than throw.
		assertNull(ZookeeperUtil.loadConfig(root + "/a/b"));
	}
}
