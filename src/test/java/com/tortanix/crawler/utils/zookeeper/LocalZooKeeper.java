package com.tortanix.crawler.utils.zookeeper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * The ZooKeeper that ../etc/zk.conf names, started in this JVM once (and left running for the
 * JVM's life, since ZookeeperUtil keeps one client); when a ZooKeeper already listens there (e.g.
 * the one the README starts), that one is used.
 */
public class LocalZooKeeper {
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		Properties conf = new Properties();
		InputStream is = new FileInputStream("../etc/zk.conf");
		try {
			conf.load(is);
		} finally {
			is.close();
		}
		String[] hostPort = conf.getProperty("connectionArgs").split(":");
		File dir = Files.createTempDirectory("zk-conf-server").toFile();
		dir.deleteOnExit();
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory();
		try {
			factory.configure(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])), 60);
			factory.startup(new ZooKeeperServer(dir, dir, 2000));
		} catch (BindException e) {
			// already served
		}
		started = true;
	}

	/** Creates path with any missing parents, or sets its data when it exists. */
	public static void put(String path, String data) throws Exception {
		ZooKeeper zk = ZookeeperUtil.getInstance();
		int slash = path.lastIndexOf('/');
		if (slash > 0 && zk.exists(path.substring(0, slash), false) == null) {
			put(path.substring(0, slash), "");
		}
		try {
			zk.create(path, data.getBytes("UTF-8"), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		} catch (KeeperException.NodeExistsException e) {
			zk.setData(path, data.getBytes("UTF-8"), -1);
		}
	}
}
